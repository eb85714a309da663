/*
 * Hands a Tabby result back to whoever started the checkout activity. It puts the result in an
 * intent extra under a fixed key, sets RESULT_OK for every status, and finishes the activity.
 */
package tabby.ui

import ai.tabby.android.data.TabbyResult
import ai.tabby.android.internal.ui.TabbyCheckoutActivity
import android.app.Activity
import android.content.Intent

internal class ResultForwarder(private val activity: TabbyCheckoutActivity) : (TabbyResult) -> Unit {

    private companion object {
        private const val EXTRA_TABBY_RESULT = "extra.tabbyResult"
    }

    override fun invoke(result: TabbyResult) {
        with(Intent()) {
            putExtra(EXTRA_TABBY_RESULT, result)
            activity.setResult(Activity.RESULT_OK, this)
        }
        activity.finish()
    }

}
