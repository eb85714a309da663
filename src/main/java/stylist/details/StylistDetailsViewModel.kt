/*
 * Holds the stylist the details sheet shows, as LiveData its layout binding can read.
 */
package stylist.details

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.stylist.data.model.Stylist

class StylistDetailsViewModel : BaseViewModel() {
    @JvmField val selectedStylist: MutableLiveData<Stylist> = MutableLiveData()
}
