/*
 * Tests the offers list inside a store's details screen, building on HomeTestBase, which supplies
 * the home activity and the top-of-stack lookup. openStore pushes the details and waits for its
 * call button; offersOf finds the offers fragment among the details' child fragments; assertWhole
 * measures a button against its drawn text. The offers test also checks the dial intent from the
 * call button, and that recreating the activity leaves the details without the offers child.
 * Native graphics mode gives real text measurement and a real screenshot.
 */
package com.landerel.maf.screens.offers;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offers of a store: from a store's details the user opens its offers, whose row buttons read whole, and calls about one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreOffersTest extends HomeTestBase {

    /**
     * Waits for the "Call store" text so the details have loaded before any tap.
     */
    private StoreDetailFullScreenFragment openStore(Store store) {
        home.openStoreDetailFragment(R.id.home, store);
        assertTrue(AppRun.await(() -> {
            Fragment top = top();
            return top instanceof StoreDetailFullScreenFragment && top.getView() != null
                    && AppRun.viewWithText(top.getView(), "Call store") != null;
        }, 5_000));
        // Taps within a second of the last accepted one are ignored; the test clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (StoreDetailFullScreenFragment) top();
    }

    /**
     * Returns null until the offers fragment is attached to the details' child manager, so it can
     * be polled.
     */
    private static OffersListFragment offersOf(Fragment store) {
        for (Fragment child : store.getChildFragmentManager().getFragments()) {
            if (child instanceof OffersListFragment) {
                return (OffersListFragment) child;
            }
        }
        return null;
    }

    /** Shown whole: at least as wide as its text (as drawn) and its padding, and inside its row. */
    private static void assertWhole(TextView button) {
        // Measures the text as displayed, after any transformation such as all caps, because the
        // plain text can be narrower than what is drawn.
        String text = (button.getTransformationMethod() == null ? button.getText()
                : button.getTransformationMethod().getTransformation(button.getText(), button)).toString();
        assertTrue(text + " shown", button.isShown());
        // For example, 12 px of padding on each side and 80 px of text need a width of at least
        // 104 px.
        assertTrue(text + " is " + button.getWidth() + " px wide",
                button.getWidth() >= button.getTotalPaddingLeft() + button.getPaint().measureText(text) + button.getTotalPaddingRight());
        // The button must also lie within its parent: left at 0 or more, and right no further than
        // the parent's width.
        assertTrue(text + " at " + button.getLeft() + ".." + button.getRight() + " inside its row " + ((View) button.getParent()).getWidth() + " px wide",
                button.getLeft() >= 0 && button.getRight() <= ((View) button.getParent()).getWidth());
    }

    @Test
    public void theStoresOffersOpenAndCallGoesToTheOffersNumber() throws Exception {
        StoreDetailFullScreenFragment details = openStore(AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0));
        AppRun.tap(AppRun.viewWithText(details.getView(), "Offers"));
        assertTrue(AppRun.await(() -> offersOf(details) != null && offersOf(details).getView() != null
                && AppRun.viewWithText(offersOf(details).getView(), "20% off new season") != null, 5_000));
        OffersListFragment offers = offersOf(details);
        assertNotNull(AppRun.viewWithText(offers.getView(), "URBAN THREADS OFFERS"));
        // An offer title from another store must not appear in this list.
        assertNull("only this store's offers", AppRun.viewWithText(offers.getView(), "Free dessert with any main"));
        View row = AppRun.viewWithText(offers.getView(), "20% off new season");
        // Climbs up from the title's view until an ancestor holds the navigate button; that
        // ancestor is taken as the offer's row.
        while (row.findViewById(com.belongi.citycenter.R.id.buttonNavigateToStore) == null) {
            row = (View) row.getParent();
        }
        // Saves the whole window to a file for inspection; nothing is asserted on the image.
        AppRun.screenshot(home.getWindow().getDecorView(), null, new File("target/screenshots/store-offers.png"));
        assertWhole(row.findViewById(com.belongi.citycenter.R.id.buttonAddToCalendar));
        assertWhole(row.findViewById(com.belongi.citycenter.R.id.buttonNavigateToStore));

        AppRun.tap(AppRun.viewWithText(offers.getView(), "Call"));
        // The call button starts a dial intent, which is read from the shadow's queue of started
        // activities rather than run.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 000 0251", dial.getDataString());

        // The phone turned with the offers open: the offers, made again without their list, close on the store's details.
        home = AppRun.recreateHome(home);
        // Allows ten seconds, since the recreated activity has to rebuild the details screen
        // before the Offers entry shows again.
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && top().getView() != null
                && offersOf(top()) == null && AppRun.viewWithText(top().getView(), "Offers") != null, 10_000));
    }

    @Test
    public void aStoreWithoutOffersHasNoOffersEntry() {
        StoreDetailFullScreenFragment details = openStore(AppState.INSTANCE.getHomeContainer().getEntertainmentCarousel().get(1));
        // The second entertainment store is expected to be "208", which keeps the check tied to
        // that fixture store.
        assertEquals("208", details.getArguments().<Store>getParcelable("KEY_STORE").getId());
        assertNull(AppRun.viewWithText(details.getView(), "Offers"));
        assertNull(offersOf(details));
    }
}
