/*
 * Success callback for a geofence removal task. It deletes each obsolete id from the
 * SharedPreferences returned by l1.a_4.b(context) and logs each removal at verbose level. The
 * removals are committed together in one edit.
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

public final class GeofenceRemovalSuccessListener implements OnSuccessListener  {

    public final Context context;
    public final List obsoleteGeofenceIds;
    @Override
    public final void onSuccess(final Object o) {
        final Context context = this.context;
        final List list = this.obsoleteGeofenceIds;
        final Void result = (Void) o;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(list, "$obsoleteGeofenceIds");
        BrazeLogger.brazelog(l1.a_4, null, null, l1.o.b);
        final SharedPreferences.Editor edit = l1.a_4.b(context).edit();
        final Iterator<String> iterator = (Iterator<String>) list.iterator();
        while (iterator.hasNext()) {
            final String str = iterator.next();
            // Removing an id that is not stored has no effect. These are the same kind of keys
            // GeofenceRegistrationSuccessListener writes, since both listeners obtain their
            // preferences from l1.a_4.b(context).
            edit.remove(str);
            BrazeLogger.brazelog(l1.a_4, BrazeLogger.Priority.V, null, new l1.n(str));
        }
        // The removals are written in one batch by apply(), which persists them asynchronously.
        edit.apply();
    }

    public GeofenceRemovalSuccessListener(final Context context, final List obsoleteGeofenceIds) {
        this.context = context;
        this.obsoleteGeofenceIds = obsoleteGeofenceIds;
    }
}
