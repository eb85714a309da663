/*
 * A view contract for the deleted screen, identical to ProgressView. ZenmeTorDeletedFragment
 * implements it.
 */
package zenmetor.deleted

import app.holder.consumer.ProgressView

interface ZenmeTorDeletedView : ProgressView
