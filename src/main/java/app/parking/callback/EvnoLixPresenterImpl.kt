/*
 * Drives the parking reservation screen by keeping the form state in a BehaviorRelay, sending slot
 * and reservation requests through ApiHolder, and routing the results to the container view. Both
 * request methods show progress first. A failed reservation is stored in lastError, and a later
 * slot lookup that offers no alternatives replays that stored error. A successful reservation
 * sends an analytics event built from the current form values before the caller's callback runs.
 * Subscriptions are added to compositeDisposable from BasePresenter2.
 */
package app.parking.callback

import com.dranotix.authentication.AuthenticationManager
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import com.landerel.maf.data.network.requests.ParkingReservationRequest
import com.landerel.maf.data.network.schemas.zenmetor.avaliabletimeslots.AvailableTimeSlotsResponse
import com.landerel.maf.data.usecases.ParkingReservationModel
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerView
import app.data.repository.ApiHolder
import app.common2.SchedulersProvider
import app.midaren.rx.BasePresenter2
import analytics.events.AnalyticsManager
import app.auth.model.IdentityInfo
import app.util.BookingFormatter
import app.user.extensions.auth.phone
import app.ui.util.formatIsoUtc
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class EvnoLixPresenterImpl(
        preferencesManager: AppPreferencesManager,
        private val parkingReservationUseCase: ApiHolder,
        private val schedulersProvider: SchedulersProvider,
        private val analyticsManager: AnalyticsManager,
        private val authenticationManager: AuthenticationManager
) : BasePresenter2<EvnoLixContainerView>(),
        EvnoLixPresenter {

    /**
     * Seeded with a blank form so the relay has a value from the start; its fields stay null until
     * they are updated through the relay.
     */
    private val formDataRelay = BehaviorRelay.createDefault<EvnoLixFormData>(
            EvnoLixFormData()
    )

    override fun observeFormData(): BehaviorRelay<EvnoLixFormData> {
        return formDataRelay
    }


    override fun getAvailableTimeSlots() {

        // The snapshot is taken once, so later form edits do not change this request. Null start
        // or end dates send null times.
        val formData = formDataRelay.value

        getView().showProgress()

        parkingReservationUseCase.
                getAvailableTimeSlots(
                        startTime = formData?.startDate?.formatIsoUtc(),
                        endTime = formData?.endDate?.formatIsoUtc()
                )
                .observeOn(schedulersProvider.mainThread())
                .subscribeOn(schedulersProvider.io())
                .subscribeWith(object : io.reactivex.observers.DisposableSingleObserver<AvailableTimeSlotsResponse>() {
                    // Example: availability false with three slots opens the slot picker, while
                    // availability true or an empty slot list falls to the else branch. A null
                    // slot list does not count as empty here, so it opens the picker.
                    override fun onSuccess(response: AvailableTimeSlotsResponse) {
                        // Alternative slots are offered only when the requested time is not available
                        if (response.requestedTimeAvailability != true && response.slots?.isEmpty() != true) {
                            getView().openAvailableTimeSlotsFragment(response)
                            getView().hideProgress()
                        } else {
                            showLastError()
                            getView().hideProgress()
                        }
                    }

                    // Request or parsing failures go to the view's error handler, and progress is
                    // then hidden.
                    override fun onError(e: Throwable) {
                        getView().errorHandler.handleError(e).subscribe()
                        getView().hideProgress()
                    }
                }).addTo(compositeDisposable)
    }

    /**
     * On success, progress is hidden and the callback receives true with the returned model; the
     * error branch decides when the callback receives false instead.
     */
    override fun requestReservation(compareOnPropertyFilter: Boolean, onResponse: (success: Boolean, data: ParkingReservationModel?) -> Unit) {
        getView().showProgress()

        parkingReservationUseCase.run {
            evnoLix(ParkingReservationRequest().apply {
                // Fields are copied only when the relay holds a value, and start and end are
                // formatted as ISO UTC strings.
                formDataRelay.value?.let { formData ->
                    this.endTime = formData.endDate.formatIsoUtc()
                    this.startTime = formData.startDate.formatIsoUtc()
                    // The plate joins parts as stateCode;code number, so AB, X and 123 give "AB;X
                    // 123"; a null part is written as the text "null".
                    this.plate = "${formData.vehicle?.stateCode};${formData.vehicle?.code} ${formData.vehicle?.number}"
                    categoryKey = formData.category?.key
                }
        })
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { data ->
                            getView().hideProgress()
                            // Each value is turned into text for analytics, so duration 2.5 gives
                            // "2.5" and a null value gives "null".
                            val parameterKey = formDataRelay.value?.duration.toString()
                            val pobCode = formDataRelay.value?.totalAmount.toString()
                            val passcode = formDataRelay.value?.category?.data?.location.toString()
                            val relayState = formDataRelay.value?.vehicle?.state.toString()
                            val recentUpdate = formDataRelay.value?.category?.value.toString()
                            val persianNumber = formDataRelay.value?.startDate.toString()

                            // Identity, email and phone are lazy, so the user info stream is read
                            // only when analyticEvent is built at the send call; a missing
                            // identity yields empty strings.
                            val identityInfo by lazy { authenticationManager.userInfoStream.value as IdentityInfo? }
                            val ifPreview by lazy { identityInfo?.let { BookingFormatter.getEmail(it) }?.toString().orEmpty() }
                            val mobile by lazy { identityInfo?.let { it.phone() }?.toString().orEmpty() }


                            val analyticEvent by lazy {
                                mapOf(
                                        "parking_duration" to parameterKey,
                                        "parking_fee" to pobCode,
                                        "parking_location" to passcode,
                                        "plate_source" to relayState,
                                        "purpose_of_visit" to recentUpdate,
                                        "reservation_date_time" to persianNumber,
                                        "customer_email" to ifPreview,
                                        "customer_phone" to mobile,
                                        "tealium_event" to "reserve_parking_success",
                                        "event_action" to "reserve_parking_success"
                                )
                            }
                            // The event is sent before the caller's callback runs.
                            analyticsManager.sendTealiumEvent("reserve_parking_success", analyticEvent)
                            onResponse.invoke(true, data)
                        },
                        { throwable ->
                            lastError = throwable
                            // The error is stored first so that showLastError can replay it later.
                            // A 400 response with compareOnPropertyFilter set returns to the
                            // caller as onResponse(false, null), without the error handler and
                            // with progress still shown; every other failure is handled here and
                            // never reaches the callback.
                            if (throwable is HttpException && throwable.code() == 400 && compareOnPropertyFilter) {
                                onResponse.invoke(false, null)
                            } else {
                                getView().errorHandler.handleError(throwable).subscribe()
                                getView().hideProgress()
                            }
                        }
                ).addTo(compositeDisposable)
    }

    /**
     * Shared by the two request paths: reservation failures write it, a slot lookup with no
     * alternatives reads it, and nothing here clears it.
     */
    private var lastError: Throwable? = null

    /**
     * Replays the stored reservation error through the view's error handler and hides progress;
     * when no error is stored, it does nothing.
     */
    private fun showLastError() {
        lastError?.let {
            getView().errorHandler.handleError(it).subscribe()
            getView().hideProgress()
        }
    }
}
