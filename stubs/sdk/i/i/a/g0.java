package i.i.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/** Stand-in for an internal of the Cardinal Mobile 3-D Secure SDK (not served by any registry) that
 * com.quaritro.mafpay.cardinal.CardinalClient calls; no device data is collected and no challenge UI is shown. A task of the SDK on its own (daemon) thread j; d() prepares it, a(task) is what j runs. */
public abstract class g0 {
    public final ExecutorService j = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cardinal-task");
        thread.setDaemon(true);
        return thread;
    });

    public abstract void d() throws JSONException;

    protected abstract void run();

    public static Runnable a(g0 task) {
        return () -> {
            try {
                task.run();
            } finally {
                task.j.shutdown();
            }
        };
    }
}
