/*
 * Shows the final confirmation of a parking reservation whose data lives in a parent form
 * fragment. onCreate builds the presenter and managers from the app component, and onAttach picks
 * up the parent as an EvnoLixFormView. initViews subscribes to the parent's form data stream and
 * writes the arrival, departure, plate, duration and nearest entrance into the layout on every
 * emission. The call and close buttons go through the presenter, while callPhoneNumber dials a
 * number and closeConfirmation asks the parent to finish the flow. Every Rx subscription is added
 * to compositeDisposable.
 */
package com.landerel.maf.screens.evnolix.finalconfirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core2.DateFormatter
import app.home.NavigationRouter
import app.parking.consumer.AddToCalendarHandler
import app.parking.consumer.EvnoLixFinalConfirmationPresenter
import app.parking.callback.EvnoLixFormView
import app.di.component.AppComponent
import app.parking.consumer.EvnoLixFinalConfirmationPresenterImpl
import app.ui.util.dialPhone
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.view.CircleButtonWithText
import io.reactivex.rxkotlin.addTo
import java.text.SimpleDateFormat
import java.util.Locale

class EvnoLixFinalConfirmationFragment : BaseMvpFragment<EvnoLixFinalConfirmationView, EvnoLixFinalConfirmationPresenter>(),
    EvnoLixFinalConfirmationView {

    /**
     * Set in onAttach to the hosting context when that context is a NavigationRouter, and to null
     * otherwise; this file never reads it.
     */
    var activityInterface: NavigationRouter? = null

    private var containerInterface: EvnoLixFormView? = null

    override val firebaseScreenName: Int?
        get() = R.string.sn_reserved_parking_vehicles

    /**
     * All fields are assigned before super.onCreate, so they are already set when the base
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // injects presenter, analytics, ecommerce analytics and remote config
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).appComponent.let {
            // The presenter receives the same analytics manager that is stored below, plus the
            // authentication manager obtained from its provider.
            injectedPresenter = EvnoLixFinalConfirmationPresenterImpl(AppComponent.getAnalyticsManager(it), it.authenticationManager.get())
            analyticsManager = AppComponent.getAnalyticsManager(it)
            ecommerceAnalyticsManager = it.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that is not a EvnoLixFormView leaves this null, so the form
        // data, closing and calendar actions all quietly do nothing.
        containerInterface = parentFragment as? EvnoLixFormView
        activityInterface = context as? NavigationRouter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserve_parking_final_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Each emission rewrites every field whose view exists. Because lookups go through view?,
        // an emission that arrives after the view is gone writes nothing.
        containerInterface?.observeFormData()
            ?.subscribe { formData ->
                view?.findViewById<TextView>(R.id.textArrivalTime)?.let { textView ->
                    // constructed but not used
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK)
                    val date = formData.startDate!!
                    // The pattern gives a two-digit day, abbreviated month name, four-digit year
                    // and 24-hour time, using UK month names.
                    textView.text = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK).format(date)
                }
                view?.findViewById<TextView>(R.id.textDepartureTime)?.let { textView ->
                    // constructed but not used
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.UK)
                    val date = formData.endDate
                    // With no end date the departure text becomes null, which clears the field.
                    textView.text = date?.let { SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK).format(it) }
                }
                view?.findViewById<TextView>(R.id.textVehiclePlate)?.text = formData.vehicle?.plateNumber
                view?.findViewById<TextView>(R.id.textDuration)?.let { textView ->
                    val context = fragmentContext
                    // The duration needs both dates, so it is shown only when an end date exists.
                    // Otherwise the field is cleared.
                    textView.text = if (formData.endDate != null) {
                        DateFormatter().formatParkingDuration(
                            context,
                            formData.startDate!!,
                            formData.endDate!!
                        )
                    } else {
                        null
                    }
                }
                // A null anywhere along category, data or location leaves the entrance text null.
                view?.findViewById<TextView>(R.id.textNearestEntrance)?.text = formData
                    .category?.data?.location
            }
            ?.addTo(compositeDisposable)

        view?.findViewById<CircleButtonWithText>(R.id.buttonCallUs)?.setOnSafeClickListener {
            // The phone number is read from remote config at click time, not when the view is
            // created.
            presenter.callPhoneNumber2(remoteConfigManager.longParkingPhone)
        }
        view?.findViewById<ImageView>(R.id.buttonClose)?.setOnSafeClickListener {
            presenter.closeConfirmation2()
        }
        // Each tap opens a new subscription to the form data and hands its emissions to an
        // AddToCalendarHandler built on this fragment. Every such subscription stays in
        // compositeDisposable.
        view?.findViewById<CircleButtonWithText>(R.id.buttonAddToCalendar)?.setOnSafeClickListener {
            containerInterface?.observeFormData()
                ?.subscribe(AddToCalendarHandler(this))
                ?.addTo(compositeDisposable)
        }
    }

    override fun callPhoneNumber(phoneNumber: String) {
        // Uses the fragment's current context, which may be null if the fragment is not attached.
        dialPhone(context, phoneNumber)
    }

    override fun closeConfirmation() {
        // Closing is left to the parent form; without an EvnoLixFormView parent nothing happens.
        containerInterface?.finishEvnoLix()
    }

    companion object
}
