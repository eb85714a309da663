// Stand-in for the Samsung Pay SDK's binder interface through which the service reports a call's
// outcome (the SDK is not served): onResult(status, data); Stub is the local binder of it.
package app.payment.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface CardsSubscriber extends IInterface {
    void onResult(int status, Bundle data);

    abstract class Stub extends Binder implements CardsSubscriber {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
