package connection.stub;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.payment.ipc.FailureCallbackAdapter;
import app.payment.ipc.PaymentManager;
import app.payment.ipc.PaymentManagerFactory;
import app.payment.ipc.PaymentRequestTask;
import app.wallet.sdk.client.service.connection.common.CardInfo2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment SDK's Samsung Pay: an in-app payment request posted through the copied
 * SDK connection (StubBase) runs its validity checks first; with no Samsung Pay app, or one whose signature is not
 * the system's, it ends in the SDK's "not supported" answer (status 0) and never binds.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungPayStubTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Posts an in-app payment and returns the failure status and reason the payment callback gets. */
    @SuppressWarnings("unchecked")
    private int[] pay() {
        Bundle data = new Bundle();
        data.putString("PartnerServiceType", SpaySdk.ServiceType.INAPP_PAYMENT.toString());
        ServiceCall call = new ServiceCall(204, "startInAppPay", new PartnerInfo("merchant-service", data));
        int[] failure = {Integer.MIN_VALUE, 0};
        call.resultCallback = new FailureCallbackAdapter((code, extras) -> {
            failure[0] = code;
            failure[1] = extras.getInt("errorReason");
        });
        call.readyCallback = new PaymentRequestTask(new PaymentManager(call.requestInfo.partnerInfo), new CardInfo2[0], null);
        StubBase<?> stub = new StubBase.StubFactory().getOrCreateStub(app, "com.samsung.android.spay.sdk.v2.service.PaymentService", PaymentManagerFactory.INSTANCE);
        stub.postRequest(call, SpaySdk.ApiVersion.parse("1.3"));
        shadowOf(Looper.getMainLooper()).idle();
        return failure;
    }

    @Test
    public void paymentWithoutSamsungPayAppIsNotSupported() {
        int[] failure = pay();
        assertEquals(0, failure[0]);
        assertEquals(-350, failure[1]);
    }

    @Test
    public void samsungPayAppWithoutTheSystemSignatureFailsTheIntegrityCheck() {
        PackageInfo spay = new PackageInfo();
        spay.packageName = "com.samsung.android.spay";
        spay.versionCode = 300000000;
        spay.applicationInfo = new ApplicationInfo();
        spay.applicationInfo.packageName = spay.packageName;
        spay.applicationInfo.metaData = new Bundle();
        spay.applicationInfo.metaData.putString("spay_sdk_api_level", "2.17");
        shadowOf(app.getPackageManager()).installPackage(spay);

        int[] failure = pay();
        assertEquals(0, failure[0]);
        assertEquals(-360, failure[1]);
    }
}
