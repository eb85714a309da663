// Stand-in for the Samsung Pay SDK's internal request loop (not served by any registry), the
// handler callback of a StubBase: each message 0 takes the next waiting request and runs its ready
// callback against the bound service; a failure is reported to the request.
package connection.stub;

import android.os.Handler;
import android.os.Message;

public class CardsSubscriber implements Handler.Callback {
    private final StubBase<?> stubBase;

    public CardsSubscriber(StubBase<?> stubBase) {
        this.stubBase = stubBase;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) return false;
        ServiceCall request;
        synchronized (stubBase.lock) {
            request = stubBase.pendingRequests.poll();
        }
        if (request == null) return true;
        try {
            if (request.readyCallback != null) request.readyCallback.execute(stubBase.stub, request);
        } catch (Exception e) {
            request.notifyResult(ErrorCode.REMOTE_EXCEPTION, -1, null);
        }
        return true;
    }
}
