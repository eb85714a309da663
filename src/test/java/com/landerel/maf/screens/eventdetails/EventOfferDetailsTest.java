package com.landerel.maf.screens.eventdetails;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.injection.AppState;
import app.start.AppRun;
import com.landerel.maf.screens.events.MallEventsFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job F2: "read more" on an event of the events list opens its details, fetched again from the mall. */
@RunWith(RobolectricTestRunner.class)
public class EventOfferDetailsTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openEventDetails() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
        home.navigateToDeepLink("moe://events", "service");
        assertTrue(AppRun.await(() -> top() instanceof MallEventsFragment && top().getView() != null
                && top().getView().findViewById(R.id.textReadMore) != null, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.textReadMore));
        assertTrue(AppRun.await(() -> top() instanceof EventOfferDetailsFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), "Events") != null, 5_000));
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Test
    public void theDetailsAreFetchedAgainForTheEvent() {
        assertTrue(backend.requests().stream().anyMatch(r -> r.matches("GET /malls/ccm/events/[^/?]+")));
        assertNotNull(top().getView().findViewById(R.id.textShortDescription));
    }

    @Test
    public void favouringWhenLoggedOutAsksToLogInFirst() {
        View favorite = top().getView().findViewById(R.id.imageFavorite);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(favorite);
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") != null, 5_000));
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("/favorites")));
    }
}
