package app.home.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.landerel.maf.screens.categorylist.CategoryListFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppState;
import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed's dining row: "find restaurants" opens the mall's category named Dining (DiningCategoryClickListener). */
@RunWith(RobolectricTestRunner.class)
public class HomeDiningTest {

    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        backend.close();
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void findRestaurantsOpensTheDiningCategory() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertTrue(AppRun.await(() -> shown(home.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        View feed = shown(home.getSupportFragmentManager(), HomeFragment.class).requireView();
        RecyclerView list = feed.findViewById(R.id.recyclerHome);
        int[] next = {0};
        View[] button = {null};
        assertTrue(AppRun.await(() -> {
            button[0] = feed.findViewById(R.id.btn_find_restaurants);
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (button[0] == null && count > 0) {
                list.scrollToPosition(next[0]++ % count);
            }
            return button[0] != null;
        }, 10_000));
        button[0].performClick();
        assertTrue(AppRun.await(() -> shown(home.getSupportFragmentManager(), CategoryListFragment.class) != null, 5_000));
        assertEquals("Dining", shown(home.getSupportFragmentManager(), CategoryListFragment.class).rootCategory.getName());
    }
}
