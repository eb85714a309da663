// Stand-in for the messaging SDK's (Braze) internal Firebase push-token registrar, copied under
// this short name: b_3 is the registration store (f4); the nested classes are its log lines.
package app.core;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;

public class e1 {
    public final Object b_3 = new f4();

    public static final class c implements Function0<String> {
        public final Task<?> task;

        public c(Task<?> task) {
            this.task = task;
        }

        @Override
        public String invoke() {
            return "Fetching the push token failed: " + task.getException();
        }
    }

    public static final class d implements Function0<String> {
        public final String token;

        public d(String token) {
            this.token = token;
        }

        @Override
        public String invoke() {
            return "Push token fetched: " + token;
        }
    }
}
