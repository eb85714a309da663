package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import com.dranotix.malls.common.model.user.Gender
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Observes the gender, stores it as the selected gender and shows its name in the binding. */
class GenderObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<Gender> {

    override fun onChanged(gender: Gender) {
        fragment.selectedGender = gender
        // Shows the enum constant name, such as MALE, not a localized label.
        fragment.viewBinding.setFirstName(fragment.selectedGender!!.name)
        fragment.viewBinding.executePendingBindings()
    }
}
