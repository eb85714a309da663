package app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.EnumSet;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Ends what a test opened, after every test: Robolectric calls Application.onTerminate when it tears each test's
 * application down, and robolectric.properties hands this shadow to every test. The activities still alive (built by
 * the test or started by the app) are paused, stopped and destroyed, with their fragments and the work those dispose;
 * dialogs still showing are dismissed; RxJava's schedulers are restarted, so that no timer or background task left
 * running (a screen's repeating re-check) posts into the next test's main looper. A request still under way when its
 * test ended (its backend stopped) fails into a flow already disposed: RxJava reports that as undeliverable on the
 * request's thread, where the crash reporter would end the whole test run, so such errors are only printed.
 */
@Implements(Application.class)
public class TestEndShadow extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(Stage.RESUMED))) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Stage stage : EnumSet.of(Stage.STARTED, Stage.PAUSED)) {
            for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                ReflectionHelpers.callInstanceMethod(activity, "performStop",
                        ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test end"));
            }
        }
        for (Stage stage : EnumSet.of(Stage.PRE_ON_CREATE, Stage.CREATED, Stage.STOPPED, Stage.RESTARTED)) {
            for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                instrumentation.callActivityOnDestroy(activity);
            }
        }
        Schedulers.shutdown();
        Schedulers.start();
        RxJavaPlugins.setErrorHandler(error -> {
            error.printStackTrace();
            if (!(error instanceof UndeliverableException)) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        });
    }
}
