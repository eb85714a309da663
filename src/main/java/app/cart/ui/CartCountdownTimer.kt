/*
 * Drives the cart's checkout countdown. Each one-second tick turns the remaining time into an
 * hours-and-minutes label, shows or hides the fragment's checkout bar, and writes the delivery
 * message into totalText with the label colored yellow. onFinish hides the bar when the countdown
 * ends.
 */
package app.cart.ui

import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.CartBinding
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment

/**
 * CountDownTimer reads its first argument as milliseconds and ticks every 1000 ms, so totalSeconds
 * holds a millisecond count, both here and in onTick.
 */
class CartCountdownTimer(totalSeconds: Long, val fragment: CartFragment) : CountDownTimer(totalSeconds, 1000) {
    override fun onFinish() {
        fragment.hideCheckoutBar()
    }

    override fun onTick(totalSeconds: Long) {
        // the view model is fetched here without using the result
        fragment.viewModel
        // Integer division keeps only whole units. For 5,400,000 ms, hours is 1 and minutes is 90,
        // so minutes % 60 leaves 30.
        val hours = totalSeconds / 1000 / 60 / 60
        fragment.viewModel
        val minutes = totalSeconds / 1000 / 60

        // requireActivity and requireContext throw when the fragment is detached, so ticks after
        // that point skip all view work.
        if (fragment.isAdded) {
            val counterString = when {
                // An exact hour count, such as 7,200,000 ms, prints as 02 with the hour suffix and
                // 00 with the minute suffix, in the same format as the hours > 0 case.
                hours > 0 && minutes % 60 <= 0 -> {
                    val timerString = String.format("%02d", hours) +
                        fragment.requireActivity().getString(R.string.hours_suffex) +
                        String.format("%02d", (minutes % 60)) +
                        fragment.requireActivity().getString(R.string.min_suffex)
                    fragment.showCheckoutBar()
                    timerString
                }
                // With under a minute left, for example 45,000 ms giving minutes 0, the bar is
                // hidden and the label is empty.
                hours <= 0 && minutes % 60 <= 0 -> {
                    fragment.hideCheckoutBar()
                    ""
                }
                hours > 0 -> {
                    val timerString = String.format("%02d", hours) +
                        fragment.requireActivity().getString(R.string.hours_suffex) +
                        String.format("%02d", (minutes % 60)) +
                        fragment.requireActivity().getString(R.string.min_suffex)
                    fragment.showCheckoutBar()
                    timerString
                }
                else -> {
                    // Under an hour, only minutes show: 1,500,000 ms gives 25 with the minute
                    // suffix.
                    val timerString = String.format("%02d", (minutes % 60)) +
                        fragment.requireActivity().getString(R.string.min_suffex)
                    fragment.showCheckoutBar()
                    timerString
                }
            }

            val text =
                fragment.requireActivity().getString(
                    R.string.cart_delivery_msg_with_time,
                    counterString
                )
            val message = SpannableString(text)
            val color = ForegroundColorSpan(
                ResourcesCompat.getColor(
                    fragment.requireContext().resources,
                    R.color.theme_yellow,
                    null
                )
            )
            // The first place the label appears in the formatted message sets where the color span
            // starts and ends.
            val start = text.indexOf(counterString)
            message.setSpan(
                color,
                start,
                start + counterString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (fragment.viewBinding as CartBinding).totalText.setText(message)
        }

    }
}
