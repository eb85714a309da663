package zenmetor.cancelled

import app.holder.consumer.ProgressView

/**
 * A view contract for the cancelled screen that adds nothing to ProgressView.
 * ZenmeTorCancelledFragment implements it.
 */
interface ZenmeTorCancelledView : ProgressView
