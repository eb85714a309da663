/*
 * Translates a ServiceCall result into ServiceCallback calls: SPAY_VALIDITY_FAIL hands the code to
 * onSuccess, PARTNER_INFO_INVALID becomes onFail(-99), and any other status becomes onFail(-103).
 * The extras bundle is passed along as given.
 */
package connection.stub;

import android.os.Bundle;

public final class ResultCallbackAdapter implements ServiceCall.ResultCallback {
    public final ServiceCallback callback;

    @Override
    public final void onResult(ErrorCode status, int code, Bundle extras) {
        ServiceCallback target = this.callback;
        if (status == ErrorCode.SPAY_VALIDITY_FAIL) {
            target.onSuccess(code, extras);
        } else if (status == ErrorCode.PARTNER_INFO_INVALID) {
            target.onFail(-99, extras);
        } else {
            target.onFail(-103, extras);
        }

    }

    public ResultCallbackAdapter(ServiceCallback callback) {
        this.callback = callback;
    }
}
