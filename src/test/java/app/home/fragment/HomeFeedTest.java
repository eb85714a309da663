/*
 * Robolectric tests of the mall home feed. The first test starts at the launcher activity and goes
 * through the permissions dialog, the mall picker and the set-as-default dialog. It then builds
 * the HomeActivity the splash asked for and checks the events and the shopping carousel in the
 * feed. Two tests feed JSON:API home-container documents straight through the converter to check
 * carousel order and empty lists. The last scrolls the feed to the find-restaurants button and
 * follows it to the Dining category and its store list. Each test gets a fresh backend that the
 * app is pointed at, and a cleared mall choice.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.landerel.maf.screens.categorylist.CategoryListFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import com.landerel.maf.screens.homescreen.map.permissionsDialog.PermissionsDialog;
import com.landerel.maf.screens.midaren.MallListDialogFragment;
import com.landerel.maf.screens.storelist.StoreListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppState;
import app.mall.picker.SetDefaultMallDialog;
import app.start.AppRun;
import standin.StandInBackend;

import com.landerel.maf.data.network.schemas.HomeContainerSchema;
import com.landerel.maf.data.usecases.stores.Store;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moe.banana.jsonapi2.JsonApiConverterFactory;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After the splash and the mall picker, the home tab shows the mall's home feed from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A new server is started for every test, so its request log only holds calls made by that
     * test.
     */
    private StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // AppState.INSTANCE lives for the whole process, so without this a mall chosen in an
        // earlier test would carry over and the launch could skip the picker.
        AppState.INSTANCE.setSelectedMall(null);
    }

    @After
    public void stopBackend() {
        // Home screens opened by the test are closed while the server still answers, and only then
        // is the server shut.
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void theHomeTabShowsTheMallsHomeFeed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test starts whichever activity
        // the manifest marks as the launcher rather than naming a class.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume before the first fragment
        // lookup.
        FragmentActivity splash = (FragmentActivity) Robolectric.buildActivity(AppRun.launcherClass(launcher), launcher).setup().get();
        FragmentManager splashFragments = splash.getSupportFragmentManager();
        // await polls the condition for up to the given milliseconds and returns whether it came
        // true. The first launch waits the longest here, up to 30 s.
        assertTrue(AppRun.await(() -> AppRun.shown(splashFragments, PermissionsDialog.class) != null, 30_000));
        AppRun.shown(splashFragments, PermissionsDialog.class).requireView().findViewById(R.id.buttonContinue).performClick();
        assertTrue(AppRun.await(() -> AppRun.shown(splashFragments, MallListDialogFragment.class) != null, 5_000));
        MallListDialogFragment picker = AppRun.shown(splashFragments, MallListDialogFragment.class);
        // Waits for the mall list to fill. Unlike the other waits, its result is not asserted.
        AppRun.await(() -> AppRun.viewWithText(picker.requireView(), "Mirdif Mall") != null, 2_000);
        AppRun.tap(AppRun.viewWithText(picker.requireView(), "Mirdif Mall"));
        picker.requireView().findViewById(R.id.buttonContinue).performClick();
        // The set-as-default dialog is a child of the picker, so it is looked up in the picker's
        // child fragment manager, not the activity's.
        assertTrue(AppRun.await(() -> AppRun.shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class) != null, 5_000));
        AppRun.shown(picker.getChildFragmentManager(), SetDefaultMallDialog.class).requireView().findViewById(R.id.buttonSetAsDefault).performClick();

        // The splash does not host the home screen: it starts HomeActivity by intent. Robolectric
        // records that intent instead of launching it, so the test checks its target and builds
        // the activity itself with openHome.
        assertTrue(AppRun.await(() -> shadowOf(splash).peekNextStartedActivity() != null, 10_000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = AppRun.openHome(home);

        assertTrue("the home feed is shown", AppRun.await(() -> AppRun.shown(activity.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        View feed = AppRun.shown(activity.getSupportFragmentManager(), HomeFragment.class).requireView();
        assertTrue("the mall's events are listed", AppRun.await(() -> AppRun.viewWithText(feed, "Winter Festival") != null, 5_000));
        // Mirdif's shopping carousel (home-ccm): Urban Threads (order 1), Tailor Row (order 2), ...
        List<String> texts = AppRun.texts(feed);
        // indexOf gives -1 for a missing text. Because the heading is asserted present first, the
        // two comparisons below can only pass if each store appears after the one before it.
        assertTrue(texts.contains("Explore the mall"));
        assertTrue("its first store is shown", texts.indexOf("Urban Threads") > texts.indexOf("Explore the mall"));
        assertTrue(texts.indexOf("Tailor Row") > texts.indexOf("Urban Threads"));
    }

    /**
     * Builds one JSON:API store resource. A null order leaves extraFields empty, so that store has
     * no categorySectionOrder. For example, store("1", "First", 1) gives extraFields
     * {"categorySectionOrder":1}.
     */
    private static String store(String id, String name, Integer order) {
        return "{\"type\":\"store\",\"id\":\"" + id + "\",\"attributes\":{\"name\":\"" + name + "\",\"extraFields\":"
                + (order == null ? "{}" : "{\"categorySectionOrder\":" + order + "}") + "}}";
    }

    @Test
    public void theShoppingCarouselIsOrderedByCategorySectionOrderWithUnorderedStoresFirst() throws Exception {
        // The relationship lists the stores as 3, 1, 9, 2, and the included resources give them
        // orders 3, 1, none and 2. The expected result, Unordered, First, Second, Third, shows
        // that the store with no order comes first and the rest follow ascending, whatever the
        // relationship order.
        String json = "{\"data\":{\"type\":\"home-container\",\"id\":\"home\",\"relationships\":{\"shoppingCarousel\":{\"data\":["
                + "{\"type\":\"store\",\"id\":\"3\"},{\"type\":\"store\",\"id\":\"1\"},{\"type\":\"store\",\"id\":\"9\"},{\"type\":\"store\",\"id\":\"2\"}]}}},"
                + "\"included\":[" + store("1", "First", 1) + "," + store("2", "Second", 2) + "," + store("3", "Third", 3) + "," + store("9", "Unordered", null) + "]}";
        // The Retrofit instance is only needed as an argument to responseBodyConverter. Its base
        // URL is never contacted.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        HomeContainerSchema home = (HomeContainerSchema) JsonApiConverterFactory.create(new Moshi.Builder().build())
                .responseBodyConverter(HomeContainerSchema.class, new Annotation[0], retrofit)
                .convert(ResponseBody.create(json, MediaType.get("application/vnd.api+json")));

        List<String> names = new ArrayList<>();
        for (Store store : home.getShoppingCarousel()) {
            names.add(store.getName());
        }
        assertEquals(Arrays.asList("Unordered", "First", "Second", "Third"), names);
    }

    @Test
    public void aHomeContainerWithoutEventsOrOffersGivesEmptyLists() throws Exception {
        // A home container with no relationships and no included section at all.
        String json = "{\"data\":{\"type\":\"home-container\",\"id\":\"home\"}}";
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/").build();
        HomeContainerSchema home = (HomeContainerSchema) JsonApiConverterFactory.create(new Moshi.Builder().build())
                .responseBodyConverter(HomeContainerSchema.class, new Annotation[0], retrofit)
                .convert(ResponseBody.create(json, MediaType.get("application/vnd.api+json")));

        // Missing relationships come back as empty lists, not null, so callers can iterate them
        // directly.
        assertTrue(home.getEvents().isEmpty());
        assertTrue(home.getOffers().isEmpty());
    }

    /** The dining row: "find restaurants" opens the mall's category named Dining (DiningCategoryClickListener), whose banner books a table. */
    @Test
    public void findRestaurantsOpensTheDiningCategory() throws Exception {
        // launchWithDefaultMall goes straight to the home intent with the given mall set, without
        // the picker steps the first test walks through.
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        assertTrue(AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class) != null, 5_000));
        View feed = AppRun.shown(home.getSupportFragmentManager(), HomeFragment.class).requireView();
        RecyclerView list = feed.findViewById(R.id.recyclerHome);
        // One-element arrays let the lambda, which may only capture effectively final locals, keep
        // a scroll cursor between polls and hand the found button back out.
        int[] next = {0};
        View[] button = {null};
        assertTrue(AppRun.await(() -> {
            button[0] = feed.findViewById(R.id.btn_find_restaurants);
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // RecyclerView only creates views for rows near the screen, so the button can be
            // absent until its row is reached. Each poll scrolls one position further and wraps
            // with % count, so a 5-item list visits 0, 1, 2, 3, 4, 0 and so on.
            if (button[0] == null && count > 0) {
                list.scrollToPosition(next[0]++ % count);
            }
            return button[0] != null;
        }, 10_000));
        button[0].performClick();
        assertTrue(AppRun.await(() -> AppRun.shown(home.getSupportFragmentManager(), CategoryListFragment.class) != null, 5_000));
        CategoryListFragment dining = AppRun.shown(home.getSupportFragmentManager(), CategoryListFragment.class);
        // Reads the fragment's rootCategory field directly to check which category the button
        // opened.
        assertEquals("Dining", dining.rootCategory.getName());

        // Its "book a table" banner lists the mall's restaurants that take bookings.
        assertTrue(AppRun.await(() -> dining.getView() != null && dining.requireView().findViewById(R.id.layoutBookTable).isShown(), 5_000));
        AppRun.touch(dining.requireView().findViewById(R.id.layoutBookTable));
        // homeTop is checked for a StoreListFragment that has at least one expected restaurant,
        // because the store list fills after it appears.
        assertTrue(AppRun.await(() -> AppRun.homeTop(home) instanceof StoreListFragment
                && AppRun.viewWithText(AppRun.homeTop(home).requireView(), "BEAN THERE CAFE") != null, 5_000));
        // A restaurant is listed and a clothing store from the carousel is not, so the list holds
        // only the table-booking stores, not every store.
        assertNotNull(AppRun.viewWithText(AppRun.homeTop(home).requireView(), "SPICE ROUTE"));
        assertNull(AppRun.viewWithText(AppRun.homeTop(home).requireView(), "URBAN THREADS"));
    }
}
