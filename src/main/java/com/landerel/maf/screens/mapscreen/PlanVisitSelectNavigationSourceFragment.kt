/*
 * Offers two choices in an AlertDialog list. Picking the second opens StoreSearchDialogFragment
 * and hands it onSourceSelected, while picking the first just lets the dialog close.
 * storeSearchOpened links the two paths: onDismiss calls onDialogClose only when the store search
 * was not opened, so choosing the current point ends in onDialogClose.
 */
package com.landerel.maf.screens.mapscreen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.dialogs.storesearchdialog.StoreSearchDialogFragment

/**
 * Asks where a route starts: the user's current point, or a store picked in the store search
 * (onSourceSelected). Closing without picking a store calls onDialogClose.
 */
class PlanVisitSelectNavigationSourceFragment : DialogFragment() {
    /**
     * Both callbacks must be assigned before the dialog is shown or dismissed, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onSourceSelected: (Store) -> Unit
    lateinit var onDialogClose: () -> Unit
    private var storeSearchOpened = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.hint_mapview_source)
            .setItems(arrayOf(getString(R.string.your_current_point), getString(R.string.hint_mapview_search))) { _, which ->
                if (which == 1) {
                    // Set before the search opens, so the dismissal that follows the item tap is
                    // not reported as a close.
                    storeSearchOpened = true
                    StoreSearchDialogFragment().also { it.onStoreSelected = onSourceSelected }.show(parentFragmentManager, "SELECT_SOURCE_STORE")
                }
            }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!storeSearchOpened) onDialogClose()
    }
}
