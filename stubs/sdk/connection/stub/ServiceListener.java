// Stand-in for the Samsung Pay SDK's internal connection listener (not served by any registry).
package connection.stub;

import android.os.IBinder;

public interface ServiceListener {
    void onDisconnected(Payload.ConnectionInfo info);

    void onConnected(IBinder binder);
}
