package stylist.packagedetails

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.stylist.data.model.Package

/**
 * Holds the package shown in the details sheet; it stays null until a caller sets it.
 */
class PackageDetailsViewModel : BaseViewModel() {
    @JvmField val selectedPackage = MutableLiveData<Package?>()
}
