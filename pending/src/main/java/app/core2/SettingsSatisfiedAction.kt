package app.core2

import android.app.Activity
import android.location.Location

class SettingsSatisfiedAction(
        private val fetcher: LocationFetcher,
        private val activity: Activity,
        private val emitter: l.a.p_2<LocationResponse>
) : (i.n.a.c.m.h_2) -> Unit {
    /**
     * Emits to the emitter only through LastLocationListener. If the task is null, nothing is
     * emitted.
     */
    override fun invoke(response: i.n.a.c.m.h_2) {
        val client = fetcher.fusedLocationClient

        // Reads the last known location.
        val builder = i.n.a.c.g.j.h.r_2.a<i.n.a.c.l.k.t_2, Location>()
        builder.a_4 = i.n.a.c.m.q0(client)
        val task = client.d(0, builder.a())
        if (task != null) {
            val listener = LastLocationListener(fetcher, emitter)
            val taskImpl = task as i.n.a.c.t.k0<Location>
            val successListener = i.n.a.c.t.x<Location>(i.n.a.c.t.j_2.a, listener)
            taskImpl.b.a(successListener)
            // The listener is tied to this activity, not to the fetcher's weak reference.
            i.n.a.c.t.j0.j(activity).k(successListener)
            taskImpl.y()
        }
    }
}
