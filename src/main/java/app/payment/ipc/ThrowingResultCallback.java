/*
 * A shared, stateless result callback that turns any result into an IllegalStateException carrying
 * the status and ignores the error code and data.
 */
package app.payment.ipc;

import android.os.Bundle;

import connection.stub.ErrorCode;
import connection.stub.ServiceCall;

public final class ThrowingResultCallback implements ServiceCall.ResultCallback {

    public static final ThrowingResultCallback INSTANCE = new ThrowingResultCallback();

    @Override
    public void onResult(ErrorCode errorCode, int status, Bundle data) {
        throw new IllegalStateException("Exception: " + status);
    }
}
