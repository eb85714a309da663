/*
 * Adapts ServiceCall's ready callback to a ReadyTarget: once a stub is ready it calls notifyReady,
 * ignoring both the stub and the request.
 */
package connection.stub;

import android.content.pm.PackageManager;
import android.os.IInterface;

public final class StubReadyAdapter implements ServiceCall.ReadyCallback {
    public final ReadyTarget target;

    @Override
    public final void onReady(IInterface stub, ServiceCall request) throws PackageManager.NameNotFoundException {
        this.target.notifyReady();
    }

    public StubReadyAdapter(ReadyTarget target) {
        this.target = target;
    }
}
