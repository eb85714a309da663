// Stand-in for the Samsung Pay SDK's SamsungPay object (not served by any registry): its requests go to the Samsung Pay
// app's SDK service through a StubBase; requestStatus asks the bound service for Samsung Pay's status and hands its
// answer to the request's ServiceCallback on the main thread.
package connection.stub;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

public class SamsungPay extends SpaySdk {

    @SuppressWarnings("unchecked")
    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
        stubBase = new StubBase.StubFactory().getOrCreateStub(context, "com.samsung.android.spay.sdk.v2.service.SamsungPayService", SamsungPayInterfaceFactory.INSTANCE);
    }

    public void requestStatus(IInterface service, ServiceCall request) throws RemoteException {
        Status status = ((SamsungPayService) service).sendRequest(partnerInfo);
        ServiceCallback listener = (ServiceCallback) request.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != null) listener.onSuccess(status.status, status.data);
            else listener.onFail(-103, null);
        });
    }
}
