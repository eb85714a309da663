package app.stylist.sessionrequest.confirmdetails

import com.dranotix.malls.common.model.user.Gender
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Handles a gender picked by index: shows its label and stores it as the selected gender. */
class GenderSelectListener(
    private val fragment: StylistConfirmDetailsFragment
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        // pos indexes Gender.values() in declaration order; a position outside that range throws
        // IndexOutOfBoundsException.
        val gender = Gender.values().toMutableList()[pos]
        fragment.viewBinding.lastNameInput.setText(gender.getStringId()!!)
        fragment.selectedGender = gender
    }
}
