package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import app.auth.model.IdentityInfo
import app.util.BookingFormatter
import app.user.extensions.auth.gender
import com.userprofile.details.mapping.toProfileDetails
import com.dranotix.malls.common.model.user.Gender
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment
import java.util.Locale

/** Observes identity info to fill the binding, the selected country, the phone text and the gender. */
class UserProfileObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<IdentityInfo> {

    override fun onChanged(userProfile: IdentityInfo) {
        fragment.viewBinding.setSelectedItem(userProfile)
        fragment.viewBinding.executePendingBindings()
        // Country comes from the view model's identityInfo, not from the observed userProfile.
        val countryCode = fragment.viewModel.identityInfo?.let { BookingFormatter.parse(it).countryCode }
        if (countryCode != null) {
            val country = fragment.viewModel.findCountryByCode(countryCode)
            fragment.viewModel.mutableSelectedCountry.postValue(country)
        } else {
            // Falls back to country code 971 when the profile has none
            val ae = fragment.viewModel.findCountryByCode("971")
            // Set synchronously with value, unlike postValue in the other branch, so this branch
            // must run on the main thread.
            fragment.viewModel.mutableSelectedCountry.value = ae
        }
        // A null identity gives an empty phone text; the number comes without its country code.
        fragment.viewModel.mutableTermsText.postValue(
            fragment.viewModel.identityInfo?.toProfileDetails()?.phoneNumber ?: ""
        )
        fragment.viewModel.identityInfo?.let { identity ->
            identity.gender()?.let { gender ->
                val defaultClr = Gender.MALE
                fragment.viewModel.mutableValidation.postValue(
                    when {
                        // Matched lowercase under the default locale; a value in neither list
                        // falls back to MALE.
                        Gender.femaleValues.contains(gender.lowercase(Locale.getDefault())) -> Gender.FEMALE
                        Gender.maleValues.contains(gender.lowercase(Locale.getDefault())) -> Gender.MALE
                        else -> defaultClr
                    }
                )
            }
        }
    }
}
