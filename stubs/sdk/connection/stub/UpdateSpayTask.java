// Stand-in for the Samsung Pay SDK's update-page request (not served by any registry): once the request passes the
// validity checks, opens the app store's page of the Samsung Pay app (or its watch plug-in) so the user can update it.
package connection.stub;

import android.content.Intent;
import android.net.Uri;
import android.os.IInterface;

public class UpdateSpayTask implements ServiceCall.ReadyCallback {
    public final SpaySdk sdk;

    public UpdateSpayTask(SpaySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void execute(IInterface stub, ServiceCall request) {
        String spayPackage = new SpayPackageChecker(sdk.context, request.deviceCheckData).servicePackage;
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + spayPackage));
        sdk.context.startActivity(page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
