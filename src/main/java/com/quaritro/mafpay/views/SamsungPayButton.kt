/*
 * Shows a Samsung Pay button only after an availability check reports it ready, and starts a
 * payment when it is tapped. setup must run first: it stores the request and result listener,
 * hides the button, creates the client and asks for availability. The response arrives through a
 * listener, decides visibility and reports each non-ready outcome to the result listener's
 * onFailure. A tap then passes the stored request and listener to the client, and any exception
 * thrown there is turned into an internal failure for the same listener.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.quaritro.mafpay.R
import com.quaritro.mafpay.data.exception.InternalError
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.domain.model.SamsungPayRequest
import com.quaritro.mafpay.samsungpay.SamsungPayAvailability
import com.quaritro.mafpay.samsungpay.SamsungPayClient
import com.quaritro.mafpay.samsungpay.SamsungPayListener
import com.quaritro.mafpay.samsungpay.SamsungResultListener
import com.quaritro.mafpay.utils.Logger

/**
 * The button is its own click listener, but that listener is only registered in setup.
 */
class SamsungPayButton : AppCompatButton, View.OnClickListener {

    private var samsungResultListener: SamsungResultListener? = null
    private var samsungPayRequest: SamsungPayRequest? = null
    private lateinit var samsungPayClient: SamsungPayClient

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(
            context,
            set,
            0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr) {
        // The one- and two-argument constructors chain into this one, so every instance gets the
        // Samsung Pay background.
        setBackgroundResource(R.drawable.ic_button_samsungpay)
    }

    override fun onClick(v: View?) {
        // Ignores clicks while hidden, which covers the time before a ready status and any time
        // after a failure.
        if (visibility == View.GONE) return
        // samsungPayRequest is only assigned in setup, so a tap before setup returns here and
        // never reaches the lateinit samsungPayClient.
        val request = samsungPayRequest ?: return

        // Start Samsung Pay Session.
        Logger.e("MafPay", "Start Samsung Pay Session")

        try {
            samsungPayClient.startSamsungPay(request, samsungResultListener)
        } catch (e: Exception) {
            // The exception's message is copied onto the error so that the listener sees the
            // cause.
            val error = InternalError.SAMSUNG_PAY_INTERNAL.apply {
                errorMessage = e.message
            }
            samsungResultListener?.onFailure(MafPayError.createInternalError(error))
        }
    }

    fun setup(samsungServiceId: String, samsungPayRequest: SamsungPayRequest, samsungPayListener: SamsungResultListener) {
        this.samsungResultListener = samsungPayListener
        this.samsungPayRequest = samsungPayRequest
        //Make sure that it is GONE unless it becomes ready.
        visibility = View.GONE
        setOnClickListener(this)
        samsungPayClient = SamsungPayClient(context, samsungServiceId)
        // The answer may come later; the button stays GONE until a ready status arrives.
        samsungPayClient.isSamsungPayAvailable(object : SamsungPayListener<SamsungPayAvailability> {
            override fun onResponse(res: SamsungPayAvailability) {
                // result and error are handled on their own, so when both are set both blocks run,
                // and an error hides a button that the result had just shown.
                res.result?.let { availabilityResult ->
                    when (availabilityResult.status) {
                        // not supported
                        0 -> {
                            visibility = View.GONE
                            Logger.e("MafPay", "Samsung Pay is not supported")
                            samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_NOT_SUPPORTED))
                        }
                        // not ready to pay
                        1 -> {
                            visibility = View.GONE
                            // Two reasons make the client act before failing: -357 opens the
                            // update page and reports SAMSUNG_PAY_NEED_UPDATE, and -356 calls
                            // activateSamsungPay and reports SAMSUNG_PAY_SETUP_NOT_COMPLETE; any
                            // other reason reports SAMSUNG_PAY_NOT_READY.
                            when (availabilityResult.reason) {
                                -357  -> {
                                    Logger.e("MafPay", "Need to update Samsung Pay app...")
                                    samsungPayClient.goToUpdatePage()
                                    samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_NEED_UPDATE))
                                }
                                -356 -> {
                                    Logger.e("MafPay", "Samsung Pay setup not completed...")
                                    samsungPayClient.activateSamsungPay()
                                    samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_SETUP_NOT_COMPLETE))
                                }
                                else -> {
                                    visibility = View.GONE
                                    samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_NOT_READY))
                                }
                            }
                        }
                        // ready to pay
                        2      -> {
                            // Don't show the button unless SPay Ready
                            visibility = View.VISIBLE
                        }
                        else                               -> {
                            // Any status other than 0, 1 or 2 is reported the same way as not
                            // supported.
                            visibility = View.GONE
                            samsungResultListener?.onFailure(MafPayError.createInternalError(InternalError.SAMSUNG_PAY_NOT_SUPPORTED))
                        }
                    }
                }

                // A null error message is logged as an empty string and is then put on the generic
                // error as it is.
                res.error?.let {
                    Logger.e("MafPay", it.errorMessage ?: "")
                    visibility = View.GONE
                    val internalError = InternalError.SAMSUNG_PAY_GENERIC_ERROR.apply {
                        errorMessage = it.errorMessage
                    }
                    samsungResultListener?.onFailure(MafPayError.createInternalError(internalError))
                }
            }
        })
    }
}
