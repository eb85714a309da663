/*
 * Runs the scan-and-go screens end to end under Robolectric against a StandInBackend, from a store
 * page on the home screen. Each test starts a fresh backend, clears the ShoppingBagRepository
 * singleton and opens the detail page of the store whose id is "205". Tests reach the
 * NorleMexActivity through `openFromThePage`, which builds the activity from the intent the page
 * tried to start. `shown` and `dialogIn` then wait for fragments and dialogs inside it. Camera
 * input is simulated by turning a string into a QR-code NV21 frame and handing it to the scanner
 * on a thread of its own.
 */
package com.dranotix.malls.features.norlemex;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.size.Size;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.checkout.click.CheckoutSwipeCallback;
import app.injection.AppState;
import app.norlemex.NorleMexFragment;
import app.norlemex.productdetails.sheet.ProductDetailsDialog;
import app.oblevio.bag.ShoppingBagRepository;
import app.shoppingbag.productdetails.ProductDetailsSheet;
import app.start.AppRun;
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct;
import com.dranotix.malls.features.norlemex.presentation.NorleMexActivity;
import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment;
import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment;
import com.dranotix.malls.features.norlemex.presentation.qrscanning.QRScanFragment;
import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.data.usecases.stores.Store;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;
import com.landerel.maf.screens.homescreen.HomeActivity;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the store-of-the-future page: favourite the store, scan a product's QR code (the camera is a
 * device: the test hands the scanner a frame holding the code, as CameraView would), see the product and add it
 * to the bag, the bag, an item's details and removal, clearing the bag; and the bag's quantity rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoTest {

    private StandInBackend backend;
    private HomeActivity home;
    /**
     * Null until `openFromThePage` builds it, so `screens()` and `shown()` may only be called
     * after that.
     */
    private NorleMexActivity sotf;

    @Before
    public void openTheStorePage() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Cleared again in `@After` so the next test class in the same JVM does not inherit this
        // backend's URL.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        // Drops the mall kept in the AppState singleton from any earlier test, so the launch below
        // starts from the default mall.
        AppState.INSTANCE.setSelectedMall(null);
        // The repository is a process-wide singleton that outlives each test. Its items are
        // cleared in place, then count and total are recomputed, because they are separate values
        // that would otherwise still describe the old items.
        ShoppingBagRepository bag = ShoppingBagRepository.Companion.getInstance();
        bag.getItems().getValue().clear();
        bag.updateCount();
        bag.updateTotal();
        home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        // The loop keeps the last store with id "205". If there is none, null is passed on to
        // `openStoreDetailFragment`.
        Store scanAndGo = null;
        for (Store store : AppState.INSTANCE.getHomeContainer().getStoresCarousel()) {
            if ("205".equals(store.getId())) {
                scanAndGo = store;
            }
        }
        home.openStoreDetailFragment(R.id.home, scanAndGo);
        // Waits up to 5,000 ms until the store page is on top and has its view, which later
        // `page().requireView()` calls depend on.
        assertTrue(AppRun.await(() -> page() instanceof NorleMexFragment && page().getView() != null, 5_000));
    }

    @After
    public void stopBackend() {
        AppRun.closeHomes();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private Fragment page() {
        // Treats the last fragment in the home container's child manager as the one on top. An
        // empty stack gives null, so `page().requireView()` would then throw.
        List<Fragment> stack = home.getSupportFragmentManager().findFragmentByTag("home_container").getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private static void tapAfterAWhile(View view) {
        // Lets 1,100 ms pass on SystemClock before the tap, then gives the app 200 ms more through
        // `AppRun.runFor` so the tap's effects are in place before the caller asserts.
        SystemClock.sleep(1_100);
        AppRun.tap(view);
        AppRun.runFor(200);
    }

    /** Taps the page's button and opens the scan-and-go screens with the intent the page starts. */
    private void openFromThePage(String button) {
        tapAfterAWhile(AppRun.viewWithText(page().requireView(), button));
        // Robolectric only records the intent and does not launch the activity, so it is built
        // here with `setup()`, which takes it through create, start and resume.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(button + " opens the scan-and-go screens", intent);
        sotf = Robolectric.buildActivity(NorleMexActivity.class, intent).setup().get();
    }

    private FragmentManager screens() {
        // The nav host's child manager holds the navigation destinations, and its primary
        // navigation fragment is the screen in front.
        return sotf.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Polls up to 5,000 ms for a front screen of the wanted type with its view. On timeout the
        // assertion names the type, and the cast below only runs once the check has passed.
        assertTrue(type.getSimpleName() + " shows", AppRun.await(() -> type.isInstance(screens().getPrimaryNavigationFragment())
                && screens().getPrimaryNavigationFragment().getView() != null, 5_000));
        return type.cast(screens().getPrimaryNavigationFragment());
    }

    private static DialogFragment dialogIn(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // Returns the first dialog that is both showing a view and resumed. A dialog fragment
            // still listed but not resumed is passed over, and null means no dialog is up.
            if (fragment instanceof DialogFragment && fragment.getView() != null && fragment.isResumed()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** A camera frame (NV21, as CameraView delivers it) showing the QR code in black on white. */
    private static Frame frameShowing(String code) throws Exception {
        // The QR code is encoded to fill a 320×240 matrix, the same size as the frame set up
        // below.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 320, 240);
        // NV21 is a full luminance plane followed by half as many chroma bytes: 320×240 = 76,800
        // luminance bytes, 115,200 in total.
        byte[] nv21 = new byte[320 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                // Only the luminance plane is written: 0 for a dark module and 255 for light. The
                // chroma bytes stay at 0.
                nv21[y * 320 + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        ByteBufferFrameManager frames = new ByteBufferFrameManager(1, null);
        // The manager must be set up with format and size before `getFrame`, which wraps the bytes
        // in a Frame stamped with the current uptime.
        frames.setUp(ImageFormat.NV21, new Size(320, 240), new Angles());
        return frames.getFrame(nv21, SystemClock.uptimeMillis());
    }

    /** Hands the frame to the scanner on a frame thread, as the camera does. */
    private static void cameraSees(QRScanFragment scanner, String code) throws Exception {
        Frame frame = frameShowing(code);
        // `process` runs off the main thread, as CameraView's frame callbacks do.
        Thread frameThread = new Thread(() -> scanner.process(frame));
        frameThread.start();
        // Waits at most 5 s and does not fail if the thread is still running. Callers check the
        // outcome with their own `await`.
        frameThread.join(5_000);
    }

    private ProductDetailsDialog scanProduct(String code) throws Exception {
        openFromThePage("Scan and go");
        QRScanFragment scanner = shown(QRScanFragment.class);
        cameraSees(scanner, code);
        assertTrue("the product sheet opens; asked: " + backend.requests(),
                AppRun.await(() -> dialogIn(scanner.getChildFragmentManager()) instanceof ProductDetailsDialog, 10_000));
        return (ProductDetailsDialog) dialogIn(scanner.getChildFragmentManager());
    }

    private static ObleVioProduct product(String id, String name, double price) {
        // The other constructor arguments are fixed, so products built here differ only in the id,
        // name and price passed in.
        return new ObleVioProduct(id, "Urban Threads", null, "101", name, null, "P-" + id, price, name, null, "M", null, "AED", "White");
    }

    private ShoppingBagFragment openBagWith(ObleVioProduct... products) {
        // Products go into the repository before the bag screen opens, so its first layout already
        // shows them. With no arguments the bag opens empty.
        for (ObleVioProduct product : products) {
            ShoppingBagRepository.Companion.getInstance().addProduct(product);
        }
        openFromThePage("My bag");
        ShoppingBagFragment bag = shown(ShoppingBagFragment.class);
        AppRun.runFor(200);
        return bag;
    }

    private static View confirmButton(DialogFragment dialog, String text) {
        // Searches the dialog's own window decor view, since the dialog's buttons live in that
        // window rather than under the fragment's view. The lookup fails the test if the text is
        // absent.
        View button = AppRun.viewWithText(dialog.getDialog().getWindow().getDecorView(), text);
        assertNotNull(text + " is offered", button);
        return button;
    }

    @Test
    public void aGuestIsAskedToLogInBeforeFavouringTheStore() {
        // No one is logged in after `@Before`, so the favourite action must show the
        // authentication dialog and send no favourites POST.
        shadowOf(home).clickMenuItem(R.id.action_favorite);
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("AuthenticationDialog") instanceof AuthenticationDialogFragment, 5_000));
        assertFalse(backend.requests().contains("POST /malls/ccm/user/favorites"));
    }

    @Test
    public void aMemberFavoursTheStore() {
        // Logs in through the app's own authentication manager. `blockingFirst` waits for its
        // first emission, which must be true.
        assertTrue(((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get()
                .login("sam@example.com", "Passw0rd!").blockingFirst());
        shadowOf(home).clickMenuItem(R.id.action_favorite);
        assertTrue(AppRun.await(() -> backend.requests().contains("POST /malls/ccm/user/favorites"), 5_000));
    }

    @Test
    public void scanningAProductsQrCodeShowsTheProduct() throws Exception {
        ProductDetailsDialog sheet = scanProduct("QR-1");
        // The scanned string is used as the product id in the request path, under the active
        // mall's id.
        assertTrue(backend.requests().contains("GET /malls/" + AppState.INSTANCE.getActiveMall().getId() + "/sotf/products/QR-1"));
        List<String> texts = AppRun.texts(sheet.requireView());
        assertTrue(texts.toString(), texts.contains("Linen shirt"));
        assertTrue(texts.toString(), texts.contains("Urban Threads"));
        assertTrue(texts.toString(), texts.contains("White"));
    }

    @Test
    public void aCodeOfNoProductShowsAnErrorAndScanningGoesOn() throws Exception {
        openFromThePage("Scan and go");
        QRScanFragment scanner = shown(QRScanFragment.class);
        cameraSees(scanner, "NOT-A-PRODUCT");
        // After an unknown code the scanner both flags the error and shows a dialog in its child
        // manager. The next scan must still open the product sheet once "OK" clears the error.
        assertTrue(AppRun.await(() -> scanner.isErrorShown() && dialogIn(scanner.getChildFragmentManager()) != null, 10_000));
        tapAfterAWhile(confirmButton(dialogIn(scanner.getChildFragmentManager()), "OK"));
        assertFalse(scanner.isErrorShown());
        cameraSees(scanner, "QR-2");
        assertTrue(AppRun.await(() -> dialogIn(scanner.getChildFragmentManager()) instanceof ProductDetailsDialog, 10_000));
    }

    @Test
    public void aScannedProductIsAddedToTheBagAndTheBagShowsIt() throws Exception {
        ProductDetailsDialog sheet = scanProduct("QR-1");
        tapAfterAWhile(sheet.viewBinding.addToBagButton);
        // Adding to the bag raises a confirmation dialog in the sheet's own child manager, whose
        // "View bag" button leads to the bag screen.
        assertTrue(AppRun.await(() -> dialogIn(sheet.getChildFragmentManager()) != null, 5_000));
        tapAfterAWhile(confirmButton(dialogIn(sheet.getChildFragmentManager()), "View bag"));
        ShoppingBagFragment bag = shown(ShoppingBagFragment.class);
        AppRun.runFor(200);
        List<String> texts = AppRun.texts(bag.requireView());
        assertTrue(texts.toString(), texts.contains("Linen shirt"));
        assertTrue(texts.toString(), texts.contains("1 items"));
    }

    @Test
    public void anEmptyBagOffersToScan() {
        ShoppingBagFragment bag = openBagWith();
        // With no items, the footer offering "Scan a product" is visible, and its button leads
        // back to the scanner.
        assertEquals(View.VISIBLE, bag.viewBinding.footer.getRoot().getVisibility());
        tapAfterAWhile(AppRun.viewWithText(bag.requireView(), "Scan a product"));
        shown(QRScanFragment.class);
    }

    @Test
    public void theSameProductTwiceIsOneRowOfTwoAndTheQuantityNeverDropsBelowOne() {
        ObleVioProduct shirt = product("sotf-1", "Linen shirt", 149.0);
        // Adding the shirt twice merges into one row: 2 rows, 2+1 = 3 units, and a total of 149×2
        // + 349 = 647.
        ShoppingBagFragment bag = openBagWith(shirt, shirt, product("sotf-2", "Denim jacket", 349.0));
        ShoppingBagRepository repository = ShoppingBagRepository.Companion.getInstance();
        assertEquals(2, repository.getItems().getValue().size());
        assertEquals(Integer.valueOf(3), repository.getItemCount().getValue());
        assertEquals(647.0, repository.getTotalPrice().getValue(), 0.001);
        assertTrue(AppRun.texts(bag.requireView()).contains("3 items"));

        RecyclerView rows = bag.requireView().findViewById(R.id.recyclerShoppingBag);
        View shirtRow = rows.findViewHolderForAdapterPosition(0).itemView;
        tapAfterAWhile(shirtRow.findViewById(R.id.buttonDecrease));
        // One decrease takes the shirt row from 2 to 1 unit and the total to 149 + 349 = 498.
        assertEquals(1, repository.getItems().getValue().get(0).getQuantity());
        assertEquals(498.0, repository.getTotalPrice().getValue(), 0.001);
        // At one unit the decrease button is hidden but keeps its space (INVISIBLE), and the
        // remove button takes over. Increasing brings the quantity back to 2.
        assertEquals("at one, only removal is offered", View.INVISIBLE, shirtRow.findViewById(R.id.buttonDecrease).getVisibility());
        assertEquals(View.VISIBLE, shirtRow.findViewById(R.id.buttonRemove).getVisibility());
        tapAfterAWhile(shirtRow.findViewById(R.id.buttonIncrease));
        assertEquals(2, repository.getItems().getValue().get(0).getQuantity());
    }

    @Test
    public void anItemsDetailsOpenFromTheBagAndRemoveIt() {
        ShoppingBagFragment bag = openBagWith(product("sotf-1", "Linen shirt", 149.0), product("sotf-2", "Denim jacket", 349.0));
        RecyclerView rows = bag.requireView().findViewById(R.id.recyclerShoppingBag);
        // Row 1 is the jacket, the second product added. Its details sheet is shown by the bag's
        // parent fragment manager, not the bag's own.
        tapAfterAWhile(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(AppRun.await(() -> dialogIn(bag.getParentFragmentManager()) instanceof ProductDetailsSheet, 5_000));
        ProductDetailsSheet sheet = (ProductDetailsSheet) dialogIn(bag.getParentFragmentManager());
        assertTrue(AppRun.texts(sheet.requireView()).contains("Denim jacket"));
        tapAfterAWhile(AppRun.viewWithText(sheet.requireView(), "Remove"));
        assertEquals(1, ShoppingBagRepository.Companion.getInstance().getItems().getValue().size());
        // The repository changes at once, but the list adapter updates later, hence the wait until
        // one row without the jacket remains.
        assertTrue(AppRun.await(() -> rows.getAdapter().getItemCount() == 1 && !AppRun.texts(rows).contains("Denim jacket"), 5_000));
    }

    @Test
    public void removingALastUnitAsksFirst() {
        ShoppingBagFragment bag = openBagWith(product("sotf-1", "Linen shirt", 149.0), product("sotf-2", "Denim jacket", 349.0));
        RecyclerView rows = bag.requireView().findViewById(R.id.recyclerShoppingBag);
        // Removing a one-unit row only opens a confirmation. The repository keeps both items until
        // "Remove product" is tapped, after which 1 item and 1 unit remain.
        tapAfterAWhile(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonRemove));
        DialogFragment ask = dialogIn(bag.getChildFragmentManager());
        assertNotNull("removal is confirmed first", ask);
        assertEquals(2, ShoppingBagRepository.Companion.getInstance().getItems().getValue().size());
        tapAfterAWhile(confirmButton(ask, "Remove product"));
        assertEquals(1, ShoppingBagRepository.Companion.getInstance().getItems().getValue().size());
        assertEquals(Integer.valueOf(1), ShoppingBagRepository.Companion.getInstance().getItemCount().getValue());
    }

    @Test
    public void clearingTheBagAsksFirstThenEmptiesIt() {
        ShoppingBagFragment bag = openBagWith(product("sotf-1", "Linen shirt", 149.0), product("sotf-2", "Denim jacket", 349.0));
        tapAfterAWhile(AppRun.viewWithText(bag.requireView(), "Clear bag"));
        DialogFragment ask = dialogIn(bag.getChildFragmentManager());
        assertNotNull(ask);
        // "Keep products" dismisses the question without change. Only the second round, confirmed
        // with "Clear bag", empties the bag, sets the count to 0 and shows the empty-bag footer.
        tapAfterAWhile(confirmButton(ask, "Keep products"));
        assertEquals(2, ShoppingBagRepository.Companion.getInstance().getItems().getValue().size());

        tapAfterAWhile(AppRun.viewWithText(bag.requireView(), "Clear bag"));
        tapAfterAWhile(confirmButton(dialogIn(bag.getChildFragmentManager()), "Clear bag"));
        assertTrue(ShoppingBagRepository.Companion.getInstance().getItems().getValue().isEmpty());
        assertEquals(Integer.valueOf(0), ShoppingBagRepository.Companion.getInstance().getItemCount().getValue());
        assertEquals(View.VISIBLE, bag.viewBinding.footer.getRoot().getVisibility());
    }

    @Test
    public void checkingOutSeveralUnitsShowsEachUnitInTheTillCarousel() {
        ObleVioProduct shirt = product("sotf-1", "Linen shirt", 149.0);
        ShoppingBagFragment bag = openBagWith(shirt, shirt, product("sotf-2", "Denim jacket", 349.0));
        tapAfterAWhile(AppRun.viewWithText(bag.requireView(), "Checkout"));
        AllProductsCheckoutFragment checkout = shown(AllProductsCheckoutFragment.class);
        RecyclerView carousel = checkout.requireView().findViewById(R.id.recyclerAllProducts);
        // The carousel holds one row per unit, not per bag row: 2 shirts + 1 jacket = 3 rows.
        assertTrue("one row per unit", AppRun.await(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 3, 5_000));
        AppRun.runFor(200);
        assertTrue(AppRun.texts(carousel).toString(), AppRun.texts(carousel).contains("Linen shirt"));
        assertTrue("the first of the three units", AppRun.texts(checkout.requireView()).contains("1 of 3 products"));

        // Swiping a unit up hands it over at the till: it leaves the carousel and the bag.
        new CheckoutSwipeCallback(checkout, checkout.requireContext()).onSwiped(carousel.findViewHolderForAdapterPosition(0), ItemTouchHelper.UP);
        AppRun.runFor(200);
        assertEquals(2, carousel.getAdapter().getItemCount());
        assertTrue("the next unit is at the till", AppRun.texts(checkout.requireView()).contains("2 of 3 products"));
        assertEquals(Integer.valueOf(2), ShoppingBagRepository.Companion.getInstance().getItemCount().getValue());
        // One shirt leaves the bag: 3 − 1 = 2 units and 647 − 149 = 498.
        assertEquals(498.0, ShoppingBagRepository.Companion.getInstance().getTotalPrice().getValue(), 0.001);
    }

    @Test
    public void checkingOutTheOnlyItemAndConfirmingTakesItOutOfTheBag() {
        ShoppingBagFragment bag = openBagWith(product("sotf-1", "Linen shirt", 149.0));
        tapAfterAWhile(AppRun.viewWithText(bag.requireView(), "Checkout"));
        // With a single unit in the bag, checkout shows the single-item screen instead of the
        // carousel.
        SingleItemCheckoutFragment checkout = shown(SingleItemCheckoutFragment.class);
        assertTrue(AppRun.texts(checkout.requireView()).contains("Linen shirt"));
        tapAfterAWhile(AppRun.viewWithText(checkout.requireView(), "Done"));
        // "Done" asks for confirmation first. After "Remove product" the bag is empty and the bag
        // screen is in front again.
        tapAfterAWhile(confirmButton(dialogIn(checkout.getChildFragmentManager()), "Remove product"));
        assertTrue(ShoppingBagRepository.Companion.getInstance().getItems().getValue().isEmpty());
        shown(ShoppingBagFragment.class);
    }
}
