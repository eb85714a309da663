// Stand-in for the Samsung Pay SDK's watch manager (not served by any registry): the SDK object whose requests are
// checked against the Samsung Pay watch plug-in instead of the phone app.
package connection.stub;

import android.content.Context;

public class WatchManager extends SpaySdk {
    public WatchManager(Context context, PartnerInfo partnerInfo) {
        super(context, partnerInfo);
    }
}
