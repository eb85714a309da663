package app.midaren.navigation

import com.landerel.maf.screens.mapscreen.PermissionListener
import app.loading.dialog.LoadingDialogFragment
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.dialogs.storesearchdialog.StoreSearchDialogFragment
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog

class DialogsManager(val dialogHelper: DialogHelper) {

    fun dismissLoadingDialog() {
        // The check keeps this from closing some other dialog that currently holds the shared tag.
        if (dialogHelper.isDialogWithId("LOADING_DIALOG")) {
            val fragment = dialogHelper.findDialog()
            fragment?.dismissAllowingStateLoss()
        }
    }

    fun showLoadingDialog() {
        val fragment = LoadingDialogFragment()

        // Skipped while loading is already showing. Showing any other dialog still replaces it.
        if(!dialogHelper.isDialogWithId("LOADING_DIALOG")){
            dialogHelper.showDialog(fragment,"LOADING_DIALOG")
        }
    }

    fun showPermissionsDialog(askForBluetoothPermission: Boolean,listener : (Boolean) -> Unit): PermissionsDialog {
        val fragment = PermissionsDialog()
        fragment.setAskForBluetoothPermission(askForBluetoothPermission)
        fragment.allConditionsValidListener = listener
        // The fragment is returned so the caller can keep a reference to the dialog it opened.
        dialogHelper.showDialog(fragment, fragment.generateTag())
        return fragment
    }

    /** Asks for the location permissions (no Bluetooth) and tells the listener whether all were granted. */
    fun requestLocationPermission(listener: PermissionListener) {
        showPermissionsDialog(false) { granted -> if (granted) listener.onPermissionsGranted() else listener.onPermissionsDenied() }
    }

    /** Asks for location and Bluetooth, which the blue dot needs to share the user's position. */
    fun showShareDataDialog() {
        showPermissionsDialog(true) {}
    }

    /** The store search; a store picked there is not yet visited (false). */
    fun showSearchDialog(listener: (Store, Boolean) -> Unit) {
        showStoreSearchDialog { listener(it, false) }
    }

    fun showStoreSearchDialog(listener : (Store) -> Unit): StoreSearchDialogFragment {
        val fragment = StoreSearchDialogFragment()
        fragment.onStoreSelected = listener
        dialogHelper.showDialog(fragment, fragment.generateTag())
        return fragment
    }
}
