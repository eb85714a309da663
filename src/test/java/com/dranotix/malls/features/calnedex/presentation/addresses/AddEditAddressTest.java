/*
 * Drives the address form through the app's screens under Robolectric. Each test starts signed in
 * on the saved-addresses list, opens the form from a row's edit icon or from "Add new address",
 * types into its fields, and checks the save button, the requests that reach the backend and the
 * list the app returns to. Two pieces of state are shared: the current screen from screen(), and
 * the recorded backend.requests(), which are matched as "METHOD /path" strings. The helpers keep
 * an order: the form is filled only once its country field reads "United Arab Emirates", and a
 * picker item is tapped only once the picker's dialog is showing. The guest test skips the list
 * and navigates straight to the form with checkout arguments.
 */
package com.dranotix.malls.features.calnedex.presentation.addresses;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.address.edit.AddEditAddressViewModel;
import app.checkout.ui.CheckoutToAddEditAddressAction;
import app.start.AppRun;
import app.states.AddressUiState;
import com.dranotix.malls.features.calnedex.data.model.addresses.Address;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment;
import com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist.AddressesListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An address's form (AddEditAddressFragment) opened from the saved addresses (its row's edit icon, the
 * list's "Add new address"): edit and save, add with the UAE's city and area pickers, remove; the form's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AddEditAddressTest extends ShopTestBase {

    @Before
    public void openTheAddresses() {
        signIn();
        open("com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist.AddressesListFragment");
        // The list counts as loaded once a view with the text "Primary address" exists, so every
        // test begins with the default address on screen.
        assertTrue("addresses load", AppRun.await(() -> AppRun.viewWithText(screen().requireView(), "Primary address") != null, 10_000));
    }

    /** Opens the form from the list (the edit icon of the Home row, or "Add new address") and waits for its countries. */
    private View openForm(boolean edit) {
        View list = screen().requireView();
        SystemClock.sleep(1_100);
        // findViewById returns the first edit icon in the list's view hierarchy; the tests take it
        // to be the Home row's, whose saved values anAddressIsEditedAndSaved asserts.
        AppRun.tap(edit ? list.findViewById(R.id.imageEditAddress) : AppRun.viewWithText(list, "Add new address"));
        assertTrue("the form opens", AppRun.await(() -> screen() instanceof AddEditAddressFragment && screen().getView() != null, 5_000));
        View form = screen().requireView();
        // The form is returned only after its country field is set, so callers never type into a
        // form whose country is still loading.
        assertTrue("countries load", AppRun.await(() -> "United Arab Emirates".equals(text(form, R.id.editTextCountry)), 10_000));
        return form;
    }

    /**
     * Reads the field as a plain String; a view with this id that is not an EditText throws
     * ClassCastException here.
     */
    private static String text(View form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    /**
     * setText notifies the field's TextWatchers as typing would, which is what lets the save
     * button's enabled state react in the tests.
     */
    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the field until its picker shows (it opens once its list has loaded), then picks the item. */
    private void pick(View field, String tag, String item) {
        // The field is clicked only while no fragment is registered under the tag, so repeated
        // polls do not stack a second picker on one that is already opening.
        assertTrue(tag, AppRun.await(() -> {
            if (picker(tag) == null) {
                field.performClick();
            }
            return picker(tag) != null && picker(tag).getDialog() != null && picker(tag).getDialog().isShowing();
        }, 5_000));
        // Items are searched in the dialog window's decor view, because the picker's rows are not
        // part of the form's view hierarchy.
        View sheet = picker(tag).getDialog().getWindow().getDecorView();
        assertTrue(item, AppRun.await(() -> AppRun.viewWithText(sheet, item) != null, 5_000));
        AppRun.tap(AppRun.viewWithText(sheet, item));
        AppRun.runFor(300);
    }

    private DialogFragment picker(String tag) {
        // Looks in the host's child fragment manager, where this test's pickers are registered
        // under the tags PickCity, PickArea and PickCountryCode; it returns null until one has
        // been added.
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    private boolean backOnTheList(String text) {
        // The text must equal a whole view's text, such as a row's label, a newline, then its
        // address line, so a partial match does not count.
        return screen() instanceof AddressesListFragment && screen().getView() != null && AppRun.viewWithText(screen().requireView(), text) != null;
    }

    @Test
    public void anAddressIsEditedAndSaved() {
        // The Home row's form comes prefilled with the saved address, so it can be saved after
        // changing only the label.
        View form = openForm(true);
        assertEquals("Home", text(form, R.id.editTextAddressLabel));
        assertEquals("Algeria Street", text(form, R.id.editTextStreetName));
        assertEquals("501234567", text(form, R.id.phoneNumberEditText));
        type(form, R.id.editTextAddressLabel, "Villa");
        assertTrue(AppRun.await(() -> form.findViewById(R.id.buttonAddressSave).isEnabled(), 5_000));
        AppRun.tap(form.findViewById(R.id.buttonAddressSave));
        // An edit is sent as a PUT to addresses/1; on failure, the assertion message lists every
        // recorded request.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("PUT /shared-core/v1/addresses/1"), 10_000));
        // A row reads label, newline, then apartment, building, street, area, city and country
        // joined by ", ": with label "Villa" and the rest unchanged, it becomes the expected
        // string.
        assertTrue("the list shows the new name", AppRun.await(() -> backOnTheList("Villa\n402, Palm Tower, Algeria Street, Mirdif, Dubai, United Arab Emirates"), 10_000));
    }

    /** The phone's country field reads the dialling code, then the country's flag. */
    @Test
    public void thePhoneCountryShowsItsCodeThenItsFlag() {
        View form = openForm(true);
        // The current field text is the assertion message, so a timeout shows what the field held
        // instead.
        assertTrue(text(form, R.id.countryCodeEditText), AppRun.await(() -> "+971 \uD83C\uDDE6\uD83C\uDDEA".equals(text(form, R.id.countryCodeEditText)), 5_000));
    }

    @Test
    public void aNewUaeAddressTakesItsCityAndAreaFromThePickers() {
        View form = openForm(false);
        // A new address starts with an empty city while the country defaults to the UAE, whose
        // cities are then requested with the code ARE.
        assertEquals("", text(form, R.id.editTextCity));
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /shared-core/v1/countries/ARE/cities"), 5_000));
        // The UAE's cities, loaded, leave the form idle, not in its error state.
        AddEditAddressViewModel model = ((AddEditAddressFragment) screen()).getViewModel();
        // The cities must hold a value first, so the state compared next is the one that follows
        // their answer, not the one before it.
        assertTrue(AppRun.await(() -> model.getCitiesLiveData().getValue() != null, 5_000));
        assertTrue(String.valueOf(model.getUiState().getValue()), AppRun.await(() -> model.getUiState().getValue() == AddressUiState.IdleState.INSTANCE, 5_000));
        // Picking Dubai triggers the areas request for the city code DXB, which the next assertion
        // waits for.
        pick(form.findViewById(R.id.editTextCity), "PickCity", "Dubai");
        assertTrue(AppRun.await(() -> "Dubai".equals(text(form, R.id.editTextCity)), 5_000));
        assertTrue(AppRun.await(() -> backend.requests().contains("GET /shared-core/v1/countries/ARE/cities/DXB/areas"), 5_000));
        pick(form.findViewById(R.id.editTextArea), "PickArea", "Deira");
        assertTrue(AppRun.await(() -> "Deira".equals(text(form, R.id.editTextArea)), 5_000));

        // The remaining fields get values that pass the rules in
        // theFormSavesOnlyWhenEveryRequiredFieldIsValid: a street of at least 3 characters, a UAE
        // phone number and a well-formed e-mail.
        type(form, R.id.editTextAddressLabel, "Office");
        type(form, R.id.editTextApartment, "12");
        type(form, R.id.editTextStreetName, "Baniyas Road");
        type(form, R.id.editTextZipCode, "00000");
        type(form, R.id.editTextContactFullName, "Sam Example");
        type(form, R.id.phoneNumberEditText, "501234567");
        type(form, R.id.editTextEmail, "sam@example.com");
        assertTrue(AppRun.await(() -> form.findViewById(R.id.buttonAddressSave).isEnabled(), 5_000));
        AppRun.tap(form.findViewById(R.id.buttonAddressSave));
        // A new address is a POST to addresses with no id in the path, unlike the PUT of an edit.
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("POST /shared-core/v1/addresses"), 10_000));
        // Waiting on the "Saved addresses" header shows the new address sits in that section; the
        // row itself is checked right after.
        assertTrue("the list shows the new address", AppRun.await(() -> backOnTheList("Saved addresses"), 10_000));
        assertNotNull(AppRun.viewWithText(screen().requireView(), "Office\n12, Baniyas Road, Deira, Dubai, United Arab Emirates"));
    }

    @Test
    public void outsideTheUaeTheCityAndAreaAreTyped() {
        View form = openForm(false);
        assertFalse("the UAE's city comes from the picker", form.findViewById(R.id.editTextCity).isFocusable());
        // The UAE's cities load first: their answer makes the area read-only (picked from the city's areas).
        assertTrue(AppRun.await(() -> !form.findViewById(R.id.editTextArea).isFocusable(), 5_000));
        // Choosing a country other than the UAE in the PickCountryCode picker makes the city and
        // the area typeable and clears the city.
        pick(form.findViewById(R.id.editTextCountry), "PickCountryCode", "Oman");
        assertTrue(AppRun.await(() -> "Oman".equals(text(form, R.id.editTextCountry)), 5_000));
        assertTrue(form.findViewById(R.id.editTextCity).isFocusable());
        assertTrue(form.findViewById(R.id.editTextArea).isFocusable());
        assertEquals("", text(form, R.id.editTextCity));
        // The prefix "GET /shared-core/v1/countries/OM" matches both a two- and a three-letter
        // Oman code, so no cities request of either kind was made.
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("GET /shared-core/v1/countries/OM")));
    }

    @Test
    public void theFormSavesOnlyWhenEveryRequiredFieldIsValid() {
        // The Home address passes every rule, so the button starts enabled and each later change
        // alone decides its state.
        View form = openForm(true);
        View save = form.findViewById(R.id.buttonAddressSave);
        assertTrue(AppRun.await(save::isEnabled, 5_000));
        // A street needs 3 characters at least.
        type(form, R.id.editTextStreetName, "Al");
        assertTrue(AppRun.await(() -> !save.isEnabled(), 5_000));
        type(form, R.id.editTextStreetName, "Algeria Street");
        assertTrue(AppRun.await(save::isEnabled, 5_000));
        // The phone number must be valid for the address's country (the UAE here).
        type(form, R.id.phoneNumberEditText, "12345");
        assertTrue(AppRun.await(() -> !save.isEnabled(), 5_000));
        type(form, R.id.phoneNumberEditText, "501234567");
        assertTrue(AppRun.await(save::isEnabled, 5_000));
        // The e-mail address is asked for on this path, and must be one.
        type(form, R.id.editTextEmail, "sam@");
        assertTrue(AppRun.await(() -> !save.isEnabled(), 5_000));
        // The prefix covers any PUT under shared-core, so no save of any kind went out while the
        // form was invalid.
        assertFalse(backend.requests().stream().anyMatch(r -> r.startsWith("PUT /shared-core")));
    }

    @Test
    public void aRemovedAddressLeavesTheListEmpty() {
        View form = openForm(true);
        SystemClock.sleep(1_100);
        // The tap opens only a confirmation dialog, which ShadowDialog exposes as the latest
        // dialog shown.
        AppRun.tap(form.findViewById(R.id.buttonRemoveAddress));
        // The confirmation names the address; only its Remove button deletes it.
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.viewWithText(ask, "Remove this address?") != null, 10_000));
        // Before Remove is tapped, no DELETE has been sent, so opening the dialog deletes nothing.
        assertFalse(backend.requests().contains("DELETE /shared-core/v1/addresses/1"));
        // The match is on the exact text "Remove", which finds the button and not the question
        // "Remove this address?".
        AppRun.tap(AppRun.viewWithText(ask, "Remove"));
        assertTrue(backend.requests().toString(), AppRun.await(() -> backend.requests().contains("DELETE /shared-core/v1/addresses/1"), 10_000));
        // Deleting addresses/1 leaves the list empty, because the Home address is the only one
        // listed at the start.
        assertTrue("the empty state shows", AppRun.await(() -> backOnTheList("No saved addresses"), 10_000));
    }

    /** A guest's address from the checkout (guest flow) is handed back to the checkout, not saved. */
    @Test
    public void aGuestsAddressGoesBackToTheCheckoutUnsaved() {
        // The listener lambda can only capture effectively final locals, so the received bundle is
        // passed out through an AtomicReference.
        AtomicReference<Bundle> result = new AtomicReference<>();
        // The listener is registered under LOCAL_DATA_CHECKOUT_FRAGMENT before navigating, so the
        // result the form sets when saving is not missed.
        host.getChildFragmentManager().setFragmentResultListener("LOCAL_DATA_CHECKOUT_FRAGMENT", host, (key, bundle) -> result.set(bundle));
        host.getNavController().navigate(R.id.addEditAddressFragment,
                new CheckoutToAddEditAddressAction(-1, null, true, false, false, false, true).getArguments());
        assertTrue(AppRun.await(() -> screen() instanceof AddEditAddressFragment && screen().getView() != null, 5_000));
        View form = screen().requireView();
        assertTrue("countries load", AppRun.await(() -> "United Arab Emirates".equals(text(form, R.id.editTextCountry)), 10_000));
        type(form, R.id.editTextAddressLabel, "Office");
        type(form, R.id.editTextApartment, "12");
        type(form, R.id.editTextStreetName, "Baniyas Road");
        // On this path, the area and city are typed directly into their fields rather than chosen
        // from pickers.
        type(form, R.id.editTextArea, "Deira");
        type(form, R.id.editTextCity, "Dubai");
        type(form, R.id.editTextContactFullName, "Sam Example");
        type(form, R.id.phoneNumberEditText, "501234567");
        type(form, R.id.editTextEmail, "sam@example.com");
        assertTrue(AppRun.await(() -> form.findViewById(R.id.buttonAddressSave).isEnabled(), 5_000));
        AppRun.tap(form.findViewById(R.id.buttonAddressSave));
        assertTrue(AppRun.await(() -> result.get() != null, 5_000));
        // The bundle carries the Address under the key "address"; the cast fails if another type
        // is stored there.
        Address address = (Address) result.get().get("address");
        assertEquals("Office", address.getAddressLabel());
        assertEquals("Baniyas Road", address.getStreet());
        // The handed-back address holds the two-letter ISO code "AE", while the backend paths use
        // the three-letter "ARE".
        assertEquals("AE", address.getCountryIso());
        assertTrue(AppRun.await(() -> screen() instanceof AddressesListFragment, 5_000));
        // No POST under shared-core was recorded, so the address reached the checkout without
        // being saved on the backend.
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /shared-core")));
    }
}
