package com.quaritro.mafpay.samsungpay

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.quaritro.mafpay.domain.model.SamsungPayRequest
import com.quaritro.mafpay.utils.extensions.updateAmoutSheet
import connection.stub.a0
import connection.stub.d_2
import connection.stub.e0
import connection.stub.f_2
import app.payment.ipc.k_2
import sheet.control.b
import sheet.control.h_2
import connection.stub.g_2
import connection.stub.r_2
import connection.stub.s_2
import connection.stub.t_2
import connection.stub.u_2
import connection.stub.x
import connection.stub.y
import java.util.Objects
import java.util.regex.Pattern

class SamsungPayClient(private val context: Context, samsungPayServiceId: String) {

    private val partnerInfo: r_2

    /**
     * Lazy so that partnerInfo is already set by init on first use. An eager initializer declared
     * above init would run first and read it unassigned.
     */
    private val samsungPay: t_2 by lazy {
        t_2(context, partnerInfo)
    }

    private val paymentManager: k_2 by lazy { k_2(context, partnerInfo) }

    /**
     * Marks the partner service as in-app payment before any SDK object is created from
     * partnerInfo.
     */
    init {
        val bundle = Bundle()
        bundle.putString(
            "PartnerServiceType",
            x.c_2.INAPP_PAYMENT.toString()
        )
        partnerInfo = r_2(samsungPayServiceId, bundle)
    }

    fun activateSamsungPay() {
        val sdk: u_2 = samsungPay
        val apiLevel = x.b.LEVEL_1_1
        Log.d(u_2.f, "activateSamsungPay()")
        val request = s_2(1, null)
        request.k = sdk
        if (sdk is e0) {
            request.j = true
        }
        request.i_4 = "activateSamsungPay"
        request.g = false
        request.n = d_2(sdk)
        sdk.d.m(request, apiLevel)
    }

    fun goToUpdatePage() {
        val sdk: u_2 = samsungPay
        val apiLevel = x.b.LEVEL_1_2
        Log.d(u_2.f, "goToUpdatePage()")
        val request = s_2(3, null)
        request.k = sdk
        if (sdk is e0) {
            request.j = true
        }
        request.i_4 = "goToUpdatePage"
        request.g = false
        request.n = f_2(sdk)
        sdk.d.m(request, apiLevel)
    }

    fun isSamsungPayAvailable(listener: SamsungPayListener<SamsungPayAvailability>) {
        val sdk = samsungPay
        val callback = object : a0 {
            override fun onFail(errorCode: Int, bundle: Bundle?) {
                listener.onResponse(
                    SamsungPayAvailability(
                        null,
                        SamsungPayAvailability.Error(errorCode, bundle)
                    )
                )
            }

            override fun onSuccess(status: Int, bundle: Bundle) {
                val result = SamsungPayAvailability.Result(status, bundle)
                listener.onResponse(SamsungPayAvailability(result, null))
            }
        }
        val apiLevel = x.b.LEVEL_1_4
        Log.d(u_2.f, "getSamsungPayStatus()")
        val request = s_2(0, callback)
        request.k = sdk
        if (sdk is e0) {
            request.j = true
        }
        request.i_4 = "getSamsungPayStatus"
        request.n = { service, partnerRequest -> sdk.c(service, partnerRequest) }
        request.m = g_2(callback)
        sdk.d.m(request, apiLevel)
    }

    fun startSamsungPay(payRequest: SamsungPayRequest, samsungResultListener: SamsungResultListener?) {
        val amountBoxType = i.v.a.a.a.a.g0.l.f_2.b.AMOUNTBOX

        // Adds every requested control to the custom sheet, validating each one
        val controlSheet = i.v.a.a.a.a.g0.l.d_2()
        // Controls are appended in request order. An empty or duplicate-id control, or a bad
        // amount box, throws IllegalArgumentException before anything is sent.
        payRequest.controls
            .forEach {
                val position = controlSheet.a.size
                Objects.requireNonNull(it, "addControl : You must set sheetControl.")

                if (position < 0 || position > controlSheet.a.size) {
                    throw IllegalArgumentException("addItem : there is abnormal location.")
                }

                if (controlSheet.a(it.b_3) != null) {
                    throw IllegalArgumentException("addControl : same id is used.")
                }

                if (it.a_4 === amountBoxType) {
                    val amountBoxControl: b = it as b
                    // An amount box with no items gives lastIndex -1 and is rejected.
                    val lastIndex = amountBoxControl.c.size - 1

                    if (lastIndex < 0) {
                        throw IllegalArgumentException("addControl : No data in AmountBoxControl.")
                    }

                    if (amountBoxControl.c[lastIndex].e != h_2.AMOUNT_TOTAL) {
                        throw IllegalArgumentException("AMOUNT_TOTAL type must be the last item in AmountBoxControl.")
                    }
                }

                controlSheet.a.add(position, it)
            }

        val listener =
            SamsungTransactionInfoListener(
                samsungResultListener,
                onCardInfoUpdate = { _, customSheet ->
                    customSheet.updateAmoutSheet(payRequest, paymentManager)
                }
            )

        val requestBuilder = i.v.a.a.a.a.g0.g_2.d_2()
        requestBuilder.a = payRequest.merchantId
        requestBuilder.b = payRequest.merchantName
        requestBuilder.c = payRequest.orderNumber
        requestBuilder.d = i.v.a.a.a.a.g0.g_2.c_2.DO_NOT_SHOW
        requestBuilder.e = payRequest.supportedCards.toList()
        requestBuilder.f = true
        requestBuilder.g = false
        requestBuilder.h = controlSheet
        val paymentInfo = i.v.a.a.a.a.g0.g_2(requestBuilder, null)

        val manager = paymentManager
        Log.d("SPAYSDK:PaymentManager", "startInAppPayWithCustomSheet : SDK API Level = 1.3")
        val apiLevel = x.b.LEVEL_1_3
        val visa = x.a.VISA
        val allowedBrands = paymentInfo.g
        val orderNumber = paymentInfo.d
        // Order number rules only matter when VISA may be used
        if (!TextUtils.isEmpty(orderNumber)) {
            if (allowedBrands == null || allowedBrands.size == 0 || allowedBrands.contains(visa)) {
                if (!Pattern.compile("[a-zA-Z0-9-]*").matcher(orderNumber).matches()) {
                    throw IllegalArgumentException("Order number contains non-allowed character. Alphanumeric and hyphens(-) are allowed.")
                }
                if (orderNumber.length > 36) {
                    throw IllegalArgumentException("Order number is more than 36 characters")
                }
            }
        } else if (allowedBrands != null && allowedBrands.size != 0) {
            if (allowedBrands.contains(visa)) {
                throw IllegalArgumentException("Order number is mandatory for VISA")
            }
        } else {
            Log.w(
                "SPAYSDK:PaymentManager",
                "Order number is empty. The request would be failed if user selects VISA for payment. Consider to provide an order number or exclude VISA from allowed card brands"
            )
        }

        val extras = paymentInfo.m
        // The deprecated combo-card key is rejected only when the service reports a level above
        // 2.8.
        if (extras != null && extras.containsKey("supportComboCard")
            && y.d(manager.b_3.get()).compareTo(x.b.LEVEL_2_8) > 0
        ) {
            throw IllegalArgumentException("EXTRA_SUPPORT_COMBO_CARD key is deprecated since Api level 2.9. Use EXTRA_ACCEPT_COMBO_CARD instead")
        }

        // Counts the controls of the custom sheet needed by the chosen address option
        val customSheet = paymentInfo.l
        var checkShippingDetails = false
        var needsShippingAddress = false
        var needsBillingAddress = false
        var billingCount = 0
        var shippingCount = 0
        var shippingControl: i.v.a.a.a.a.g0.l.a? = null
        var amountBoxCount = 0
        if (customSheet != null) {
            // Address option ordinals 2 and 5 need shipping, 3 and 4 also check the shipping
            // details, and 1, 4 and 5 need billing.
            val addressOption = paymentInfo.f.ordinal
            when (addressOption) {
                2, 5 -> needsShippingAddress = true
                3, 4 -> {
                    checkShippingDetails = true
                    needsShippingAddress = true
                }
            }
            needsBillingAddress = addressOption == 1 || addressOption == 4 || addressOption == 5
            for (control in customSheet.a) {
                val controlType = control.a_4
                if (controlType === amountBoxType) {
                    amountBoxCount++
                }
                if (controlType === i.v.a.a.a.a.g0.l.f_2.b.ADDRESS) {
                    val addressControl = control as i.v.a.a.a.a.g0.l.a
                    // Address control ordinal 0 counts as billing and 1 as shipping. Only the last
                    // shipping control is kept for the detail checks.
                    when (addressControl.d.e.ordinal) {
                        0 -> billingCount++
                        1 -> {
                            shippingCount++
                            shippingControl = addressControl
                        }
                    }
                }
            }
        }

        val validationError = if (customSheet == null) {
            "You must set customSheet using setCustomSheet()."
        } else if (amountBoxCount != 0 && amountBoxCount <= 1) {
            val merchantName = paymentInfo.c
            if (merchantName != null && merchantName.length != 0) {
                // A required billing or shipping address needs exactly one matching control; zero
                // or two both fail.
                if (needsBillingAddress && (billingCount == 0 || billingCount > 1)) {
                    "There must be a AddressControl of billing"
                } else if (needsShippingAddress && (shippingCount == 0 || shippingCount > 1)) {
                    "There must be a AddressControl of shipping"
                } else if (checkShippingDetails && shippingControl != null) {
                    val displayOptions = shippingControl.g
                    // Display-option bits 4, 8 and 1 require the phone, email and addressee
                    // respectively, and the first missing one is reported. For example, g = 12
                    // needs both phone and email.
                    if (displayOptions != 0 && shippingControl.e == null) {
                        "There must be an address in the Address control as the Address control has a display option"
                    } else if ((displayOptions and 4) != 0 && TextUtils.isEmpty(shippingControl.e.i)) {
                        "There must be a phone number in Address control because it is a shipping display option"
                    } else if ((shippingControl.g and 8) != 0 && TextUtils.isEmpty(shippingControl.e.k)) {
                        "There must be an email in the Address control because it is a shipping display option"
                    } else if ((shippingControl.g and 1) != 0 && TextUtils.isEmpty(shippingControl.e.b)) {
                        "There must be an addressee in the Address control because it is a shipping display option"
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                "You must set merchant name."
            }
        } else {
            "There must be a AmountBoxControl."
        }
        // An empty string means every check passed.
        if (validationError.isNotEmpty()) {
            throw IllegalArgumentException(validationError)
        }

        val request = s_2(204, listener)
        request.k = manager
        if ((manager as Any) is e0) {
            request.j = true
        }
        request.i_4 = "startInAppPayCommon"
        request.f = arrayOf<Any?>(null, manager.c.b, paymentInfo.l, paymentInfo.m)
        request.b_3 = paymentInfo
        request.c = 1
        request.h = true
        request.n = i.v.a.a.a.a.g0.c_2(manager, null, null)
        request.m = i.v.a.a.a.a.g0.b(listener)
        manager.d.m(request, apiLevel)
    }
}
