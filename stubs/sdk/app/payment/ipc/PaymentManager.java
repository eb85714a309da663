// Stand-in for the Samsung Pay SDK's payment manager under this readable name (the SDK is not
// served): the partner's info its calls carry, the failure callback, and the binder-side wrappers
// it hands the Samsung Pay service (the service-call subscriber, told of a call's outcome, and the
// payment-callback wrapper, which hands each payment result on to the app's callback).
package app.payment.ipc;

import android.os.Bundle;

import app.wallet.sdk.client.service.connection.common.PaymentCallback;
import app.wallet.sdk.client.service.connection.common.PaymentCallbackBinder;
import connection.stub.ErrorCode2;
import connection.stub.PartnerInfo;
import connection.stub.ServiceCall;

public class PaymentManager {
    public final PartnerInfo partnerInfo;

    public PaymentManager(PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public interface FailureCallback {
        void onFailure(int errorCode, Bundle errorData);
    }

    public class ServiceCallSubscriber extends CardsSubscriber.Stub {
        public final ServiceCall call;

        public ServiceCallSubscriber(ServiceCall call) {
            this.call = call;
        }

        @Override
        public void onResult(int status, Bundle data) {
            if (call.resultCallback != null) call.resultCallback.onResult(ErrorCode2.UNKNOWN, status, data);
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
