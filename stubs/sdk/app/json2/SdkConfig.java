// Stand-in for the Tealium Kotlin SDK's internal configuration (copied into the first commit under
// this package and served by no registry): the application the SDK runs in.
package app.json2;

import android.app.Application;

public class SdkConfig {
    public final Application application;

    public SdkConfig(Application application) {
        this.application = application;
    }
}
