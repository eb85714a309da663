// Stand-in for the messaging SDK's (Braze) internal geofence manager, copied under this short
// name and served by no registry: a_4 is its single instance, b(context) the store of registered
// geofences, and the nested classes are the log lines its listeners write.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

public class l1 {
    public static final l1 a_4 = new l1();

    public SharedPreferences b(Context context) {
        return context.getSharedPreferences("com.braze.managers.geofences.storage", Context.MODE_PRIVATE);
    }

    public static final class b implements Function0<String> {
        public static final b b = new b();

        @Override
        public String invoke() {
            return "Geofences registered with Google Play services";
        }
    }

    public static final class c implements Function0<String> {
        public final int value;

        public c(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not removed: too many geofences (status %d)", value);
        }
    }

    public static final class d implements Function0<String> {
        public final int value;

        public d(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not removed: too many pending intents (status %d)", value);
        }
    }

    public static final class e implements Function0<String> {
        public final int value;

        public e(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not removed: geofencing unavailable (status %d)", value);
        }
    }

    public static final class f implements Function0<String> {
        public static final f b = new f();

        @Override
        public String invoke() {
            return "Geofences removed";
        }
    }

    public static final class g implements Function0<String> {
        public final int value;

        public g(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not removed: status %d", value);
        }
    }

    public static final class h implements Function0<String> {
        public static final h b = new h();

        @Override
        public String invoke() {
            return "Geofences not removed";
        }
    }

    public static final class n implements Function0<String> {
        public final String value;

        public n(String value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofence %s removed from storage", value);
        }
    }

    public static final class o implements Function0<String> {
        public static final o b = new o();

        @Override
        public String invoke() {
            return "Obsolete geofences removed from Google Play services";
        }
    }

    public static final class p implements Function0<String> {
        public final int value;

        public p(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not registered: too many geofences (status %d)", value);
        }
    }

    public static final class q implements Function0<String> {
        public final int value;

        public q(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not registered: too many pending intents (status %d)", value);
        }
    }

    public static final class r implements Function0<String> {
        public final int value;

        public r(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not registered: geofencing unavailable (status %d)", value);
        }
    }

    public static final class s implements Function0<String> {
        public static final s b = new s();

        @Override
        public String invoke() {
            return "Geofence registration returned success";
        }
    }

    public static final class t implements Function0<String> {
        public final int value;

        public t(int value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofences not registered: status %d", value);
        }
    }

    public static final class u implements Function0<String> {
        public static final u b = new u();

        @Override
        public String invoke() {
            return "Geofences not registered";
        }
    }

    public static final class w implements Function0<String> {
        public static final w b = new w();

        @Override
        public String invoke() {
            return "Single location update succeeded";
        }
    }

    public static final class x implements Function0<String> {
        public static final x b = new x();

        @Override
        public String invoke() {
            return "Single location update failed";
        }
    }

    public static final class z implements Function0<String> {
        public final com.braze.models.BrazeGeofence value;

        public z(com.braze.models.BrazeGeofence value) {
            this.value = value;
        }

        @Override
        public String invoke() {
            return String.format("Geofence %s stored", value.getId());
        }
    }
}
