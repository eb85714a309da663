package app.start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.auth0.android.provider.WebAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dranotix.core.sharedpreferences.AppPreferencesManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import app.home.services.ServiceAdapter;
import app.network.ApiClient;
import com.belongi.citycenter.R;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.profile.ProfileFragment;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for running the app under Robolectric against the stand-in backend. */
public final class AppRun {

    /** The home screens openHome started and closeHomes has not closed yet. */
    private static final List<ActivityController<HomeActivity>> openHomes = new ArrayList<>();

    private AppRun() {
    }

    /** Points the app's base-URL settings at the stand-in. */
    public static void pointAt(StandInBackend backend) {
        System.setProperty("citycenter.api.url", backend.baseUrl());
        System.setProperty("citycenter.gateway.url", backend.baseUrl());
        System.setProperty("citycenter.vms.url", backend.baseUrl() + "vms/");
        System.setProperty("citycenter.pms.url", backend.baseUrl() + "pms/");
        System.setProperty("citycenter.smbu.url", backend.baseUrl());
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        resetShopClient();
        resetAnimationClock();
    }

    /**
     * The shop SDK keeps its client (built once from citycenter.smbu.url), guest session and user token in
     * process-wide singletons, which outlive a test: each new backend starts them afresh.
     */
    private static void resetShopClient() {
        try {
            Field retrofit = ApiClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(null, null);
            Field container = SdkHolder.class.getDeclaredField("moduleContainer");
            container.setAccessible(true);
            container.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SdkHolder.INSTANCE.setSessionId(null);
        SdkHolder.INSTANCE.setClientId(null);
    }

    /**
     * Each test's clock starts again, but the main thread's animation clock (AnimationUtils) keeps the latest time an
     * earlier test read and, inside a frame, never goes back to the new clock: a scroller (OverScroller) started in a
     * frame would stand still until the new clock passed it. Read outside a frame, it takes the new clock's time.
     */
    private static void resetAnimationClock() {
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
    }

    @SuppressWarnings("unchecked")
    public static Class<Activity> launcherClass(Intent launcher) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
    }

    /** The first fragment of that type in the manager or else, in turn, in its added fragments' child managers. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        for (Fragment fragment : manager.getFragments()) {
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Runs the main looper (and lets the app's background threads work) until the condition holds. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Starts the app from its launcher as a returning user whose default mall is mallId, and returns the
     * intent the splash screen starts home with (null if it starts nothing within the timeout).
     */
    public static Intent launchWithDefaultMall(String mallId) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferencesManager(app).setPreferredBranchId(mallId);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null, 20_000);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the home screen with the intent the splash screen starts it with; closeHomes() closes it. */
    public static HomeActivity openHome(Intent launch) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        openHomes.add(home);
        return home.get();
    }

    /** Re-creates a home screen openHome started, as turning the phone does (its state saved, a new screen made from it); the new one. */
    public static HomeActivity recreateHome(HomeActivity home) {
        for (ActivityController<HomeActivity> open : openHomes) {
            if (open.get() == home) {
                open.recreate();
                return open.get();
            }
        }
        throw new AssertionError("not a home screen openHome started");
    }

    /**
     * Closes the home screens openHome started (call it after each test, before the backend stops): the screens'
     * timers (the permission dialog re-checks every 200 ms) stop with them instead of firing into later tests.
     */
    public static void closeHomes() {
        while (!openHomes.isEmpty()) {
            openHomes.remove(0).pause().stop().destroy();
        }
    }

    public static void runFor(long millis) {
        await(() -> false, millis);
    }

    /** The screen on top of the home tab's stack (null if none). */
    public static Fragment homeTop(FragmentActivity home) {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Sets one remote-config flag the way the remote config delivers it, keeping the others as they are. */
    public static void remoteFlag(String key, String value) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> flags = new HashMap<>();
        for (String each : remoteConfig.getKeysByPrefix("")) {
            flags.put(each, remoteConfig.getString(each));
        }
        flags.put(key, value);
        remoteConfig.setDefaultsAsync(flags);
    }

    /** The texts of the visible text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first visible view under the root whose text equals the given one, or null. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that handles taps (a list row). */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /**
     * A finger down and up on the middle of the view, through its window as a person's tap arrives, once the
     * 1 s guard between taps has passed; the view must be shown and enabled.
     */
    public static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("shown and enabled", view.isShown() && view.isEnabled());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** From the home screen, the Services tab, then a touch on the row with that title once scrolled to it. */
    public static void openService(HomeActivity home, String title) {
        touch(home.findViewById(R.id.services));
        assertTrue(await(() -> serviceRows(home) != null && serviceRows(home).getAdapter().getItemCount() > 0, 5_000));
        RecyclerView rows = serviceRows(home);
        List<ServiceAdapter.ServiceItem> services = ((ServiceAdapter) rows.getAdapter()).getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).getTitle().equals(title)) {
                rows.scrollToPosition(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View row = viewWithText(rows, title);
        assertNotNull(title + " is a row of " + texts(rows), row);
        touch(row);
    }

    /** From the home feed, its profile button, then, once the profile has settled, its entry with that id scrolled into sight and touched. */
    public static void openProfileEntry(HomeActivity home, int entry) {
        assertTrue(await(() -> homeTop(home) != null && homeTop(home).getView() != null
                && homeTop(home).requireView().findViewById(R.id.textHomeProfile) != null, 10_000));
        touch(homeTop(home).requireView().findViewById(R.id.textHomeProfile));
        assertTrue(await(() -> homeTop(home) instanceof ProfileFragment && homeTop(home).getView() != null, 10_000));
        // As a person waits for the profile to settle: its loyalty line loads late (points, an invitation or none) and moves the entries below.
        TextView loyalty = homeTop(home).requireView().findViewById(R.id.textSharePoints);
        assertTrue("the profile settles", await(() -> loyalty.isAttachedToWindow() && (!loyalty.isShown() || loyalty.length() > 0), 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View button = homeTop(home).requireView().findViewById(entry);
        ((ScrollView) homeTop(home).requireView().findViewById(R.id.scrollProfile)).scrollTo(0, button.getTop());
        touch(button);
    }

    /**
     * Runs body as on a device below API 33 (the SDK level set back to 32) with another app installed beside this one,
     * handing it that app's context.
     */
    public static void belowApi33BesideAnotherApp(Consumer<Context> body) throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        shadowOf(app.getPackageManager()).installPackage(other);
        Context otherApp = app.createPackageContext(other.packageName, 0);
        // A device grants the app the signature permission its manifest declares when it installs it.
        shadowOf(app).grantPermissions(app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            body.accept(otherApp);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The app's accounts (its AuthenticationManager), as its component hands them out. */
    public static AuthenticationManager accounts() {
        return ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
    }

    /** Logs out with the profile's button (from the home's profile button) and signs that user in, as on the same phone. */
    public static void signOutAndIn(HomeActivity home, String email) {
        openProfileEntry(home, R.id.buttonLogout);
        AuthenticationManager accounts = accounts();
        if (!await(() -> !accounts.isLoggedIn(), 5_000) && homeTop(home) instanceof ProfileFragment) {
            // As a person taps again when a late layout pass moved the button from under the first touch.
            touch(homeTop(home).requireView().findViewById(R.id.buttonLogout));
        }
        assertTrue("logged out", await(() -> !accounts.isLoggedIn(), 5_000));
        assertTrue(accounts.login(email, "Passw0rd!").blockingFirst());
    }

    private static RecyclerView serviceRows(HomeActivity home) {
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("services_container");
        List<Fragment> stack = tab == null ? null : tab.getChildFragmentManager().getFragments();
        return stack == null || stack.isEmpty() || stack.get(0).getView() == null ? null : stack.get(0).requireView().findViewById(R.id.recyclerServices);
    }

    /** The first view of that type in the tree under view (view itself included), or null. */
    public static <T extends View> T viewOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = viewOfType(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the screen, and a dialog centred over it, into a PNG. */
    public static void screenshot(View screen, View dialog, File png) throws IOException {
        int width = Math.max(screen.getWidth(), 1);
        int height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the hosted log-in page open: a browser that the package manager resolves for web links. */
    public static void installBrowser() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.chrome";
        browser.activityInfo.name = "Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
    }

    /** The hosted page the app hands to the browser: the Uri extra of the intent it started. */
    public static Uri hostedPage(Intent browserStep) {
        Uri page = null;
        Bundle extras = browserStep.getExtras();
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Uri) {
                page = (Uri) extras.get(key);
            }
        }
        assertNotNull(extras.toString(), page);
        return page;
    }

    /** Plays the hosted page: signs the given user in and hands the redirect back to the SDK. */
    public static boolean signInOnHostedPage(Uri page, String email) throws IOException {
        HttpURLConnection hosted = (HttpURLConnection) new URL(page.buildUpon()
                .appendQueryParameter("login_hint", email).build().toString()).openConnection();
        hosted.setInstanceFollowRedirects(false);
        assertEquals(302, hosted.getResponseCode());
        return WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(hosted.getHeaderField("Location"))));
    }
}
