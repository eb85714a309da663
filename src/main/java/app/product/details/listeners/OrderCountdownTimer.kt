/*
 * Counts down to an order cutoff and, once a second, turns the remaining time into an "order in"
 * label and a delivery estimate on the product details fragment. Each tick splits the remaining
 * milliseconds into hours and minutes, writes the label to the view model's selectedSizeLabel and
 * shows or hides the order time text, then sets the estimated delivery text to today or tomorrow.
 * When the countdown ends, the order time text is hidden.
 */
package app.product.details.listeners

import android.os.CountDownTimer
import android.view.View
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The duration is read from notificationDate once, at construction, so later changes to that
 * reference do not move the countdown; ticks come every 1000 ms.
 */
class OrderCountdownTimer(
  notificationDate: Ref.LongRef, private val fragment: SMBUProductDetailsFragmentNew,
  private val date: Date?
) : CountDownTimer(notificationDate.element, 1000) {
  override fun onTick(millisUntilFinished: Long) {

    fragment.viewModel
    // For 7,530,000 ms left there are 7530 seconds, 125 minutes and 2 hours, and min is 125 % 60 =
    // 5, so the last branch shows "02" hours and "05" minutes.
    val seconds: Long? = millisUntilFinished / 1000
    val minutes: Long? = seconds?.div(60)
    val hours: Long? = minutes?.div(60)

    fragment.viewModel
    val min: Long? = minutes?.rem(60)
    if (fragment.isAdded && hours != null && min != null) {
      // Both values at zero means less than a minute is left, so the order time text is hidden.
      if (hours <= 0 && min <= 0) {
        fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime.visibility = View.GONE
      } else if (hours > 0 && min <= 0) {
        val timer =
          fragment.activity?.getString(R.string.order_in) + String.format(
            "%02d",
            hours
          ) + fragment.activity?.getString(R.string.hours_suffex) + String.format(
            "%02d",
            min
          ) + fragment.activity?.getString(R.string.min_suffex) + fragment.activity?.getString(
            R.string.calnedex_order_today
          )
        fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime.visibility = View.VISIBLE
        fragment.viewModel.selectedSizeLabel.value = timer
      } else if (hours <= 0 && min > 0) {
        // With under an hour left, only the minutes are shown.
        val timer = fragment.activity?.getString(R.string.order_in) + String.format(
          "%02d",
          min
        ) + fragment.activity?.getString(R.string.min_suffex) + fragment.activity?.getString(
          R.string.calnedex_order_today
        )
        fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime.visibility = View.VISIBLE
        fragment.viewModel.selectedSizeLabel.value = timer

      } else {
        val timer =
          fragment.activity?.getString(R.string.order_in) + String.format(
            "%02d",
            hours
          ) + fragment.activity?.getString(R.string.hours_suffex) + String.format(
            "%02d",
            min
          ) + fragment.activity?.getString(R.string.min_suffex) + fragment.activity?.getString(
            R.string.calnedex_order_today
          )
        fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime.visibility = View.VISIBLE
        fragment.viewModel.selectedSizeLabel.value = timer
      }
    }

    // Fewer than 5 hours left always gives today; otherwise the hour of date decides: before noon
    // gives today, later gives tomorrow, and both of these hide the order time text.
    if (hours != null) {
      val deliveryTimeType = hours < 5
      val deliveryTimeForTomorrow = hours >= 5

      // With a null date, the current time is used.
      val cal = Calendar.getInstance()
      if (date != null) {
        cal.time = date
      }
      val hour = cal[Calendar.HOUR_OF_DAY]
      val isAM = hour in 0..11

      val tv = fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryEstimatedTime
      val tvTime = fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime

      if (deliveryTimeType) {
        tv.text = fragment.estimatedDeliveryToday()
      } else if (isAM) {
        tv.text = fragment.estimatedDeliveryToday()
        tvTime.visibility = View.GONE
      } else if (deliveryTimeForTomorrow) {
        tv.text = fragment.estimatedDeliveryTomorrow()
        tvTime.visibility = View.GONE
      } else {
        tv.text = fragment.estimatedDeliveryTomorrow()
        tvTime.visibility = View.GONE
      }
    }
  }

  override fun onFinish() {
    fragment.viewBinding.layoutProductDeliveryTime.textOrderDeliveryTime.visibility = View.GONE
  }
}
