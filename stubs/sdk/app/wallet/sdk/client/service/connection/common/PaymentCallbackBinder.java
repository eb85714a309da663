// Stand-in for the Samsung Pay SDK's binder interface of the payment callback (the SDK is not
// served); Stub is its local binder.
package app.wallet.sdk.client.service.connection.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PaymentCallbackBinder extends IInterface, PaymentCallback {
    abstract class Stub extends Binder implements PaymentCallbackBinder {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
