/*
 * Runs one Google Pay payment behind a loading screen and reports how it ended by broadcast.
 * onCreate hands the JSON request and checkout token from start to GooglePayViewModel, then opens
 * the payment sheet through AutoResolveHelper when the view model emits a task. The sheet's result
 * returns through onActivityResult to the view model. Each final outcome, from googlePayState or
 * resumeResult, is broadcast within this package to the GooglePayPaymentHandler action, and then
 * the activity finishes.
 */
package com.quaritro.mafpay.presentation.google_pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.ResponseState
import com.quaritro.mafpay.utils.observeEvent

class GooglePayActivity : AppCompatActivity() {

    /**
     * Built on first use, so MafPay.configuration and its environment must be set before this
     * activity starts, or the !! throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, GooglePayViewModelFactory(
            application,
            MafPay.configuration?.environment!!,
            DaggerInjector.getComponent().repository
        )).get(GooglePayViewModel::class.java)
    }

    /**
     * Read once from the launching intent on first access; start is what fills these extras.
     */
    private val readyToPayRequest by lazy { intent.getStringExtra(PAY_REQUEST) }
    private val checkoutToken by lazy { intent.getStringExtra(CHECKOUT_TOKEN) }
    private lateinit var loadingContainer: ConstraintLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded, including the one from resolveTask below, which uses
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.progressbar)
        loadingContainer = findViewById(R.id.loadingContainer)
        title = null
        actionBar?.hide()
        supportActionBar?.hide()

        // Issued from onCreate, so it is called again each time the activity is recreated.
        viewModel.requestGooglePay(
            PaymentDataRequest.fromJson(readyToPayRequest),
            checkoutToken
        )

        viewModel.startGooglePayRequest.observeEvent(this) {
            AutoResolveHelper.resolveTask(it, this, GooglePayViewModel.LOAD_PAYMENT_DATA_REQUEST_CODE)
        }
        viewModel.googlePayState.observeEvent(this) { state ->
            val intent = Intent("com.quaritro.mafpay.handlers.GooglePayPaymentHandler")
                .setPackage(packageName)
            when (state) {
                GooglePayState.Canceled -> {
                    Logger.e("MafPay", "GooglePayCanceled")

                    // A cancel carries only the KEY_VALUES flag, while failures use FAILURE and
                    // successes use SUCCESS, which lets the receiver tell the three apart.
                    intent.putExtra("KEY_VALUES", true)
                    sendBroadcast(intent)

                    finish()
                }
                is GooglePayState.Error -> {
                    Logger.e("MafPay", "GooglePay Error")

                    // The Google Pay status is copied onto GOOGLE_PAY_INTERNAL, with the numeric
                    // code turned into text (status code 8 becomes "8").
                    val internalError = InternalError.GOOGLE_PAY_INTERNAL
                    internalError.errorMessage = state.status.statusMessage
                    internalError.errorCode = state.status.statusCode.toString()
                    val error = MafPayError.createInternalError(internalError)

                    intent.putExtra("FAILURE", error)
                    sendBroadcast(intent)

                    finish()
                }
                else -> {}
            }
        }

        viewModel.resumeResult.observe(this, Observer { state ->
            val intent = Intent("com.quaritro.mafpay.handlers.GooglePayPaymentHandler")
                .setPackage(packageName)
            when (state) {
                ResponseState.Loading -> {
                    // Only this stream shows the spinner, and both final outcomes hide it again.
                    loadingContainer.visibility = View.VISIBLE
                }
                is ResponseState.Success<*> -> {
                    loadingContainer.visibility = View.GONE
                    Logger.e("MafPay", "GooglePay Success")

                    // The success item must be Parcelable, or the cast throws before anything is
                    // broadcast.
                    intent.putExtra("SUCCESS", state.item as Parcelable)
                    sendBroadcast(intent)

                    finish()
                }
                is ResponseState.Error -> {
                    loadingContainer.visibility = View.GONE
                    Logger.e("MafPay", state.mafPayError.errorMessage)

                    intent.putExtra("FAILURE", state.mafPayError)
                    sendBroadcast(intent)

                    finish()
                }
            }
        })
    }

    companion object {
        private const val PAY_REQUEST = "PAY_REQUEST"
        private const val CHECKOUT_TOKEN = "CHECKOUT_TOKEN"

        fun start(context: Context?, paymentDataRequest: String, checkoutToken: String) {
            val activity = Intent(context, GooglePayActivity::class.java).apply {
                putExtra(PAY_REQUEST, paymentDataRequest)
                putExtra(CHECKOUT_TOKEN, checkoutToken)
                // NEW_TASK lets a non-activity context such as an Application start this, and a
                // null context starts nothing.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(activity)
        }
    }
}
