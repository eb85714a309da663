package zenmetor.cancelled

import app.holder.consumer.PresenterContract

/**
 * A presenter contract for the cancelled screen that declares nothing beyond PresenterContract.
 */
interface ZenmeTorCancelledPresenter : PresenterContract
