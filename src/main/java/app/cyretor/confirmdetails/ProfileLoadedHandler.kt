package app.cyretor.confirmdetails

import app.auth.model.IdentityInfo
import app.util.BookingFormatter

internal class ProfileLoadedHandler(
    private val viewModel: CyreTorConfirmDetailsViewModel,
) : (IdentityInfo) -> Unit {
    override fun invoke(profile: IdentityInfo) {
        viewModel.profileMutable.value = profile
        val code = viewModel.profileMutable.value?.let(BookingFormatter::parse)?.countryCode

        // Falls back to code "971" when the profile yields no country code. A profile code that
        // is not in the list leaves the current country selected.
        if (code != null) {
            try {
                viewModel.selectedCountry.value = viewModel.findCountryByCode(code)
            } catch (e: NoSuchElementException) {
                // The current selection is kept.
            }
        } else {
            viewModel.selectedCountry.value = viewModel.findCountryByCode("971")
        }
        // A missing note is stored as an empty string, never null.
        val note = viewModel.profileMutable.value?.let(BookingFormatter::parse)?.note.orEmpty()
        viewModel.profileNoteMutable.value = note
    }
}
