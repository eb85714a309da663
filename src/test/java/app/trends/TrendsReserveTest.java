/*
 * Drives the home screen from a store's details page into its trends product list, and each test
 * works from that list: opening a product's details sheet, reserving while signed out, filling the
 * guest product form, and sorting by price. Setup opens the first store of the home carousel and
 * waits for the "Dress 10" row, so every test starts with the list showing. The helpers text,
 * sheet and firstRow look views up again through top() on each call, because navigation and
 * recreation replace fragments and their views. Most steps idle the main looper for two seconds
 * before a tap so queued work has run.
 */
package app.trends;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.injection.AppState;
import app.start.AppRun;
import app.start.HomeTestBase;
import app.trends.productdetails.sheet.TrendsProductDetailsSheet;
import app.trends.products.filter.ProductsFilterFragment2;
import app.trends.storeproducts.TrendsStoreProductsFragment;
import trends.productform.TrendsProductFormFragment;
import app.trends.orderconfirmation.OrderConfirmationFragment2;
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trends store's full collection from its details page, sorting it, a product's details, and reserving it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the store's details
public class TrendsReserveTest extends HomeTestBase {

    /**
     * Runs before each test: waits until the details page's browse-store row is laid out and
     * shown, taps it, then waits for the product list.
     */
    @Before
    public void openCollection() throws Exception {
        home.openStoreDetailFragment(R.id.home, AppState.INSTANCE.getHomeContainer().getStoresCarousel().get(0));
        // the trends strip's own "View full collection" (the online shop's strip has one too)
        assertTrue(AppRun.await(() -> top() instanceof StoreDetailFullScreenFragment && top().getView() != null
                && top().requireView().findViewById(R.id.layoutBrowseStore) != null && top().requireView().findViewById(R.id.layoutBrowseStore).isShown(), 5_000));
        // Runs two seconds of queued main-looper work so the details page's posted work has
        // finished before its row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(top().requireView().findViewById(R.id.layoutBrowseStore));
        // Setup waits for the "Dress 10" row to be bound, not only for the fragment, because the
        // tests open that product.
        assertTrue(AppRun.await(() -> top() instanceof TrendsStoreProductsFragment && text("Dress 10") != null, 5_000));
    }

    /**
     * Returns the view showing the given text inside the fragment top() returns, or null while
     * there is no fragment or view yet; awaits poll it, so it must not throw during transitions.
     */
    private View text(String text) {
        View view = top() == null ? null : top().getView();
        return view == null ? null : AppRun.viewWithText(view, text);
    }

    @Test
    public void aProductOpensItsDetailsAndReservingAsksASignedOutUserToSignIn() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Both of the backend's pages are listed (Bag 12 is on the second); sold-out Bag 6 (quantity 0) is left out.
        RecyclerView list = top().requireView().findViewById(R.id.recyclerProducts);
        // The second page arrives after the first, so the row count and the second page's row are
        // polled together rather than read once.
        assertTrue(AppRun.await(() -> list.getAdapter().getItemCount() == 11 && text("Bag 12") != null, 5_000));
        assertTrue(text("Bag 6") == null && text("Bag 9") != null);
        // A row shows the product it opens (rows are re-bound as the list's pages arrive).
        AppRun.tap(text("Dress 10"));
        // The sheet's title is checked, not only its presence, because rows are re-bound as pages
        // arrive and a re-bound row could open another product.
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null
                && ((TextView) sheet().getView().findViewById(R.id.productTitle)).getText().toString().equals("Dress 10"), 5_000));
        tapReserveNow();
        // Reserving needs an account or the guest form: a signed-out user is asked first.
        assertTrue(AppRun.await(() -> sheet().getChildFragmentManager().findFragmentByTag("AuthenticationDialogFragment") != null, 5_000));
    }

    @Test
    public void aGuestGetsTheProductFormForTheProduct() {
        openFormAsGuest();
        // The phone turned while the gender picker shows: the form comes back without the picker, and the field opens it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        top().requireView().findViewById(R.id.editTextGender).performClick();
        assertTrue(AppRun.await(() -> top().getParentFragmentManager().findFragmentByTag("GenderPicker") != null, 5_000));
        // The returned home replaces the field, so later lookups go through the recreated screen,
        // not the destroyed one.
        home = AppRun.recreateHome(home);
        assertTrue(AppRun.await(() -> top() instanceof TrendsProductFormFragment && text("Dress 10") != null, 10_000));
        // The recreated form is captured once, and the remaining steps go through this instance
        // rather than through top().
        Fragment form = top();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After recreation the picker is not restored: its tag is absent from the form's fragment
        // manager.
        assertNull(form.getParentFragmentManager().findFragmentByTag("GenderPicker"));
        form.requireView().findViewById(R.id.editTextGender).performClick();
        assertTrue(AppRun.await(() -> form.getParentFragmentManager().findFragmentByTag("GenderPicker") != null, 5_000));
        // The picker is a dialog fragment, so its options sit in its dialog window's decor view,
        // not in the form's view tree.
        AppRun.tap(AppRun.viewWithText(((DialogFragment) form.getParentFragmentManager().findFragmentByTag("GenderPicker")).getDialog().getWindow().getDecorView(), "Female"));
        // The field is read straight after the tap with no wait, so the picked value must be
        // applied synchronously.
        assertEquals("Female", ((TextView) form.requireView().findViewById(R.id.editTextGender)).getText().toString());
    }

    @Test
    public void aGuestsFilledFormPlacesTheOrderAndShowsItsConfirmation() {
        openFormAsGuest();
        // The form's root view is kept, so every field lookup below reads the same form while the
        // picker dialog comes and goes.
        View form = top().getView();
        ((TextView) form.findViewById(R.id.editTextName)).setText("Lina");
        ((TextView) form.findViewById(R.id.editTextLastName)).setText("Haddad");
        TextView mobile = form.findViewById(R.id.editTextPhoneNumber);
        Rect shown = new Rect();
        // The visible rectangle's width must equal the field's own width, so a field clipped by
        // the screen edge or a sibling fails.
        assertTrue("the mobile field is on screen, wide enough to type in", mobile.getWidth() > 0
                && mobile.getGlobalVisibleRect(shown) && shown.width() == mobile.getWidth());
        mobile.setText("501234567");
        ((TextView) form.findViewById(R.id.editTextEmail)).setText("lina@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.editTextGender).performClick();
        assertTrue(AppRun.await(() -> top().getParentFragmentManager().findFragmentByTag("GenderPicker") != null, 5_000));
        AppRun.tap(AppRun.viewWithText(((DialogFragment) top().getParentFragmentManager().findFragmentByTag("GenderPicker")).getDialog().getWindow().getDecorView(), "Female"));
        // The button's state is only read after idling, as the test expects it to update once
        // queued work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("every field is filled, but the terms are not accepted yet", form.findViewById(R.id.buttonConfirm).isEnabled());
        ((android.widget.CheckBox) form.findViewById(R.id.checkBoxTerms)).setChecked(true);
        ((TextView) form.findViewById(R.id.editTextEmail)).setText("lina@");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the terms now ticked, the malformed address is the only failing field, so the
        // disabled button comes from the e-mail rule alone.
        assertFalse("every field is filled, but the e-mail fails its rule", form.findViewById(R.id.buttonConfirm).isEnabled());
        ((TextView) form.findViewById(R.id.editTextEmail)).setText("lina@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.findViewById(R.id.buttonConfirm).isEnabled());
        AppRun.touch(AppRun.viewWithText(form, "Confirm"));
        assertTrue(AppRun.await(() -> top() instanceof OrderConfirmationFragment2 && text("Dress 10") != null, 5_000));
        String reservation = ((TextView) top().getView().findViewById(R.id.textOrderNumber)).getText().toString();
        // The reservation number is the failure message, so a wrong prefix shows the value
        // actually displayed.
        assertTrue(reservation, reservation.startsWith("TR-"));
    }

    @Test
    public void clearingTheMobileNumberTurnsTheConfirmButtonOff() {
        // Every field, gender included, is set directly instead of through the picker; only the
        // mobile field matters here.
        openFormAsGuest();
        View form = top().getView();
        ((TextView) form.findViewById(R.id.editTextName)).setText("Lina");
        ((TextView) form.findViewById(R.id.editTextLastName)).setText("Haddad");
        ((TextView) form.findViewById(R.id.editTextPhoneNumber)).setText("501234567");
        ((TextView) form.findViewById(R.id.editTextEmail)).setText("lina@example.com");
        ((TextView) form.findViewById(R.id.editTextGender)).setText("Female");
        ((android.widget.CheckBox) form.findViewById(R.id.checkBoxTerms)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.findViewById(R.id.buttonConfirm).isEnabled());
        ((TextView) form.findViewById(R.id.editTextPhoneNumber)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("the mobile number is empty", form.findViewById(R.id.buttonConfirm).isEnabled());
    }

    /**
     * Shared path to the guest form: tap the row, wait for the details sheet, reserve, then choose
     * guest in the sign-in dialog the sheet holds as a child fragment.
     */
    private void openFormAsGuest() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Dress 10"));
        assertTrue(AppRun.await(() -> sheet() != null && sheet().getView() != null, 5_000));
        tapReserveNow();
        assertTrue(AppRun.await(() -> sheet().getChildFragmentManager().findFragmentByTag("AuthenticationDialogFragment") != null, 5_000));
        DialogFragment auth = (DialogFragment) sheet().getChildFragmentManager().findFragmentByTag("AuthenticationDialogFragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The guest button is in the authentication dialog's window, so it is found through
        // getDialog, not the sheet's view.
        auth.getDialog().findViewById(R.id.buttonGuest).performClick();
        assertTrue(AppRun.await(() -> top() instanceof TrendsProductFormFragment && text("Dress 10") != null, 5_000));
    }

    /** The sheet's button, drawn within the screen where a person taps it (the sheet's content rides its bottom edge). */
    private void tapReserveNow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View reserve = AppRun.viewWithText(sheet().getView(), "Reserve now");
        Rect shown = new Rect();
        // The visible height must equal the button's height, so a button partly below the screen
        // edge fails before it is tapped.
        assertTrue("Reserve now is on screen", reserve != null && reserve.getGlobalVisibleRect(shown) && shown.height() == reserve.getHeight());
        AppRun.tap(reserve);
    }

    @Test
    public void sortingByPriceListsTheDearestFirst() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppRun.tap(text("Filter"));
        // The filter screen replaces the product list; its sort option is awaited by its text.
        assertTrue(AppRun.await(() -> top() instanceof ProductsFilterFragment2 && text("Price: high to low") != null, 5_000));
        text("Price: high to low").performClick(); // the radio button checks itself
        assertTrue(AppRun.await(() -> text("Apply") != null, 5_000));
        AppRun.tap(text("Apply"));
        // The first row is polled because the list reloads in the new order after Apply; Dress 4
        // is the row expected first under high-to-low.
        assertTrue(AppRun.await(() -> top() instanceof TrendsStoreProductsFragment && firstRow().contains("Dress 4"), 5_000));
    }

    /**
     * Texts of the view holder at adapter position 0, or an empty list while that row is not laid
     * out, so an await keeps polling instead of failing on null.
     */
    private java.util.List<String> firstRow() {
        RecyclerView.ViewHolder row = ((RecyclerView) top().requireView().findViewById(R.id.recyclerProducts)).findViewHolderForAdapterPosition(0);
        return row == null ? java.util.Collections.emptyList() : AppRun.texts(row.itemView);
    }

    /**
     * Scans the child fragments of the fragment top() returns for the product details sheet; null
     * until it has been added, which the awaits poll for.
     */
    private DialogFragment sheet() {
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            if (f instanceof TrendsProductDetailsSheet) return (DialogFragment) f;
        }
        return null;
    }
}
