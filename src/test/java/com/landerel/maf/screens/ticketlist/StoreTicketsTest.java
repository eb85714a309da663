/*
 * Robolectric test that opens the first store of the home entertainment carousel, checked to be
 * "Pixel Arcade", taps its "Book a ticket" button and checks that a listed ticket starts an
 * activity whose extras hold the ticket's booking URL. Setup waits up to 5 s for the booking
 * button and then for the ticket list fragment showing "VR experience", idling two seconds of
 * looper time before tapping.
 */
package com.landerel.maf.screens.ticketlist;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.data.usecases.stores.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store that sells tickets lists them from its booking button; a ticket opens its booking page. */
@RunWith(RobolectricTestRunner.class)
public class StoreTicketsTest extends HomeTestBase {

    @Before
    public void openTickets() throws Exception {
        Store arcade = AppState.INSTANCE.getHomeContainer().getEntertainmentCarousel().get(0);
        assertEquals("Pixel Arcade", arcade.getName());
        home.openStoreDetailFragment(R.id.home, arcade);
        assertTrue(AppRun.await(() -> text("Book a ticket") != null, 5_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Book a ticket"));
        assertTrue(AppRun.await(() -> top() instanceof TicketListFragment && text("VR experience") != null, 5_000));
    }

    private View text(String text) {
        // Null-safe while no fragment is on top or the top one has no view yet, so awaits can poll
        // it.
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void aTicketOpensItsBookingPage() {
        assertNotNull(text("Arcade day pass"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Arcade day pass"));
        // Gives the app half a second to start the booking activity after the tap.
        AppRun.runFor(500);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertNotNull(web);
        // Searches the extras' string form, so the check does not rest on any extra key; the
        // message shows the extras when it fails.
        assertTrue(String.valueOf(web.getExtras()), String.valueOf(web.getExtras()).contains("https://tickets.mall.example/ccm/207/day-pass"));
    }
}
