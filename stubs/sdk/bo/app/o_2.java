// Stand-in for a Braze SDK internal class (bo.app, not served by any registry): the location
// manager. a_4 is the app context, c the SDK's settings, d the device's location manager, e_4 the
// providers the SDK may use; a(location) records a fix (kept in recorded), a(provider) asks the
// provider for one fix; f holds its helpers, g is how old (ms) a last known fix may be.
package bo.app;

import android.content.Context;
import android.location.LocationManager;

import com.appboy.enums.LocationProviderName;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.braze.endpoint.configuration.AppConfigurationProvider;

public class o_2 {
    public static final b f = new b();
    public static final long g = 10L * 60L * 1000L;
    public final Context a_4;
    public final AppConfigurationProvider c;
    public final LocationManager d;
    public final EnumSet<LocationProviderName> e_4 = EnumSet.of(LocationProviderName.PASSIVE, LocationProviderName.NETWORK);
    public final List<n_2> recorded = new ArrayList<>();
    public final List<String> requestedProviders = new ArrayList<>();

    public o_2(Context context, AppConfigurationProvider settings) {
        this.a_4 = context;
        this.c = settings;
        this.d = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void a(n_2 location) {
        recorded.add(location);
    }

    public void a(String provider) {
        requestedProviders.add(provider);
    }

    public static final class b {
    }
}
