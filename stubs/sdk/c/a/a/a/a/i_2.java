// Stand-in for a shrunk helper of OneTrust's consent SDK (not on Maven Central) that app.util.MiscHelpersKt calls:
// y answers whether the device has a connected network.
package c.a.a.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class i_2 {
    public boolean y(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
