/*
 * Turns the outcome of a file picker activity into the URI array that a pending WebView file
 * chooser callback waits for, then releases that callback.
 */
package tabby.ui

import ai.tabby.android.internal.ui.TabbyCheckoutActivity
import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Adapter between WebView and Android file chooser activity. This works both with single and
 * multiple selected files.
 */
internal class FileChooserCallback(
    private val activity: TabbyCheckoutActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        activity.filePathCallback?.apply {
            // A cancelled or failed pick gives null data and so an empty array, which is still
            // delivered so the page's chooser gets an answer.
            val data = result.takeIf { it.resultCode == Activity.RESULT_OK }?.data
            val resultUris = data?.run {
                // A single URI in dataString takes priority. ClipData is read only when it is
                // absent, giving one URI per item.
                dataString?.let {
                    listOf(
                        Uri.parse(
                            it
                        )
                    )
                }
                    ?: clipData?.run {
                        List(itemCount) {
                            getItemAt(it).uri
                        }
                    } ?: emptyList()
            } ?: emptyList()

            onReceiveValue(resultUris.toTypedArray())
            // Clearing the callback answers each chooser request once; a later result with nothing
            // pending is skipped by the safe call.
            activity.filePathCallback = null
        }
    }
}
