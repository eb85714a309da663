/*
 * Turns a successful schedule response into an OrderConfirmation and navigates to the confirmation
 * screen. The reservation id, cover image, session date-time and WhatsApp link come from the
 * response. The stylist image and name and the package title, duration and price come from the
 * fragment's sessionDetails, so that must be set before a response arrives.
 */
package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.stylist.data.model.OrderConfirmation
import com.dranotix.malls.features.stylist.data.model.ScheduleSessionResponse
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Observes the schedule response, builds an OrderConfirmation and navigates to the order confirmation. */
class ScheduleSuccessObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<ScheduleSessionResponse> {

    override fun onChanged(scheduleResponse: ScheduleSessionResponse) {
        // Arguments are positional, so their order must match the OrderConfirmation constructor.
        val orderConfirmation = OrderConfirmation(
            scheduleResponse.result.reservationId,
            scheduleResponse.result.coverImage,
            fragment.sessionDetails.selectedStylist.image,
            fragment.sessionDetails.selectedStylist.stylistName,
            fragment.sessionDetails.selectedPackage.packageTitle,
            fragment.sessionDetails.selectedPackage.durationInHours,
            scheduleResponse.result.sessionDetails.sessionDateTime,
            fragment.sessionDetails.selectedPackage.packagePrice,
            scheduleResponse.result.whatsappLink
        )
        // Navigates once for each emitted response, with the confirmation carried as the action's
        // bundle argument.
        fragment.findNavController().navigate(ActionStylistOrderConfirmationFragment(orderConfirmation))
    }
}
