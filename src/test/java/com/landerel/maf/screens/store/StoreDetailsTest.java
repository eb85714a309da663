/*
 * Robolectric tests that open the home activity for mall ccm, open the first store in the home
 * stores carousel, and check its detail page. Setup waits until the page shows Level 1, so every
 * test starts with StoreDetailFullScreenFragment last in the home_container's child stack. The
 * tests check that the details are requested and shown, that call store starts a dial intent, and
 * that the heart goes through the log-in sheet and hosted sign-in before a favourite is posted.
 * top() and text() read whatever fragment is last in that stack at call time.
 */
package com.landerel.maf.screens.store;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store picked on the home screen opens its details, loaded from the backend, with the store's status; the
 * user can call it and, once logged in from the log-in sheet that the heart opens, favour it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a tall screen lays out every row of the page
public class StoreDetailsTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openStore() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // The sign-in domain points at the backend so the heart test's login reaches it;
        // stopBackend clears it.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        Store store = AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0);
        // The first carousel store must be id 201, which the request path and texts below rely on.
        assertEquals("201", store.getId());
        // R here is androidx.appcompat's, so R.id.home is that library's id; app ids elsewhere are
        // written with the full package.
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment
                && text("Level 1") != null, 5_000));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment top() {
        // The last fragment in the home container's child manager is treated as the top; null when
        // the stack is empty.
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private View text(String text) {
        // Returns null while the fragment has no view yet, so await conditions get false instead
        // of an exception.
        View view = top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void theStoresDetailsComeFromTheBackend() {
        // The details request uses the v2 path with the store's id.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /v2/malls/ccm/stores/201")), 5_000));
        assertTrue(AppRun.await(() -> text("Urban Threads on Level 1 of Mirdif Mall.") != null, 5_000));
        assertNotNull(text("Urban Threads"));
        assertNotNull("the store's status", text("New store"));
    }

    @Test
    public void callingTheStoreOpensTheDiallerWithItsNumber() {
        // Advances the main looper's clock two seconds so the page settles before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Call store"));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 000 0201", dial.getDataString());
    }

    @Test
    public void theHeartAsksToLogInAndThenFavoursTheStore() throws Exception {
        AppRun.installBrowser();
        View heart = top().requireView().findViewById(com.belongi.citycenter.R.id.imageFavorite);
        assertTrue(heart.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(heart);
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") != null
                && home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog").getView() != null, 5_000));
        SystemClock.sleep(2_000);
        AppRun.tap(home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog").requireView()
                .findViewById(com.belongi.citycenter.R.id.buttonLogIn));
        // Log in starts an activity for the hosted sign-in page, which signInOnHostedPage
        // completes for the account.
        assertTrue(AppRun.await(() -> shadowOf(home).peekNextStartedActivity() != null, 5_000));
        assertTrue(AppRun.signInOnHostedPage(AppRun.hostedPage(shadowOf(home).getNextStartedActivity()), "sam@example.com"));

        // After sign-in the favourite is posted without another tap on the heart.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("POST /malls/ccm/user/favorites")), 10_000));
        // The presenter's store must end up flagged as favourite, which is read straight from the
        // fragment's presenter.
        assertTrue(AppRun.await(() -> ((StoreDetailFullScreenFragment) top()).presenter.getStore().isFavorite(), 5_000));
    }
}
