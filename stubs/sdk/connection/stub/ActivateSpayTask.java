// Stand-in for the Samsung Pay SDK's activation request (not served by any registry): once the request passes the
// validity checks, opens the Samsung Pay app (or its watch plug-in) so the user can finish setting it up.
package connection.stub;

import android.content.Intent;
import android.os.IInterface;

public class ActivateSpayTask implements ServiceCall.ReadyCallback {
    public final SpaySdk sdk;

    public ActivateSpayTask(SpaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void execute(IInterface stub, ServiceCall request) {
        String spayPackage = new SpayPackageChecker(sdk.context, request.deviceCheckData).servicePackage;
        Intent launch = sdk.context.getPackageManager().getLaunchIntentForPackage(spayPackage);
        if (launch != null) sdk.context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
