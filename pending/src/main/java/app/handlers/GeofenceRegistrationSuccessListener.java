package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.l1;

import java.util.Iterator;
import java.util.List;
import i.g.r3.a0;
import i.n.a.c.t.f_2;
import o.t.c.m_2;

public final class GeofenceRegistrationSuccessListener implements f_2  {

    public final Context context;
    public final List newGeofencesToRegister;
    @Override
    public final void onSuccess(final Object o) {
        final Context context = this.context;
        final List list = this.newGeofencesToRegister;
        final Void result = (Void) o;
        m_2.g(context, "$context");
        m_2.g(list, "$newGeofencesToRegister");
        a0.d(a0.a_4, l1.a_4, null, null, false, l1.b.b, 7);
        final SharedPreferences.Editor edit = l1.a_4.b(context).edit();
        final Iterator<i.g.n3.a> iterator = (Iterator<i.g.n3.a>) list.iterator();
        while (iterator.hasNext()) {
            final i.g.n3.a geofence = iterator.next();
            // Each geofence is stored under key b, with the toString of a_4 as the value. A
            // repeated key in the list overwrites the earlier one in the same edit. All writes
            // commit together in one apply().
            edit.putString(geofence.b, geofence.a_4.toString());
            a0.d(a0.a_4, l1.a_4, a0.a.V, null, false, new l1.z(geofence), 6);
        }
        edit.apply();
    }

    public GeofenceRegistrationSuccessListener(final Context context, final List newGeofencesToRegister) {
        this.context = context;
        this.newGeofencesToRegister = newGeofencesToRegister;
    }
}
