/*
 * Drives the confirmation step of the reserved-parking form. Every read and write of form state
 * goes through the parent fragment's EvnoLixFormView, obtained in onAttach. Each form emission
 * refreshes the bound labels and enables the confirm button only once both a duration and an end
 * date exist. Picking a duration or a new arrival date stores it in the form and asks the
 * presenter to reprice, and showFees copies the returned amount and free flag back into the form.
 * Departure changes are checked against a rental vehicle's plan period first.
 */
package app.parking.reserve

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.landerel.maf.data.usecases.ZenmeTorFees
import com.landerel.maf.screens.evnolix.bookingconfirmation.BookingConfirmationPresenterImpl
import app.core.binding.ViewBindingAdaptersKt
import app.databinding.BookingConfirmationBinding
import app.di.component.AppComponent
import app.di.component.AppComponent.ActivityComponentImpl
import app.parking.callback.EvnoLixFormView
import app.picker.sheet.PickerBottomSheet
import app.ui.util.setEditTextReadOnly
import app.ui.util.setEnabledAlpha
import app.ui.util.setOnSafeClickListenerCompat
import app.ui.util.startOfDay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import presentation.fragment.BindingFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Confirmation step of the reserved-parking form. All form state is read and written through the
 * parent fragment's EvnoLixFormView.
 */
class BookingConfirmationFragment :
  BindingFragment<BookingConfirmationPresenter>(),
  BookingConfirmationView {

  /**
   * Null when the parent fragment is not an EvnoLixFormView, in which case every form call here
   * silently does nothing.
   */
  @JvmField var formListener: EvnoLixFormView? = null
  /**
   * Filled from remote config in onCreate and defaults to 0 when the key returns null.
   */
  @JvmField var arrivalDateLimit: Int = 0

  /**
   * Holds the form-data subscription so it can be cleared when the view is destroyed.
   */
  private val compositeDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * Built on first use, so repeated createPresenter calls all return this same instance.
   */
  private val presenterLazy: Lazy<BookingConfirmationPresenter> = lazy {
    BookingConfirmationPresenterImpl(this, (presentationComponent as ActivityComponentImpl).mallRepoProvider.get())
  }

  override fun createPresenter(): BookingConfirmationPresenter = presenterLazy.value

  override val layoutId = R.layout.fragment_booking_confirmation

  /**
   * Returns false for any vehicle not flagged as a rental. For a rental, null arguments fall back
   * to the form's dates, and any missing form or plan date throws through the !! operator.
   */
  fun isOutsideRentalPeriod(startDate: Date?, endDate: Date?): Boolean {
    if (formListener?.formDateRelay()?.value?.vehicle?.isRental != true) {
      return false
    }

    // arrival and departure dates fall back to the current form data
    val arrivalDate = startDate ?: formListener?.formDateRelay()?.value?.startDate!!
    val departureDate = endDate ?: formListener?.formDateRelay()?.value?.endDate!!

    // initial start and end date of rental plan
    val rentalStart = formListener?.formDateRelay()?.value?.vehicle?.startDate!!
    val rentalEnd = formListener?.formDateRelay()?.value?.vehicle?.endDate!!

    // The comparison uses whole days only. For a plan from day 1 to day 10, an arrival at day 10
    // 18:00 is inside, and a departure on day 11 is outside.
    val start = arrivalDate.startOfDay()
    val end = departureDate.startOfDay()
    val rangeStart = rentalStart.startOfDay()
    val rangeEnd = rentalEnd.startOfDay()

    // Both bounds are inclusive, so arriving and leaving on the plan's last day still passes.
    return if (start >= rangeStart && start <= rangeEnd && end >= rangeStart && end <= rangeEnd) {
      false
    } else {
      true
    }
  }

  /**
   * Validates against the form's current arrival. When the range is outside the plan, the error is
   * shown and the departure is not stored.
   */
  override fun setDepartureTime(endDate: Date?) {
    if (isOutsideRentalPeriod(
        formListener?.formDateRelay()?.value?.startDate, endDate
      )
    ) {
      formListener?.showError(getString(R.string.reserved_parking_rental_expiry_date_error))
    } else {
      formListener?.setDepartureTime(endDate)
    }
  }

  /**
   * on attach, initialize the formListener from the parent fragment.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast leaves formListener null instead of throwing when the parent is of another
    // type.
    formListener = parentFragment as? EvnoLixFormView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (presentationComponent as ActivityComponentImpl).run {
      analyticsManager = AppComponent.getAnalyticsManager(appComponent)
      remoteConfigManager = AppComponent.getMallConfig(appComponent)
      appPreferencesManager = appComponent.preferencesManager.get()
    }
    setHasOptionsMenu(true)
    arrivalDateLimit = remoteConfigManager.getIntValue("reserve_parking_arrival_date_limit") ?: 0
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear keeps the container usable for the next view created on the same fragment instance.
    compositeDisposable.clear()
  }

  override fun onDestroy() {
    super.onDestroy()
    // dispose is final; no later subscription can be added.
    compositeDisposable.dispose()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The back press happens, and the item is still passed on to the superclass.
      activity?.onBackPressed()
    }

    return super.onOptionsItemSelected(item)
  }

  override fun showFees(fees: ZenmeTorFees?) {
    (binding as BookingConfirmationBinding).setFees(fees)
    // A null fees object passes null for both the total and the free flag.
    formListener?.setTotalAmount(fees?.fees)
    formListener?.setIsFree(fees?.isFree)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each new view resets duration and departure, so confirmation has to start again from a fresh
    // choice.
    formListener?.setDuration(null)
    formListener?.setDepartureTime(null)

    // The subscription lives until onDestroyView clears compositeDisposable.
    formListener?.observeFormData()
      ?.subscribe { formData ->
        formData.vehicle?.let { vehicle ->
          (binding as BookingConfirmationBinding).setBalance(vehicle.plateNumber)
        }

        // start date
        formData.startDate
          ?.let { startDate ->
            (binding as BookingConfirmationBinding).setCardTitle(
              SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)
                .format(startDate)
            )
          }

        // end date
        formData.endDate
          ?.let { endDate ->
            (binding as BookingConfirmationBinding).setDescription(
              SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK)
                .format(endDate)
            )
          }

        formData.duration?.let { duration ->
          (binding as BookingConfirmationBinding).setExample(ViewBindingAdaptersKt.formatPlainNumber(duration.toDouble()))
        }

        formData.category?.let { clazz ->
          (binding as BookingConfirmationBinding).setPurpose(clazz)
        }

        // Enabled only while both duration and endDate are non-null in the latest emission.
        this.view?.findViewById<MaterialButton>(R.id.buttonConfirm)
          ?.setEnabledAlpha(
            formData.duration != null && formData.endDate != null
          )
      }
      ?.addTo(compositeDisposable)

    // Throws if the layout has no toolbar view.
    setupToolbar(
      this.view?.findViewById<Toolbar>(R.id.toolbar)!!,
      getString(R.string.reserved_parking),
      showBackButton = true
    )

    // Keypad
    this.view?.findViewById<TextInputEditText>(R.id.editTextDuration)
      ?.setEditTextReadOnly()

    // Duration picker
    this.view?.findViewById<TextInputEditText>(R.id.editTextDuration)
      ?.setOnSafeClickListenerCompat {
        // Without a fragment manager, the tap opens nothing.
        fragmentManager?.let {
          // A null list from the presenter becomes an empty picker.
          PickerBottomSheet(
            items = createPresenter().getDurations() ?: arrayListOf(),
            onItemClick = { position ->
              createPresenter().apply {
                val item = getDurationAt(position)
                // The duration is parsed back from formatPlainNumber's text. The stored value
                // therefore matches what the picker displays, and that text must parse as a
                // Double.
                val duration = ViewBindingAdaptersKt.formatPlainNumber(item.duration).toDouble()

                formListener?.setDuration(duration)

                // Throws if no arrival date is in the form yet.
                this.updatePrice(
                  formListener?.formDateRelay()?.value?.startDate!!,
                  duration
                )
                this.saveLastDuration(duration)
                // The chosen duration is logged as a string parameter.
                analyticsManager.logFirebaseEvent(
                  "sp_evnolix_last_duration",
                  hashMapOf(
                    Pair(
                      "duration",
                      duration.toString()
                    )
                  )
                )
              }
            },
            onBottomSheetClosed = {}
          )
            .show(
              it,
              "PickDuration"
            )
        }
      }

    // Events
    this.view?.findViewById<Button>(R.id.buttonEditVehicle)
      ?.setOnClickListener(EditVehicleClickListener(this))
    this.view?.findViewById<Button>(R.id.buttonEditArrivalDate)
      ?.setOnClickListener(ArrivalClickListener(this))
    // The button starts disabled until an emission carries both a duration and an end date.
    this.view?.findViewById<MaterialButton>(R.id.buttonConfirm)
      ?.setEnabledAlpha(false)
    this.view?.findViewById<MaterialButton>(R.id.buttonConfirm)
      ?.setOnClickListener(RentalClickListener(this))
  }
}

/**
 * Wraps a plain Calendar lambda as a Function1 and forwards each call unchanged.
 */
internal class CalendarCallbackAdapter(private val callbackFn: (Calendar) -> Unit) :
  Function1<Calendar, Unit> {

  override fun invoke(p1: Calendar) = callbackFn(p1)
}

internal class ArrivalDateChangeHandler(private val fragment: BookingConfirmationFragment) :
  Function1<Calendar, Unit> {

  /**
   * With a duration, the price is recalculated for the new arrival. Without one, the departure is
   * cleared.
   */
  override fun invoke(p1: Calendar) {
    val arrivalDate = p1.time
    fragment.formListener?.setArrivalTime(arrivalDate)

    // The duration and start date are read back from the relay after setArrivalTime has been
    // called, not taken from p1.
    val duration = fragment.formListener?.formDateRelay()?.value?.duration?.toDouble()
    if (duration != null) {
      fragment.createPresenter()
        .updatePrice(
          fragment.formListener?.formDateRelay()?.value?.startDate!!,
          duration
        )
    } else {
      fragment.formListener?.setDepartureTime(null)
    }
  }
}
