/*
 * Keeps at most one dialog under a single fragment tag and stamps it with a caller id held in its
 * arguments. showDialog dismisses any current dialog before adding the new one, and isDialogWithId
 * reads the id back from whichever dialog holds the tag.
 */
package app.midaren.navigation

import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.UiThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

@UiThread
class DialogHelper(private val fragmentManager: FragmentManager) {

    fun findDialog(): DialogFragment? {
        val fragment = fragmentManager.findFragmentByTag(DIALOG_TAG)
        // A fragment under the tag that is not a DialogFragment is treated as no dialog.
        return if (fragment != null && DialogFragment::class.java.isAssignableFrom(fragment.javaClass)) {
            fragment as DialogFragment
        } else null
    }

    fun isDialogWithId(id: String): Boolean {
        val fragment = findDialog()
        var _id: String? = null
        if (fragment != null) {
            if (fragment.arguments != null) {
                if (fragment.arguments!!.containsKey(
                        ARGUMENT_DIALOG_ID
                    )
                ) {
                    _id = fragment.arguments!!.getString(ARGUMENT_DIALOG_ID)
                }
            }
        }

        // A missing or empty stored id never matches, even when the requested id is also empty.
        return !TextUtils.isEmpty(_id) && id == _id
    }

    fun showDialog(dialog: DialogFragment, id: String) {
        val existingDialog = findDialog()
        // Only one dialog can hold the shared tag, so any current dialog is dismissed first.
        existingDialog?.dismissAllowingStateLoss()

        // Existing arguments are reused so the id is added to them rather than replacing them.
        val args = if (dialog.arguments != null) dialog.arguments else Bundle(1)

        args?.putString(ARGUMENT_DIALOG_ID, id)
        dialog.arguments = args

        // commitAllowingStateLoss lets the dialog be added even after the host's state has been
        // saved, at the cost of possibly losing that dialog on restore.
        fragmentManager.beginTransaction()
            .add(dialog, DIALOG_TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        const val DIALOG_TAG = "com.techyourchance.dialoghelper.DIALOG_TAG"
        const val ARGUMENT_DIALOG_ID = "com.techyourchance.dialoghelper.ARGUMENT_DIALOG_ID"
    }
}
