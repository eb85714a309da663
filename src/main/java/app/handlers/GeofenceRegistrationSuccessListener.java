/*
 * Success callback for a geofence registration task. It records each newly registered geofence in
 * the SharedPreferences returned by l1.a_4.b(context). Each geofence is stored under its id, with
 * its forJsonPut() JSON as the string value, and logged at verbose level. All the writes are
 * committed together in one edit.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.l1;

import java.util.Iterator;
import java.util.List;
import com.braze.support.BrazeLogger;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceRegistrationSuccessListener implements OnSuccessListener  {

    public final Context context;
    public final List newGeofencesToRegister;
    @Override
    public final void onSuccess(final Object o) {
        final Context context = this.context;
        final List list = this.newGeofencesToRegister;
        final Void result = (Void) o;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(list, "$newGeofencesToRegister");
        BrazeLogger.brazelog(l1.a_4, null, null, l1.b.b);
        final SharedPreferences.Editor edit = l1.a_4.b(context).edit();
        final Iterator<com.braze.models.BrazeGeofence> iterator = (Iterator<com.braze.models.BrazeGeofence>) list.iterator();
        while (iterator.hasNext()) {
            final com.braze.models.BrazeGeofence geofence = iterator.next();
            // An id already present is overwritten, so registering the same geofence again
            // replaces its stored JSON.
            edit.putString(geofence.getId(), geofence.forJsonPut().toString());
            BrazeLogger.brazelog(l1.a_4, BrazeLogger.Priority.V, null, new l1.z(geofence));
        }
        // apply() commits the whole batch in one asynchronous write. An empty list still applies
        // an empty edit.
        edit.apply();
    }

    public GeofenceRegistrationSuccessListener(final Context context, final List newGeofencesToRegister) {
        this.context = context;
        this.newGeofencesToRegister = newGeofencesToRegister;
    }
}
