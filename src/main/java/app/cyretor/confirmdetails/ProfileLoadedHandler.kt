package app.cyretor.confirmdetails

import app.auth.model.IdentityInfo
import app.util.BookingFormatter

internal class ProfileLoadedHandler(
    private val viewModel: CyreTorConfirmDetailsViewModel,
) : (IdentityInfo) -> Unit {
    override fun invoke(profile: IdentityInfo) {
        viewModel.profileMutable.value = profile
        val code = viewModel.profileMutable.value?.let(BookingFormatter::parse)?.countryCode

        // Falls back to code "971" when the profile yields no country code. Either lookup throws
        // if the code is not in the list.
        if (code != null) {
            viewModel.selectedCountry.value = viewModel.findCountryByCode(code)
        } else {
            viewModel.selectedCountry.value = viewModel.findCountryByCode("971")
        }
        // A missing note is stored as an empty string, never null.
        val note = viewModel.profileMutable.value?.let(BookingFormatter::parse)?.note.orEmpty()
        viewModel.profileNoteMutable.value = note
    }
}
