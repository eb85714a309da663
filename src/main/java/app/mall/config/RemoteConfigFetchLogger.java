/*
 * Logs each completed task at debug level through Timber, adding a second line when the task
 * succeeded. It keeps no state, so one shared instance serves every caller.
 */
package app.mall.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public final class RemoteConfigFetchLogger implements OnCompleteListener {
    public static final RemoteConfigFetchLogger INSTANCE = new RemoteConfigFetchLogger();

    @Override
    public final void onComplete(Task task) {
        Timber.Tree tree = Timber.asTree();
        // Every completion is logged here, whether it failed, succeeded or was cancelled.
        tree.d("fetchAndActivate: " + task, new Object[0]);
        if (task.isSuccessful()) {
            tree.d("fetchAndActivate isSuccessful: " + task);
        }
    }
}
