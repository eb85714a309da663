/*
 * Drives the shop activity from launch through three taps and checks each screen by polling it
 * with AppRun.await for up to ten seconds. It starts CalneDexActivity, waits for the Women
 * category and taps it, then waits for the Dresses row and taps it. It then reads the children
 * list: exactly one row, "View all", with the toolbar naming Dresses. Tapping that row must send a
 * product request for category 11 to the test backend and show "Linen midi dress".
 */
package com.dranotix.malls.features.calnedex.presentation.categories;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the shop's start: categories -> Women's tabs -> the Dresses row opens its children, headed by
 * "View all", which opens the products of Dresses.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenListTest extends ShopTestBase {

    @Test
    public void aSubCategoryRowListsItsChildrenAndViewAllOpensItsProducts() {
        // setup() takes the activity through create, start and resume, so its window and first
        // screen exist before the decor view is read.
        CalneDexActivity shop = Robolectric.buildActivity(CalneDexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalneDexActivity.class)).setup().get();
        View screen = shop.getWindow().getDecorView();
        // The boolean from await is what gets asserted, so a condition still false when its 10,000
        // ms limit runs out fails the test with this label.
        assertTrue("categories", AppRun.await(() -> AppRun.viewWithText(screen, "Women") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(screen, "Women"));
        assertTrue("sub-categories", AppRun.await(() -> AppRun.viewWithText(screen, "Dresses") != null, 10_000));
        // Two seconds of main-looper time run before the tap, so main-thread work queued by the
        // tabs can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(AppRun.viewWithText(screen, "Dresses"));

        // Position 0 has a view holder only once the list is bound and laid out, so this waits for
        // a first row, not just for the RecyclerView.
        assertTrue("children", AppRun.await(() -> {
            RecyclerView children = screen.findViewById(R.id.recyclerChildren);
            return children != null && children.findViewHolderForAdapterPosition(0) != null;
        }, 10_000));
        // The list is looked up again here because the one found inside the lambda was local to
        // the condition.
        RecyclerView children = screen.findViewById(R.id.recyclerChildren);
        assertEquals("Dresses has no children of its own: just its \"View all\" row", 1, children.getAdapter().getItemCount());
        View viewAll = children.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(AppRun.viewWithText(viewAll, "View all"));
        assertNotNull("the toolbar names the sub-category", AppRun.viewWithText(screen.findViewById(R.id.toolbarChildren), "Dresses"));

        AppRun.tap(viewAll);
        // The request log is the failure message. Any request that starts with the product path
        // and carries category=11 ends the wait.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().stream()
                .anyMatch(r -> r.startsWith("GET /smbu/v5/product") && r.contains("category=11")), 10_000));
        // The screen's texts are the failure message, so a timeout shows what appeared instead of
        // the product.
        assertTrue(AppRun.texts(screen).toString(), AppRun.await(() -> AppRun.viewWithText(screen, "Linen midi dress") != null, 10_000));
    }
}
