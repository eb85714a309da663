/*
 * Turns a service-call result callback into a PaymentManager failure callback. It passes on the
 * status and data bundle and drops the error code.
 */
package app.payment.ipc;

import android.os.Bundle;

import connection.stub.ErrorCode;
import connection.stub.ServiceCall;

public final class FailureCallbackAdapter implements ServiceCall.ResultCallback {

  public final PaymentManager.FailureCallback callback;

  public FailureCallbackAdapter(PaymentManager.FailureCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResult(ErrorCode errorCode, int status, Bundle data) {
    this.callback.onFailure(status, data);
  }
}
