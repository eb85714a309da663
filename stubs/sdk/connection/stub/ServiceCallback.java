// Stand-in for the Samsung Pay SDK's internal status listener (not served by any registry): what
// is given a call's code and extras on success or failure.
package connection.stub;

import android.os.Bundle;

public interface ServiceCallback {
    void onSuccess(int code, Bundle extras);

    void onFail(int errorCode, Bundle extras);
}
