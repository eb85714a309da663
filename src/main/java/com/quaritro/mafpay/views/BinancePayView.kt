/*
 * A payment button that stays hidden until setup binds it to a BinanceViewModel scoped to the
 * given activity or fragment. Both setup overloads feed initSetup, which passes the checkout token
 * to the view model, asks it to load the payment list and shows the button only when that callback
 * reports true. Clicks go to payWithBinance, and callers observe outcomes through result.
 */
package com.quaritro.mafpay.views

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.R
import com.quaritro.mafpay.domain.model.BinanceState
import com.quaritro.mafpay.presentation.binance.BinanceViewModel
import com.quaritro.mafpay.presentation.binance.getBinanceViewModeFactory
import com.quaritro.mafpay.utils.Event

/**
 * @brief: this BinancePay view class is responsible to show binancePay button ui
 *
 */
class BinancePayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(ContextThemeWrapper(context, R.style.Widget_DefaultStyles_BinanceView), attrs) {

    /**
     * Null until setup has run, so observers must subscribe after calling setup.
     */
    val result: LiveData<Event<BinanceState>>? get() = viewModel?.mainResult

    private var viewModel: BinanceViewModel? = null

    init {
        // INVISIBLE keeps the button's layout space but hides it before setup.
        visibility = INVISIBLE
    }

    fun setup(activity: ComponentActivity, checkoutToken: String) {
        initSetup(activity, activity.application, checkoutToken)
    }

    fun setup(fragment: Fragment, checkoutToken: String) {
        val application = fragment.requireActivity().application
        initSetup(fragment, application, checkoutToken)
    }

    private fun initSetup(
        viewModelStoreOwner: ViewModelStoreOwner,
        application: Application,
        checkoutToken: String
    ) {
        // Collapsed to GONE until the payment list callback decides visibility.
        visibility = GONE
        MafPay.isMafInitialized()

        // ViewModelProvider returns the existing instance for the same owner, so repeated setup
        // calls reuse one view model.
        viewModel =
            ViewModelProvider(viewModelStoreOwner, getBinanceViewModeFactory(application)).get(
                BinanceViewModel::class.java
            )

        viewModel?.setup(checkoutToken)

        viewModel?.loadPaymentList {
            visibility = if (it) VISIBLE else GONE
        }

        setOnClickListener {
            viewModel?.payWithBinance(context)
        }

    }
}
