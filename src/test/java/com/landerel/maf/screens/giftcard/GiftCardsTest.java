package com.landerel.maf.screens.giftcard;

import android.os.Looper;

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
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job G1: the mall's gift-cards link loads the mall's cards into a pager; its button opens the balance query. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardsTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = Robolectric.buildActivity(HomeActivity.class, AppRun.launchWithDefaultMall("ccm")).setup().get();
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
    public void theGiftCardsLinkShowsTheMallsCardsAndOpensTheBalanceQuery() {
        home.navigateToDeepLink("moe://giftcards", "service");
        assertTrue(AppRun.await(() -> top() instanceof GiftCardsFragment && top().getView() != null
                && AppRun.viewWithText(top().getView(), "Dining gift card") != null, 5_000));
        assertTrue(backend.requests().contains("GET /malls/ccm/giftcards"));
        assertEquals(2, AppState.INSTANCE.getGiftCards().getValue().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().getView().findViewById(R.id.buttonBalanceQuery));
        assertTrue(AppRun.await(() -> top() instanceof BalanceQueryFragment, 5_000));
    }
}
