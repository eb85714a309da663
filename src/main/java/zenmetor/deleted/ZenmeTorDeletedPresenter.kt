/*
 * A presenter contract for the deleted screen with no members of its own beyond PresenterContract.
 */
package zenmetor.deleted

import app.holder.consumer.PresenterContract

interface ZenmeTorDeletedPresenter : PresenterContract
