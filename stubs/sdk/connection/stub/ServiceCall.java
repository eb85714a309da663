// Stand-in for the Samsung Pay SDK's internal service request (not served by any registry): its
// name and id, whether it needs the service bound and may not be sent twice, the partner info it
// carries (requestInfo: the SDK object, SpaySdk, that sends it), its parameters and payload (request), whether it is
// for the watch plug-in (deviceCheckData), the listener the service's answer goes to, the sheet type (1: custom sheet), the
// API level the service resolved, the callback run once the service is bound (readyCallback:
// onReady and execute are the two names the copied code gives it, each calling the other unless
// overridden) and the one given its result (resultCallback, through notifyResult on the main thread).
package connection.stub;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.IInterface;
import android.os.RemoteException;

public class ServiceCall {
    public ResultCallback resultCallback;
    public ReadyCallback readyCallback;
    public String requestName;
    public int requestId;
    public boolean needsConnection = true;
    public boolean checkDuplicate;
    public boolean deviceCheckData;
    public Object listener;
    public int sheetType;
    public RequestInfo requestInfo;
    public Object[] parameters;
    public Object request;
    public SpaySdk.ApiVersion resolvedApiVersion;

    public ServiceCall(int requestId, String requestName, PartnerInfo partnerInfo) {
        this.requestId = requestId;
        this.requestName = requestName;
        this.requestInfo = new RequestInfo(partnerInfo);
    }

    public ServiceCall(int requestId, Object listener) {
        this.requestId = requestId;
        this.listener = listener;
    }

    /** Delivers the result on the main thread through the first commit's ResultNotifier. */
    public void notifyResult(ErrorCode status, int code, Bundle extras) {
        if (resultCallback != null) new Handler(Looper.getMainLooper()).post(new ResultNotifier(this, status, code, extras));
    }

    public static class RequestInfo {
        public final PartnerInfo partnerInfo;

        public RequestInfo(PartnerInfo partnerInfo) {
            this.partnerInfo = partnerInfo;
        }
    }

    public interface ReadyCallback {
        default void onReady(IInterface stub, ServiceCall request) throws PackageManager.NameNotFoundException {
            try {
                execute(stub, request);
            } catch (RemoteException e) {
                request.notifyResult(ErrorCode.REMOTE_EXCEPTION, -1, null);
            }
        }

        default void execute(IInterface stub, ServiceCall request) throws RemoteException {
            try {
                onReady(stub, request);
            } catch (PackageManager.NameNotFoundException e) {
                request.notifyResult(ErrorCode.NAME_NOT_FOUND_EXCEPTION, -1, null);
            }
        }
    }

    public interface ResultCallback {
        void onResult(ErrorCode status, int code, Bundle extras);
    }
}
