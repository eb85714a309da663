/*
 * Launches the app's manifest launcher under Robolectric with native graphics, so views really
 * draw, then lets it run on its own. It then prints the visible texts of the launcher's window and
 * of any dialog still showing. Last, it draws both into a PNG.
 */
package app.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app through its manifest launcher under Robolectric, against
 * the stand-in backend on loopback, lets it run its own flow for a few seconds, then prints the texts the
 * screen shows and writes target/start.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // try-with-resources closes the backend even when the launch, drawing or file writing
        // throws.
        try (StandInBackend backend = StandInBackend.start()) {
            AppRun.pointAt(backend);
            Context context = RuntimeEnvironment.getApplication();
            Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ActivityController<Activity> controller = Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup();
            // The start.seconds system property sets the run time, 5 by default; for example,
            // -Dstart.seconds=8 gives 8000 ms. The condition never holds, so the looper runs for
            // the full time.
            AppRun.runFor(Integer.getInteger("start.seconds", 5) * 1000L);
            Activity activity = controller.get();
            View screen = activity.getWindow().getDecorView();
            // The latest dialog created in the process, which may already be dismissed; hence the
            // isShowing checks before it is printed or drawn.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("== screen: " + activity.getClass().getName());
            AppRun.texts(screen).forEach(text -> System.out.println("  " + text));
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog on top:");
                AppRun.texts(dialog.getWindow().getDecorView()).forEach(text -> System.out.println("  " + text));
            }
            // A relative path, so it resolves against the working directory the run starts in.
            File png = new File("target/start.png");
            // With no showing dialog, only the screen is drawn; otherwise the dialog's window is
            // drawn centred over a dimmed screen.
            AppRun.screenshot(screen, dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, png);
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }
    }
}
