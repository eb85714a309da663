/*
 * Callbacks the purpose presenter uses to update the list screen.
 */
package app.parking.category

import app.holder.consumer.ProgressView

interface MainPurposeView : ProgressView {

    fun refreshList()

    fun enableNextButton()
}
