/*
 * Runnable that holds one result (status, reason code and extras) and delivers it to the request's
 * resultCallback whenever it is run, so the delivery can be handed to any executor or handler.
 */
package connection.stub;

import android.os.Bundle;

public final class ResultNotifier implements Runnable {
    public final ServiceCall request;
    public final ErrorCode status;
    public final int reasonCode;
    public final Bundle extras;

    @Override
    public final void run() {
        this.request.resultCallback.onResult(this.status, this.reasonCode, this.extras);
    }

    public ResultNotifier(ServiceCall request, ErrorCode status, int reasonCode, Bundle extras) {
        this.request = request;
        this.status = status;
        this.reasonCode = reasonCode;
        this.extras = extras;
    }
}
