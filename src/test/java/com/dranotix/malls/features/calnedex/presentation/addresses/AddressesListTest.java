/*
 * Checks the saved-addresses list opened from the profile: the order of its section headers and
 * rows, found by scanning the texts of its views in order, and the empty state shown once the only
 * address is deleted. Setup signs in and builds an AddressesService from the app's own Retrofit
 * instance, so a test can change the backend's addresses directly before the screen loads them.
 */
package com.dranotix.malls.features.calnedex.presentation.addresses;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.schedulers.Schedulers;

import app.addresses.service.AddressesService;
import app.start.AppRun;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist.AddressesListFragment;
import com.landerel.maf.common.CustomApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop's saved addresses (AddressesListFragment, opened from the profile's My addresses by its DESTINATION name): the default address
 * first under "Primary address", the others under "Saved addresses"; an empty list shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesListTest extends ShopTestBase {

    private AddressesService addresses;

    @Before
    public void signInToTheShop() {
        signIn();
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        // The service is created from the app component's Retrofit, so its calls reach the same
        // backend the screens read from.
        addresses = app.appComponent().mallRetrofitCore.get().create(AddressesService.class);
    }

    /** Profile -> My addresses, as a signed-in user opens them. */
    private View openAddresses() throws Exception {
        openFromProfile(R.id.buttonMyAddresses);
        Fragment screen = screen();
        assertTrue(screen instanceof AddressesListFragment);
        return screen.requireView();
    }

    @Test
    public void theDefaultAddressIsListedFirstUnderPrimaryAddress() throws Exception {
        // Saving a second address first gives both the Primary and the Saved section a row to
        // order.
        saveOfficeAddress();
        View view = openAddresses();
        assertTrue("addresses load", AppRun.await(() -> AppRun.viewWithText(view, "Saved addresses") != null, 10_000));
        List<String> texts = AppRun.texts(view);
        int primary = texts.indexOf("Primary address");
        int saved = texts.indexOf("Saved addresses");
        // The indices must rise: Primary header, Home row, Saved header, Office row. A missing row
        // gives -1 from indexStarting, which breaks at least one of these comparisons.
        assertTrue(texts.toString(), primary >= 0 && primary < indexStarting(texts, "Home\n") && indexStarting(texts, "Home\n") < saved
                && saved < indexStarting(texts, "Office\n"));
        assertTrue(texts.toString(), texts.contains("Home\n402, Palm Tower, Algeria Street, Mirdif, Dubai, United Arab Emirates"));
        // With a saved address listed, "add" sits in the saved header only.
        assertEquals(texts.toString(), 1, texts.stream().filter("Add new address"::equals).count());
        assertTrue(texts.toString(), texts.indexOf("Add new address") > primary && texts.indexOf("Add new address") < indexStarting(texts, "Office\n"));
    }

    @Test
    public void withoutAddressesTheEmptyStateShows() throws Exception {
        AtomicBoolean removed = new AtomicBoolean();
        // The delete runs on the io scheduler before the screen opens; the completion callback
        // sets an AtomicBoolean, which the test thread polls until it is true.
        addresses.deleteAddress(1).subscribeOn(Schedulers.io()).subscribe(() -> removed.set(true));
        assertTrue(AppRun.await(removed::get, 10_000));
        View view = openAddresses();
        assertTrue("empty state", AppRun.await(() -> view.findViewById(R.id.layoutAddAddress).isShown(), 10_000));
        assertTrue(AppRun.viewWithText(view, "No saved addresses").isShown());
        // The list's RecyclerView is hidden while the empty layout is shown.
        assertTrue(!view.findViewById(R.id.recyclerAddresses).isShown());
    }

    /**
     * Returns the index of the first text starting with the prefix, or -1 if none does; the prefix
     * "Home\n" finds the Home row whatever its address line reads.
     */
    private static int indexStarting(List<String> texts, String prefix) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }
}
