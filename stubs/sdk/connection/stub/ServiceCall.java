// Stand-in for the Samsung Pay SDK's internal service request (not served by any registry): the
// callback told when the SDK's service is bound (ReadyCallback) and the one given the request's
// result (resultCallback).
package connection.stub;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IInterface;

public class ServiceCall {
    public ResultCallback resultCallback;

    public interface ReadyCallback {
        void onReady(IInterface stub, ServiceCall request) throws PackageManager.NameNotFoundException;
    }

    public interface ResultCallback {
        void onResult(ErrorCode2 status, int code, Bundle extras);
    }
}
