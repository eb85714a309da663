/*
 * Drives Samsung Pay through a connection stub layer: activation, the update page, a status query
 * and an in-app payment with a custom sheet. Each public method builds a ServiceCall, sets its
 * name and ready callback (plus a result callback where an outcome is expected), then posts it
 * through the SDK object's stubBase at a fixed API level. The SamsungPay and PaymentManager
 * objects are created lazily from one PartnerInfo built at construction, so every call shares that
 * service id. startSamsungPay validates the request in stages and throws IllegalArgumentException
 * before anything is posted; payment results arrive later through SamsungTransactionInfoListener.
 */
package com.quaritro.mafpay.samsungpay

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.quaritro.mafpay.domain.model.SamsungPayRequest
import android.os.IInterface
import com.quaritro.mafpay.utils.extensions.updateAmoutSheet
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import connection.stub.ServiceCallback
import connection.stub.ActivateSpayTask
import connection.stub.WatchManager
import connection.stub.UpdateSpayTask
import app.payment.ipc.PaymentManager
import app.payment.ipc.PaymentRequestTask
import app.payment.ipc.FailureCallbackAdapter
import app.payment.ipc.sheet.PaymentSheetAddress
import sheet.control.AddressControl
import sheet.control.AmountBoxControl
import sheet.control.ControlSheet
import sheet.control.SheetControl
import connection.stub.BaseCardRequest
import connection.stub.ResultCallbackAdapter
import connection.stub.PartnerInfo
import connection.stub.ServiceCall
import connection.stub.SamsungPay
import connection.stub.SpaySdk
import java.util.Objects
import java.util.regex.Pattern

class SamsungPayClient(private val context: Context, samsungPayServiceId: String) {

    /**
     * Built once in init from the service id and a bundle marking the in-app payment service type;
     * both lazy SDK objects read it.
     */
    private val partnerInfo: PartnerInfo

    /**
     * Created on first use, which is always after init has set partnerInfo, since only the methods
     * below touch it.
     */
    private val samsungPay: SamsungPay by lazy {
        SamsungPay(context, partnerInfo)
    }

    /**
     * Also lazy; startSamsungPay uses it both to post the payment and, through the card-update
     * callback, for updateAmoutSheet.
     */
    private val paymentManager: PaymentManager by lazy { PaymentManager(context, partnerInfo) }

    init {
        val bundle = Bundle()
        bundle.putString(
            "PartnerServiceType",
            SpaySdk.ServiceType.INAPP_PAYMENT.toString()
        )
        partnerInfo = PartnerInfo(samsungPayServiceId, bundle)
    }

    /**
     * Posts the activation request with no result callback and needsConnection false, so the
     * caller gets no outcome back from this method.
     */
    fun activateSamsungPay() {
        val sdk: SpaySdk = samsungPay
        val apiLevel = SpaySdk.ApiVersion.LEVEL_1_1
        Log.d(SpaySdk.TAG, "activateSamsungPay()")
        val request = ServiceCall(1, null)
        request.requestInfo = sdk
        // A WatchManager SDK gets the request flagged for device checking; the same check recurs
        // in every request built here.
        if (sdk is WatchManager) {
            request.deviceCheckData = true
        }
        request.requestName = "activateSamsungPay"
        request.needsConnection = false
        request.readyCallback = ActivateSpayTask(sdk)
        sdk.stubBase.postRequest(request, apiLevel)
    }

    /**
     * Same shape as activateSamsungPay but with UpdateSpayTask and API level 1.2; again nothing is
     * reported back to the caller.
     */
    fun goToUpdatePage() {
        val sdk: SpaySdk = samsungPay
        val apiLevel = SpaySdk.ApiVersion.LEVEL_1_2
        Log.d(SpaySdk.TAG, "goToUpdatePage()")
        val request = ServiceCall(3, null)
        request.requestInfo = sdk
        if (sdk is WatchManager) {
            request.deviceCheckData = true
        }
        request.requestName = "goToUpdatePage"
        request.needsConnection = false
        request.readyCallback = UpdateSpayTask(sdk)
        sdk.stubBase.postRequest(request, apiLevel)
    }

    /**
     * Reports availability only through the listener, never as a return value: a failure yields a
     * wrapper with a null result and an Error, a success yields a Result whose reason is read from
     * the bundle's errorReason int and a null error.
     */
    fun isSamsungPayAvailable(listener: SamsungPayListener<SamsungPayAvailability>) {
        val sdk = samsungPay
        val callback = object : ServiceCallback {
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
        val apiLevel = SpaySdk.ApiVersion.LEVEL_1_4
        Log.d(SpaySdk.TAG, "getSamsungPayStatus()")
        val request = ServiceCall(0, callback)
        request.requestInfo = sdk
        if (sdk is WatchManager) {
            request.deviceCheckData = true
        }
        request.requestName = "getSamsungPayStatus"
        // Once the stub is ready, it hands the service interface and this request to requestStatus
        // on the same SamsungPay object.
        request.readyCallback = object : ServiceCall.ReadyCallback {
            override fun execute(service: IInterface, partnerRequest: ServiceCall) = sdk.requestStatus(service, partnerRequest)
        }
        // Routes the stub's result back into the callback above, which wraps it for the listener.
        request.resultCallback = ResultCallbackAdapter(callback)
        sdk.stubBase.postRequest(request, apiLevel)
    }

    /**
     * Throws IllegalArgumentException, or NullPointerException for a null control, on invalid
     * input before posting anything; the payment's own success or failure goes to
     * samsungResultListener, which may be null.
     */
    fun startSamsungPay(payRequest: SamsungPayRequest, samsungResultListener: SamsungResultListener?) {
        val amountBoxType = SheetControl.ControlType.AMOUNTBOX

        // Adds every requested control to the custom sheet, validating each one
        val controlSheet = ControlSheet()
        // Controls are appended in request order, since position is always the current size of the
        // sheet.
        payRequest.controls
            .forEach {
                val position = controlSheet.controls.size
                Objects.requireNonNull(it, "addControl : You must set sheetControl.")

                if (position < 0 || position > controlSheet.controls.size) {
                    throw IllegalArgumentException("addItem : there is abnormal location.")
                }

                // A second control whose id is already in the sheet is rejected, so ids must be
                // unique within the request.
                if (controlSheet.getSheetControl(it.controlId) != null) {
                    throw IllegalArgumentException("addControl : same id is used.")
                }

                // An amount box must have at least one item and end with AMOUNT_TOTAL: items
                // [other, AMOUNT_TOTAL] pass, while [AMOUNT_TOTAL, other] or an empty list throw.
                if (it.type === amountBoxType) {
                    val amountBoxControl: AmountBoxControl = it as AmountBoxControl
                    val lastIndex = amountBoxControl.items.size - 1

                    if (lastIndex < 0) {
                        throw IllegalArgumentException("addControl : No data in AmountBoxControl.")
                    }

                    if (amountBoxControl.items[lastIndex].type != AmountBoxControl.ItemType.AMOUNT_TOTAL) {
                        throw IllegalArgumentException("AMOUNT_TOTAL type must be the last item in AmountBoxControl.")
                    }
                }

                controlSheet.controls.add(position, it)
            }

        // When the card changes on the sheet, the current sheet is passed with the original
        // request and paymentManager to updateAmoutSheet.
        val listener =
            SamsungTransactionInfoListener(
                samsungResultListener,
                onCardInfoUpdate = { _, customSheet ->
                    updateAmoutSheet(customSheet, payRequest, paymentManager)
                }
            )

        val requestBuilder = CustomSheetPaymentInfo.Builder()
        requestBuilder.merchantId = payRequest.merchantId
        requestBuilder.merchantName = payRequest.merchantName
        requestBuilder.orderNumber = payRequest.orderNumber
        // This fixes the address option whose ordinal drives the address checks further down.
        requestBuilder.addressInPaymentSheet = PaymentSheetAddress.Visibility.DO_NOT_SHOW
        requestBuilder.allowedCardBrands = payRequest.supportedCards.toList()
        requestBuilder.cardHolderNameEnabled = true
        requestBuilder.recurringEnabled = false
        requestBuilder.customSheet = controlSheet
        val paymentInfo = CustomSheetPaymentInfo(requestBuilder, null)

        val manager = paymentManager
        Log.d("SPAYSDK:PaymentManager", "startInAppPayWithCustomSheet : SDK API Level = 1.3")
        val apiLevel = SpaySdk.ApiVersion.LEVEL_1_3
        val visa = BaseCardRequest.Options.VISA
        val allowedBrands = paymentInfo.allowedCardBrands
        val orderNumber = paymentInfo.orderNumber
        // Order number rules only matter when VISA may be used
        if (!TextUtils.isEmpty(orderNumber)) {
            // A null or empty brand list counts as allowing VISA. Example with brands [VISA]:
            // "AB-12" passes, "AB_12" fails the character rule and a 37-character number fails the
            // length rule; with no order number, VISA in the list throws, a list without VISA
            // passes silently, and a null or empty list only logs a warning.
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

        // Rejects the old combo card extra only when the service's parsed API level is above 2.8.
        val extras = paymentInfo.extraPaymentInfo
        if (extras != null && extras.containsKey("supportComboCard")
            && SpaySdk.ApiVersion.parse(manager.serviceApiLevel.get()).compareTo(SpaySdk.ApiVersion.LEVEL_2_8) > 0
        ) {
            throw IllegalArgumentException("EXTRA_SUPPORT_COMBO_CARD key is deprecated since Api level 2.9. Use EXTRA_ACCEPT_COMBO_CARD instead")
        }

        // Counts the controls of the custom sheet needed by the chosen address option
        val customSheet = paymentInfo.customSheet
        var checkShippingDetails = false
        var needsShippingAddress = false
        var needsBillingAddress = false
        var billingCount = 0
        var shippingCount = 0
        var shippingControl: AddressControl? = null
        var amountBoxCount = 0
        if (customSheet != null) {
            // Ordinal mapping: 1 needs billing; 2 needs shipping; 3 needs shipping with detail
            // checks; 4 needs both with detail checks; 5 needs both without them; any other
            // ordinal needs neither.
            val addressOption = paymentInfo.addressInPaymentSheet.ordinal
            when (addressOption) {
                2, 5 -> needsShippingAddress = true
                3, 4 -> {
                    checkShippingDetails = true
                    needsShippingAddress = true
                }
            }
            needsBillingAddress = addressOption == 1 || addressOption == 4 || addressOption == 5
            for (control in customSheet.controls) {
                val controlType = control.type
                if (controlType === amountBoxType) {
                    amountBoxCount++
                }
                if (controlType === SheetControl.ControlType.ADDRESS) {
                    val addressControl = control as AddressControl
                    // Ordinal 0 counts as billing and 1 as shipping; the last shipping control
                    // seen is kept for the detail checks.
                    when (addressControl.addressType.ordinal) {
                        0 -> billingCount++
                        1 -> {
                            shippingCount++
                            shippingControl = addressControl
                        }
                    }
                }
            }
        }

        // Checks run in a fixed order and the first failure wins: sheet present, exactly one
        // amount box, non-empty merchant name, exactly one billing or shipping control when
        // needed, then shipping details; an empty string means every check passed.
        val validationError = if (customSheet == null) {
            "You must set customSheet using setCustomSheet()."
        } else if (amountBoxCount != 0 && amountBoxCount <= 1) {
            val merchantName = paymentInfo.merchantName
            if (merchantName != null && merchantName.length != 0) {
                if (needsBillingAddress && (billingCount == 0 || billingCount > 1)) {
                    "There must be a AddressControl of billing"
                } else if (needsShippingAddress && (shippingCount == 0 || shippingCount > 1)) {
                    "There must be a AddressControl of shipping"
                } else if (checkShippingDetails && shippingControl != null) {
                    // Any non-zero option needs an address; bit 4 then needs a phone number, bit 8
                    // an email and bit 1 an addressee. Option 12 with a phone but an empty email
                    // fails on the email rule.
                    val displayOptions = shippingControl.displayOption
                    if (displayOptions != 0 && shippingControl.address == null) {
                        "There must be an address in the Address control as the Address control has a display option"
                    } else if ((displayOptions and 4) != 0 && TextUtils.isEmpty(shippingControl.address.phoneNumber)) {
                        "There must be a phone number in Address control because it is a shipping display option"
                    } else if ((shippingControl.displayOption and 8) != 0 && TextUtils.isEmpty(shippingControl.address.email)) {
                        "There must be an email in the Address control because it is a shipping display option"
                    } else if ((shippingControl.displayOption and 1) != 0 && TextUtils.isEmpty(shippingControl.address.addressee)) {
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
        if (validationError.isNotEmpty()) {
            throw IllegalArgumentException(validationError)
        }

        // The listener is passed both as the request's callback and, wrapped by
        // FailureCallbackAdapter, as its result callback.
        val request = ServiceCall(204, listener)
        request.requestInfo = manager
        if ((manager as Any) is WatchManager) {
            request.deviceCheckData = true
        }
        request.requestName = "startInAppPayCommon"
        // The parameter array carries the partner data, the custom sheet and the extras, and
        // checkDuplicate is set for this request.
        request.parameters = arrayOf<Any?>(null, manager.partnerInfo.data, paymentInfo.customSheet, paymentInfo.extraPaymentInfo)
        request.request = paymentInfo
        request.sheetType = 1
        request.checkDuplicate = true
        request.readyCallback = PaymentRequestTask(manager, null, null)
        request.resultCallback = FailureCallbackAdapter(listener)
        manager.stubBase.postRequest(request, apiLevel)
    }
}
