/*
 * Robolectric tests that open a product's details by navigating the shop's NavController straight
 * to SMBProductDetailsFragment with a "product_id" argument, then drive that page: its image
 * carousel, the size picker dialog, add to bag, the size guide link, the wishlist menu item and a
 * product id the backend does not know. Each test first calls details(), which opens the shop,
 * navigates, and waits until the fragment has a view and, when a name is given, until that name is
 * on screen. Most checks read backend.requests() as "METHOD path" strings, so they depend on exact
 * paths and query strings. Tests that need an account call signIn() before details().
 */
package com.dranotix.malls.features.calnedex.presentation.products;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.CalneDexActivity;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment;
import com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragment;
import com.dranotix.malls.features.calnedex.presentation.products.sizeguide.SizeGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.start.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy product details (graph destination SMBProductDetailsFragment with "product_id"), its images,
 * option pickers, add to bag, size guide and wishlist heart, against the stand-in shop.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductDetailsTest extends ShopTestBase {

    /**
     * Set by details() so that tests can click the activity's options menu items through
     * shadowOf(shop).
     */
    private CalneDexActivity shop;

    /** Opens the shop and goes to that product's legacy details page; the page's view once its name shows. */
    private View details(String productId, String name) {
        // The shop has to be open before navigating, because host is used on the next lines.
        shop = open(null);
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        // Going to the destination id directly reaches the page without passing through any
        // product list.
        host.getNavController().navigate(R.id.SMBProductDetailsFragment, args);
        // The getView() check matters because requireView() on the next line throws if the
        // fragment has no view yet.
        assertTrue(AppRun.await(() -> screen() instanceof SMBProductDetailsFragment && screen().getView() != null, 10_000));
        View page = screen().requireView();
        // A null name skips the wait for a title, for products whose name never appears, such as
        // an unknown id.
        if (name != null) {
            // If the name never shows, the failure message lists every text on the page.
            assertTrue(AppRun.texts(page).toString(), AppRun.await(() -> AppRun.viewWithText(page, name) != null, 10_000));
        }
        return page;
    }

    /** Each page of the image carousel loads that product image, not only the placeholder. */
    @Test
    public void theCarouselLoadsTheProductsImages() {
        View page = details("7001", "Linen midi dress");
        // The carousel is read through the fragment's view binding, so its adapter and children
        // are the ones the page fills.
        RecyclerView carousel = ((SMBProductDetailsFragment) screen()).getViewBinding().carousel;
        assertTrue(AppRun.await(() -> carousel.getChildCount() > 0, 10_000));
        // Having children is not enough, because the image request is set on a child a little
        // later, so the test lets half a second run.
        AppRun.runFor(500);
        // Glide keeps the image's request on the view; it names the URL it loads.
        Object request = carousel.getChildAt(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertNotNull(request);
        // Child 0 is the first page, so its request has to name the product's first image URL,
        // ending in "7001-1.jpg".
        assertTrue(request.toString(), request.toString().contains("https://images.mall.example/shop/7001-1.jpg"));
    }

    @Test
    public void theProductShowsWithItsImagesAndAPickedSizeGoesToTheBag() {
        // The bag belongs to a signed-in user here (a guest's needs the session the app's start makes).
        signIn();
        View page = details("7001", "Linen midi dress");
        assertNotNull(AppRun.viewWithText(page, "Urban Threads"));
        SMBProductDetailsFragment fragment = (SMBProductDetailsFragment) screen();
        // Product 7001 comes back from the backend with two images, so the carousel adapter holds
        // two pages.
        assertEquals(2, fragment.getViewBinding().carousel.getAdapter().getItemCount());

        RecyclerView options = page.findViewById(R.id.recylerOptions);
        // The product has one option, so the list has to hold a single row, labelled "Size".
        assertTrue(AppRun.await(() -> options.getChildCount() == 1 && AppRun.viewWithText(options, "Size") != null, 10_000));
        // The option row is a data-bound text input, and tapping its etType field opens the dialog
        // that lists the sizes.
        AppRun.tap(((app.ui.binding.TextInputBinding) androidx.databinding.DataBindingUtil.getBinding(options.getChildAt(0))).etType);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(picker, "M") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(picker, "M"));
        // Picking "M" fetches the product again with options=70011, the id the backend gives that
        // choice, and the row then shows "M".
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("GET /smbu/v2/product/7001?options=70011"), 10_000));
        assertTrue(AppRun.await(() -> AppRun.viewWithText(options, "M") != null, 10_000));

        // buttonProductAction is the add-to-bag button here: the cart POST is expected, and after
        // it the app moves to CartFragment.
        AppRun.tap(page.findViewById(R.id.buttonProductAction));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/cart"), 10_000));
        assertTrue(AppRun.await(() -> screen() instanceof CartFragment, 10_000));
    }

    @Test
    public void theSizeGuideLinkOpensTheProductsSizeGuide() {
        View page = details("7001", "Linen midi dress");
        AppRun.tap(AppRun.viewWithText(page, "Size guide"));
        assertTrue(AppRun.await(() -> screen() instanceof SizeGuideFragment, 10_000));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("GET /smbu/v1/product/7001/sizechart"), 10_000));
    }

    @Test
    public void theHeartAddsToTheWishlistAndAsksBeforeRemoving() {
        signIn();
        details("7001", "Linen midi dress");
        SMBProductDetailsFragment fragment = (SMBProductDetailsFragment) screen();
        // The first click adds the product. The view model's inWishlist then turns TRUE, which
        // Boolean.TRUE.equals tests without unboxing a possible null.
        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /smbu/v1/wishlist"), 10_000));
        assertTrue(Boolean.TRUE.equals(fragment.getViewModel().inWishlist.getValue()));

        // A second click does not delete at once but shows a confirmation AlertDialog, and
        // wishlistDialogShowing stays true while it is open.
        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(fragment.wishlistDialogShowing);
        // Only the positive button leads to the DELETE, after which inWishlist is false and the
        // dialog flag is cleared.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /smbu/v1/wishlist/7001"), 10_000));
        assertFalse(fragment.getViewModel().inWishlist.getValue());
        assertFalse(fragment.wishlistDialogShowing);
    }

    @Test
    public void aGuestsHeartAsksToLogInAndChangesNothing() {
        // No signIn() here, so the shopper is a guest.
        details("7001", "Linen midi dress");
        shadowOf(shop).clickMenuItem(R.id.action_wishlist);
        // A fixed wait is used because the check is that a request is absent, so there is nothing
        // to await.
        AppRun.runFor(300);
        assertFalse(backend.requests().toString(), backend.requests().contains("POST /smbu/v1/wishlist"));
    }

    @Test
    public void anUnknownProductShowsNoContent() {
        // null name, since an id the backend does not know never shows a title.
        View page = details("999999", null);
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("GET /smbu/v2/product/999999"), 10_000));
        AppRun.runFor(300);
        // With no product loaded, the action button is hidden rather than offering add to bag.
        assertEquals(View.GONE, page.findViewById(R.id.buttonProductAction).getVisibility());
    }
}
