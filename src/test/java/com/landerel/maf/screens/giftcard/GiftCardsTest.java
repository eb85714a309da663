package com.landerel.maf.screens.giftcard;

import android.os.Looper;

import com.belongi.citycenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.giftcard.balancequery.BalanceQueryFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job G1: the mall's gift-cards link loads the mall's cards into a pager; its button opens the balance query. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardsTest extends HomeTestBase {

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
