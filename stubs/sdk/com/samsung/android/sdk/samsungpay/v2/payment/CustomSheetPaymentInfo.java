// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo (Samsung Pay SDK, not served): the
// in-app payment a custom Samsung Pay sheet is opened for (merchant, order number, the card brands it accepts, which
// addresses the sheet shows, the sheet's controls and extras), built from its Builder.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

import java.util.List;

import app.payment.ipc.PaymentRequest;
import app.payment.ipc.sheet.PaymentSheetAddress;
import connection.stub.BaseCardRequest;
import sheet.control.ControlSheet;

public class CustomSheetPaymentInfo extends PaymentRequest {
    public final String merchantId;
    public final PaymentSheetAddress.Visibility addressInPaymentSheet;
    public final List<BaseCardRequest.Options> allowedCardBrands;
    public final boolean cardHolderNameEnabled;
    public final boolean recurringEnabled;
    public final ControlSheet customSheet;
    public final Bundle extraPaymentInfo;

    /** The second argument is unused (the copied call passes null). */
    public CustomSheetPaymentInfo(Builder builder, Object unused) {
        super(builder.merchantName, builder.orderNumber, null);
        merchantId = builder.merchantId;
        addressInPaymentSheet = builder.addressInPaymentSheet;
        allowedCardBrands = builder.allowedCardBrands;
        cardHolderNameEnabled = builder.cardHolderNameEnabled;
        recurringEnabled = builder.recurringEnabled;
        customSheet = builder.customSheet;
        extraPaymentInfo = builder.extraPaymentInfo;
    }

    public static class Builder {
        public String merchantId;
        public String merchantName;
        public String orderNumber;
        public PaymentSheetAddress.Visibility addressInPaymentSheet = PaymentSheetAddress.Visibility.DO_NOT_SHOW;
        public List<BaseCardRequest.Options> allowedCardBrands;
        public boolean cardHolderNameEnabled;
        public boolean recurringEnabled;
        public ControlSheet customSheet;
        public Bundle extraPaymentInfo;
    }
}
