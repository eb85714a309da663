/*
 * Builds on HomeTestBase, which supplies home, backend, top(), idle() and logIn(). Each test
 * starts with campaign 2 open in the home container and waits until the campaign fragment is on
 * top with its expected texts shown. text() looks a view up by visible text in the top fragment
 * and yields null while there is none, which lets AppRun.await poll until a screen has loaded.
 * Tests check both what appears and the requests the backend recorded.
 */
package app.campaign.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.product.ProductData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import app.rx.actions.CategoriesFilterFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import app.trends.search.TrendsSearchFragment;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;
import com.landerel.maf.screens.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Campaign details with its brands and cards, the participating brands, searched by
 * letter, and narrowing them by category, from the campaign the home screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row
public class CampaignBrandsTest extends HomeTestBase {

    @Before
    public void openCampaign() throws Exception {
        // The campaign loads from the backend, so the condition below is polled for up to 10
        // seconds instead of asserted at once.
        home.openCampaignDetailsFragment(R.id.home, 2);
        assertTrue(AppRun.await(() -> top() instanceof CampaignDetailsFragment && text("Participating brands") != null
                && text("Winter looks") != null, 10_000));
        idle();
    }

    private View text(String text) {
        // top() can be null between transactions and its view null before creation; both give
        // null, so await keeps polling instead of throwing.
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    /**
     * Shared by the brand list tests: it taps through to TrendsSearchFragment and waits for a
     * known brand, so the list has loaded before any assertion.
     */
    private void openAllBrands() {
        AppRun.tap(text("Show all brands"));
        assertTrue(AppRun.await(() -> top() instanceof TrendsSearchFragment && text("Urban Threads") != null, 10_000));
        idle();
    }

    @Test
    public void aCardOpensItsPageAndABrandOpensItsStore() {
        AppRun.tap(text("See the looks"));
        // The card starts an activity rather than a fragment, so its intent is taken from what
        // Robolectric recorded for home; the URL is searched for in the extras' string form,
        // without relying on a key.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("https://mall.example/ccm/winter-looks"));

        idle();
        AppRun.tap(text("Urban Threads"));
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment, 10_000));
    }

    @Test
    public void showAllListsEveryParticipatingBrandUnderItsLetter() {
        openAllBrands();
        assertEquals("Participating brands", ((TextView) top().requireView().findViewById(R.id.titleToolbar)).getText().toString());
        // Letter headers and brands are only checked for presence, not for their order on screen.
        for (String shown : new String[] {"G", "Gadget Hub", "T", "Tailor Row", "U", "Urban Threads"}) {
            assertTrue(shown, text(shown) != null);
        }
        // The search request must carry campaign=2, which limits the list to this campaign's
        // brands.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET /v2/malls/ccm/search") && r.contains("campaign=2")));
    }

    @Test
    public void aCategoryFilterNarrowsTheBrandsToItsStores() {
        openAllBrands();
        AppRun.tap(text("Filter"));
        assertTrue(AppRun.await(() -> top() instanceof CategoriesFilterFragment && text("Menswear") != null, 10_000));
        ListView list = top().requireView().findViewById(R.id.listCategories);
        assertEquals(4, list.getCount()); // the categories of the campaign's stores only, A to Z
        assertEquals("Electronics", list.getItemAtPosition(0));
        // Position and id 2 select the third row, Menswear, and the count label updates before
        // Apply is tapped.
        list.performItemClick(text("Menswear"), 2, 2);
        assertEquals("1 store", ((TextView) top().requireView().findViewById(R.id.textStoresCount)).getText().toString());
        idle();
        AppRun.tap(text("Apply"));

        assertTrue(AppRun.await(() -> top() instanceof TrendsSearchFragment && text("Tailor Row") != null && text("Urban Threads") == null, 10_000));
        // The test expects Menswear to be sent as category 2003 together with the campaign, both
        // in one request.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("categories=2003") && r.contains("campaign=2")));
        // Gadget Hub, present in the unfiltered list, must be gone as well as Urban Threads.
        assertNull(text("Gadget Hub"));
    }

    @Test
    public void aProductConfirmedInItsDialogGoesInTheBag() {
        CampaignDetailsFragment campaign = (CampaignDetailsFragment) top();
        // Calls the click handler directly with a product parsed from JSON that has only an id and
        // a name, bypassing the product row.
        campaign.onSMBUProductClicked(new Gson().fromJson("{\"id\":7008,\"name\":\"Chronograph watch\"}", ProductData.class));
        // getLatestDialog returns the last dialog shown, here the confirmation the handler opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Add to bag", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The whole request log is the failure message, so a failed run shows what was sent
        // instead.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/cart"), 10_000));
        assertFalse(dialog.isShowing());
        // After confirming, the dialog is dismissed and the fragment no longer holds it.
        assertNull(campaign.getConfirmDialog());
    }

    @Test
    public void aProductsWishlistIconPutsItInTheWishlistNotTheBag() {
        logIn();
        CampaignDetailsFragment campaign = (CampaignDetailsFragment) top();
        campaign.onSMBUProductWishListClicked(new Gson().fromJson("{\"id\":7008,\"name\":\"Chronograph watch\"}", ProductData.class));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/wishlist"), 10_000));
        // No dialog is kept: unlike the bag, the wishlist path sends its request without asking
        // first.
        assertNull(campaign.getConfirmDialog());
        assertFalse(backend.requests().contains("POST /smbu/v1/cart"));
    }
}
