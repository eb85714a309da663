/*
 * Covers three failure routes in the Samsung Pay path without any backend or MafPay.init. First,
 * SamsungPayButton setup reports an error and hides itself. Second, SamsungPayClient refuses a
 * request without an amount box, then passes a complete one to the wallet, which refuses it.
 * Third, SamsungTransactionInfoListener turns a wallet answer without 3DS data into a failure.
 * Results are captured through SamsungResultListener into AtomicReferences, and the main looper is
 * idled so posted callbacks run before the assertions.
 */
package com.quaritro.mafpay;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.AmountBoxControls;
import com.quaritro.mafpay.domain.model.SamsungPayPayment;
import com.quaritro.mafpay.domain.model.SamsungPayRequest;
import com.quaritro.mafpay.samsungpay.SamsungPayClient;
import com.quaritro.mafpay.samsungpay.SamsungResultListener;
import com.quaritro.mafpay.samsungpay.SamsungTransactionInfoListener;
import com.quaritro.mafpay.views.SamsungPayButton;
import connection.stub.BaseCardRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * MafPay's Samsung Pay through its public entry point, the SamsungPayButton widget (no app screen uses
 * it). This device has no Samsung Pay app: the wallet answers "not supported", the button stays hidden and nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class MafPaySamsungPayTest {

    @Test
    public void withoutTheSamsungPayAppTheButtonStaysHiddenAndNothingIsPaid() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SamsungPayButton button = new SamsungPayButton(host);
        host.setContentView(button);
        AtomicReference<MafPayError> failure = new AtomicReference<>();
        AtomicReference<SamsungPayPayment> paid = new AtomicReference<>();
        // The request has no amount box. The button's setup reports the failure before any payment
        // is attempted.
        SamsungPayRequest request = SamsungPayRequest.Companion.builder().samsungPayMerchantId("spay-merchant-1").merchantName("Mall App")
                .orderNumber("order-1").supportedCards(Collections.singletonList(BaseCardRequest.Options.VISA)).build();

        button.setup("spay-service-1", request, new SamsungResultListener() {
            @Override
            public void onSuccess(SamsungPayPayment samsungPayPayment) {
                paid.set(samsungPayPayment);
            }

            @Override
            public void onFailure(MafPayError mafpayError) {
                failure.set(mafpayError);
            }
        });
        // Runs the tasks posted to the main looper, where the setup's answer is delivered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("SAMSUNG PAY NOT SUPPORTED", "9019", failure.get().getErrorCode());
        assertEquals(View.GONE, button.getVisibility());

        // Cleared so that any failure raised by the click would show up as new.
        failure.set(null);
        // Clicking the hidden button reports nothing and pays nothing.
        button.performClick();
        assertNull("a hidden button starts no payment", failure.get());
        assertNull(paid.get());
    }

    /** The client checks the sheet before paying: no amount box is refused; a full request is sent and the wallet refuses it. */
    @Test
    public void aPaymentNeedsAnAmountBoxAndReachesTheWallet() {
        SamsungPayClient client = new SamsungPayClient(RuntimeEnvironment.getApplication(), "spay-service-1");
        AtomicReference<MafPayError> failure = new AtomicReference<>();
        SamsungResultListener listener = failureInto(failure);
        SamsungPayRequest.Builder builder = SamsungPayRequest.Companion.builder().samsungPayMerchantId("spay-merchant-1")
                .merchantName("Mall App").orderNumber("order-1").supportedCards(Collections.singletonList(BaseCardRequest.Options.VISA));
        // The check throws synchronously inside startSamsungPay, before the wallet is contacted.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> client.startSamsungPay(builder.build(), listener));
        assertEquals("There must be a AmountBoxControl.", refused.getMessage());

        // The box total, 120.50 AED, equals its single item of 120.50.
        AmountBoxControls amounts = new AmountBoxControls(new BigDecimal("120.50"), "AED");
        amounts.addItem("item-1", "Shoes", new BigDecimal("120.50"), "");
        // The same builder is reused, with the amount box added, for the complete request.
        client.startSamsungPay(builder.addAmountBoxControl(amounts).build(), listener);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Code 9020 comes with the wallet's error text embedded in the message.
        assertEquals("9020", failure.get().getErrorCode());
        assertEquals("errorCode: 0 , errorMessage: UNKNOWN_ERROR ", failure.get().getErrorMessage());
    }

    /** A wallet answer without the 3DS object is reported as a failure, so the payer is not left waiting. */
    @Test
    public void aWalletAnswerWithoutThreeDSecureDataIsReportedAsAFailure() {
        AtomicReference<MafPayError> failure = new AtomicReference<>();
        SamsungResultListener listener = failureInto(failure);
        // Kotlin function types called from Java must return kotlin.Unit. The JSON "{}" carries no
        // 3DS object, so onSuccess reports code 9020 instead of finishing.
        new SamsungTransactionInfoListener(listener, (cardInfo, sheet) -> kotlin.Unit.INSTANCE).onSuccess(null, "{}", null);
        assertEquals("9020", failure.get().getErrorCode());
    }

    /** A result listener that keeps the failure it is told of. */
    private static SamsungResultListener failureInto(AtomicReference<MafPayError> failure) {
        // Success is ignored, since these tests only look for a failure.
        return new SamsungResultListener() {
            @Override
            public void onSuccess(SamsungPayPayment samsungPayPayment) {
            }

            @Override
            public void onFailure(MafPayError mafpayError) {
                failure.set(mafpayError);
            }
        };
    }
}
