// Stand-in for the Samsung Pay SDK's internal service connection (not served by any registry):
// tryBind binds targetService in the Samsung Pay app and tells listener when the binder comes or
// goes; a bind the system refuses gives a ConnectionInfo, the outcome of a failed connection, which
// notifyBindResult hands the listener.
package connection.stub;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class Payload {
    public static final String SPAY_PACKAGE = "com.samsung.android.spay";
    public final Context context;
    public ServiceListener listener;
    public String targetService;
    public BindTask bindTask;
    public IBinder binder;
    public ServiceConnection connection;

    public Payload(Context context) {
        this.context = context;
    }

    public static class ConnectionInfo {
    }

    public synchronized boolean isBound() {
        return binder != null;
    }

    public ConnectionInfo tryBind() {
        final ServiceListener target = listener;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                synchronized (Payload.this) {
                    binder = service;
                }
                target.onConnected(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (Payload.this) {
                    binder = null;
                }
                target.onDisconnected(new ConnectionInfo());
            }
        };
        Intent intent = new Intent(targetService).setPackage(SPAY_PACKAGE);
        try {
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE) ? null : new ConnectionInfo();
        } catch (SecurityException e) {
            return new ConnectionInfo();
        }
    }

    public void notifyBindResult(ServiceListener target, ConnectionInfo info) {
        if (info != null) target.onDisconnected(info);
    }
}
