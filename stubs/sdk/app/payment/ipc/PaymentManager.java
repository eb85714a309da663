// Stand-in for the Samsung Pay SDK's payment manager under this readable name (the SDK is not
// served): the partner's info its calls carry (from SpaySdk), the connection to the Samsung Pay
// payment service, the API level that service reports, the failure callback, the listener told of
// a custom sheet's card changes and outcome, the sheet update sent while the sheet is open, and the
// binder-side wrappers it hands the Samsung Pay service (the service-call subscriber, told of a
// call's outcome, and the payment-callback wrapper, which hands each payment result on to the
// app's callback).
package app.payment.ipc;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;

import java.util.concurrent.atomic.AtomicReference;

import app.wallet.sdk.client.service.connection.common.PaymentCallback;
import app.wallet.sdk.client.service.connection.common.PaymentCallbackBinder;
import connection.stub.ErrorCode;
import connection.stub.PartnerInfo;
import connection.stub.ServiceCall;
import connection.stub.SpaySdk;
import connection.stub.StubBase;
import sheet.control.ControlSheet;

public class PaymentManager extends SpaySdk {
    /** The API level the payment service reports once bound; unset until then. */
    public final AtomicReference<String> serviceApiLevel = new AtomicReference<>();

    public PaymentManager(PartnerInfo partnerInfo) {
        super(null, partnerInfo);
    }

    @SuppressWarnings("unchecked")
    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
        stubBase = new StubBase.StubFactory().getOrCreateStub(context, "com.samsung.android.spay.sdk.v2.service.PaymentService", PaymentManagerFactory.INSTANCE);
    }

    /** Sends the changed sheet to the open payment sheet; the service's refusal is thrown. */
    public void updateSheet(ControlSheet sheet) {
        ServiceCall request = new ServiceCall(205, null);
        request.requestInfo = this;
        request.requestName = "updateSheet";
        request.readyCallback = new TransactionDetailsUpdater(sheet);
        request.resultCallback = ThrowingResultCallback.INSTANCE;
        stubBase.postRequest(request, SpaySdk.ApiVersion.LEVEL_1_3);
    }

    public interface FailureCallback {
        void onFailure(int errorCode, Bundle errorData);
    }

    public interface CustomSheetTransactionInfoListener extends FailureCallback {
        void onCardInfoUpdated(CardInfo cardInfo, ControlSheet customSheet);

        void onSuccess(CustomSheetPaymentInfo request, String response, Bundle extras);
    }

    public class ServiceCallSubscriber extends CardsSubscriber.Stub {
        public final ServiceCall call;

        public ServiceCallSubscriber(ServiceCall call) {
            this.call = call;
        }

        @Override
        public void onResult(int status, Bundle data) {
            if (call.resultCallback != null) call.resultCallback.onResult(ErrorCode.UNKNOWN, status, data);
        }
    }

    public class PaymentCallbackWrapper extends PaymentCallbackBinder.Stub {
        public final PaymentCallback callback;

        public PaymentCallbackWrapper(PaymentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String response, Bundle extras) {
            callback.onSuccess(response, extras);
        }

        @Override
        public void onFailure(int errorCode, Bundle errorData) {
            callback.onFailure(errorCode, errorData);
        }
    }
}
