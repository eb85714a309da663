package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.l1;

import java.util.Iterator;
import java.util.List;
import i.g.r3.a0;
import i.n.a.c.t.f_2;
import o.t.c.m_2;

public final class GeofenceRemovalSuccessListener implements f_2  {

    public final Context context;
    public final List obsoleteGeofenceIds;
    @Override
    public final void onSuccess(final Object o) {
        final Context context = this.context;
        final List list = this.obsoleteGeofenceIds;
        final Void result = (Void) o;
        m_2.g(context, "$context");
        m_2.g(list, "$obsoleteGeofenceIds");
        a0.d(a0.a_4, l1.a_4, null, null, false, l1.o.b, 7);
        // Each obsolete id is removed as a key from the preferences returned by b(context). All
        // removals commit together in one apply(). An empty list applies an empty edit.
        final SharedPreferences.Editor edit = l1.a_4.b(context).edit();
        final Iterator<String> iterator = (Iterator<String>) list.iterator();
        while (iterator.hasNext()) {
            final String str = iterator.next();
            edit.remove(str);
            a0.d(a0.a_4, l1.a_4, a0.a.V, null, false, new l1.n(str), 6);
        }
        edit.apply();
    }

    public GeofenceRemovalSuccessListener(final Context context, final List obsoleteGeofenceIds) {
        this.context = context;
        this.obsoleteGeofenceIds = obsoleteGeofenceIds;
    }
}
