package com.landerel.maf.screens.norlemex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.injection.AppState;
import app.norlemex.NorleMexFragment;
import app.start.AppRun;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store-of-the-future page shows the store's "how it works" steps in a pager. */
@RunWith(RobolectricTestRunner.class)
public class HowItWorksTest {

    private StandInBackend backend;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private Fragment top() {
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Test
    public void theHowItWorksPagerShowsTheStoreSteps() {
        Store scanAndGo = null;
        // Keeps the last store with a matching id; scanAndGo stays null if the carousel holds no
        // such store.
        for (Store store : AppState.INSTANCE.getHomeContainer().getStoresCarousel()) {
            if ("205".equals(store.getId())) {
                scanAndGo = store;
            }
        }
        home.openStoreDetailFragment(R.id.home, scanAndGo);
        // Waits for the fragment's view as well, since the pager is looked up in it on the next
        // line.
        assertTrue(AppRun.await(() -> top() instanceof NorleMexFragment && top().getView() != null, 5_000));
        ViewPager2 pager = top().getView().findViewById(R.id.sotfHowItWorksPager);
        // Two adapter items, one per step; each step's text is awaited because pages bind after
        // layout.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue(AppRun.await(() -> AppRun.viewWithText(pager, "Scan the QR code on a product.") != null, 5_000));
        // Jumps to the second page without smooth scrolling, so there is no animation to wait out
        // before it binds.
        pager.setCurrentItem(1, false);
        assertTrue(AppRun.await(() -> AppRun.viewWithText(pager, "Add it to your bag and pay at the till.") != null, 5_000));
    }
}
