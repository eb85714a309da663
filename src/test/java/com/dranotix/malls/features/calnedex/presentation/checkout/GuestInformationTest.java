/*
 * Robolectric tests drive the guest checkout form from a bag that holds one item. Before each
 * test, the setup clears stored guest details, opens a session and adds the item to the cart.
 * openGuestForm walks from the bag to checkout, then to the log-in sheet and then to the guest
 * form, and returns the form once its dial code is filled. The tests set field texts through fill
 * and poll Save's clickability to read the form's validation. A separate test checks that the
 * generated binding maps each field to the view inflated from the layout.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;
import app.ui.binding.GuestDetailsFormBinding;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;
import ui.indexclick.ItemPickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A guest checking out from the bag enters their details on the guest form. */
@RunWith(RobolectricTestRunner.class)
public class GuestInformationTest extends ShopTestBase {

    /**
     * Runs before each test. The cart add waits for the session id to appear, and blockingGet
     * holds the test until the add has finished.
     */
    @Before
    public void guestWithABag() throws Exception {
        // The program's start picks the mall, whose countries the form offers.
        AppRun.launchWithDefaultMall("ccm");
        // GuestPersonalDetails.INSTANCE is process-wide state, so details entered in an earlier
        // test are cleared here.
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        SdkHolder.INSTANCE.checkSession();
        // AppRun.await polls the condition for up to 10 000 ms and returns whether it became true,
        // so a session that never starts fails with the message "guest session".
        assertTrue("guest session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
    }

    /** Checkout in the bag, "continue as guest" on the log-in sheet, and the guest form opens with the mall's dial code; Save turns on once the details are valid. */
    @Test
    public void continuingAsGuestOpensTheGuestForm() {
        View form = openGuestForm();
        // The dial code is already set on arrival, because openGuestForm only returns once this
        // field is non-empty.
        assertEquals("+971", text(form, R.id.countryCodeEditText));
        // With every field empty, Save must not be clickable.
        assertFalse(form.findViewById(R.id.saveButton).isClickable());

        fill(form, "Sam", "Guest", "sam@example.com", "501234567");
        // The button is polled rather than read once, because it may turn on only after the text
        // changes have been processed.
        assertTrue(AppRun.await(() -> form.findViewById(R.id.saveButton).isClickable(), 5_000));
    }

    /** The form's rules: a name of one letter or a malformed e-mail keeps Save off, and the phone number is checked against the chosen country. */
    @Test
    public void saveStaysOffUntilEveryFieldIsValid() {
        View form = openGuestForm();
        fill(form, "S", "Guest", "sam@example.com", "501234567");
        // An absence cannot be awaited, so pending work runs for 300 ms before the negative check;
        // a one-letter first name must keep Save off.
        AppRun.runFor(300);
        assertFalse(form.findViewById(R.id.saveButton).isClickable());
        // "sam@example" has no dot after the @ and must be rejected even though the other fields
        // are valid.
        fill(form, "Sam", "Guest", "sam@example", "501234567");
        AppRun.runFor(300);
        assertFalse(form.findViewById(R.id.saveButton).isClickable());
        fill(form, "Sam", "Guest", "sam@example.com", "501234567");
        // Restoring the valid e-mail must turn Save back on, which proves the earlier failures
        // came from the field that was changed.
        assertTrue(AppRun.await(() -> form.findViewById(R.id.saveButton).isClickable(), 5_000));

        // Oman from the country picker: the UAE mobile number no longer passes.
        SystemClock.sleep(1_100);
        // Tapping the code field opens the country picker as a dialog fragment in the screen's
        // parent fragment manager.
        AppRun.tap(form.findViewById(R.id.countryCodeEditText));
        FragmentManager manager = screen().getParentFragmentManager();
        // Both the fragment and its dialog must exist before the dialog's window can be read on
        // the next line.
        assertTrue(AppRun.await(() -> picker(manager) != null && picker(manager).getDialog() != null, 5_000));
        View sheet = picker(manager).getDialog().getWindow().getDecorView();
        // The option's row may be bound after the dialog shows, so the test waits for the "+968
        // Oman" text before tapping it.
        assertTrue(AppRun.await(() -> AppRun.viewWithText(sheet, "+968 Oman") != null, 5_000));
        AppRun.tap(AppRun.viewWithText(sheet, "+968 Oman"));
        assertTrue(AppRun.await(() -> "+968".equals(text(form, R.id.countryCodeEditText)), 5_000));
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText("501234567");
        // The phone field still holds the number that passed under +971. It is set again so that
        // validation runs against +968, where that number must fail.
        AppRun.runFor(300);
        assertFalse(form.findViewById(R.id.saveButton).isClickable());
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText("92123456");
        // An eight-digit number passes under +968 and turns Save back on.
        assertTrue(AppRun.await(() -> form.findViewById(R.id.saveButton).isClickable(), 5_000));
    }

    /** The shop module's binding of the form holds each field's own input and layout. */
    @Test
    public void theFormBindingHoldsEachFieldsOwnViews() {
        // open(null) supplies the context here. The layout is inflated with no parent, so it is
        // never shown.
        View form = LayoutInflater.from(open(null)).inflate(R.layout.guest_information_fragment, null);
        // Its bound views are numbered as its id list orders the fields: the e-mail after the phone.
        int[] bound = {R.id.toolbar, R.id.editTextFirstName, R.id.editTextLastName, R.id.countryCodeEditText, R.id.phoneNumberEditText, R.id.editTextEmail};
        for (int i = 0; i < bound.length; i++) {
            // Tags run from binding_1 for the toolbar to binding_6 for the e-mail field, following
            // the order of the bound array.
            form.findViewById(bound[i]).setTag("binding_" + (i + 1));
        }
        GuestDetailsFormBinding binding = new GuestDetailsFormBinding(null, form);
        // assertSame checks identity, so each binding field must be the very view inside the
        // inflated form, not a copy.
        assertSame(form.findViewById(R.id.inputLayoutFirstName), binding.inputLayoutFirstName);
        assertSame(form.findViewById(R.id.inputLayoutLastName), binding.inputLayoutLastName);
        assertSame(form.findViewById(R.id.inputLayoutEmail), binding.inputLayoutEmail);
        assertSame(form.findViewById(R.id.countryCodeInputLayout), binding.countryCodeInputLayout);
        assertSame(form.findViewById(R.id.phoneNumberInputLayout), binding.phoneNumberInputLayout);
        assertSame(form.findViewById(R.id.editTextFirstName), binding.editTextFirstName);
        assertSame(form.findViewById(R.id.editTextLastName), binding.editTextLastName);
        assertSame(form.findViewById(R.id.editTextEmail), binding.editTextEmail);
        assertSame(form.findViewById(R.id.countryCodeEditText), binding.countryCodeEditText);
        assertSame(form.findViewById(R.id.phoneNumberEditText), binding.phoneNumberEditText);
    }

    /**
     * Walks from the bag to the guest form, waiting at each step for the next screen or sheet
     * before tapping on it.
     */
    private View openGuestForm() {
        open("com.dranotix.malls.features.calnedex.presentation.cart.CartFragment");
        View bag = screen().requireView();
        // The bag's rows load asynchronously; the item added in setup shows as "Chronograph
        // watch".
        assertTrue(AppRun.await(() -> AppRun.viewWithText(bag, "Chronograph watch") != null, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(bag.findViewById(R.id.buttonCheckout));
        // The log-in sheet is searched for among the fragments of the bag screen's parent fragment
        // manager.
        FragmentManager sheets = screen().getParentFragmentManager();
        // A sheet can be attached before its view exists, so the view is awaited as well before it
        // is used.
        assertTrue("log-in sheet", AppRun.await(() -> sheet(sheets) != null && sheet(sheets).getView() != null, 5_000));
        SystemClock.sleep(1_100);
        AppRun.tap(sheet(sheets).requireView().findViewById(R.id.buttonGuest));
        // Both the navigation destination and the current fragment must match, and its view must
        // exist, before the form is read.
        assertTrue(AppRun.await(() -> host.getNavController().getCurrentDestination().getId() == R.id.guestInformationFragment
                && screen() instanceof GuestInformationFragment && screen().getView() != null, 5_000));
        View form = screen().requireView();
        // Returning only once the dial code is set lets callers assert on that field straight
        // away.
        assertTrue(AppRun.await(() -> !text(form, R.id.countryCodeEditText).isEmpty(), 5_000));
        return form;
    }

    /**
     * The country code is left as it is, so the phone number is validated against whichever
     * country is already set.
     */
    private static void fill(View form, String first, String last, String email, String phone) {
        ((EditText) form.findViewById(R.id.editTextFirstName)).setText(first);
        ((EditText) form.findViewById(R.id.editTextLastName)).setText(last);
        ((EditText) form.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText(phone);
    }

    private static String text(View form, int id) {
        return String.valueOf(((EditText) form.findViewById(id)).getText());
    }

    /**
     * Returns the first log-in sheet among the manager's fragments, or null if there is none. The
     * await lambdas treat null as "not shown yet".
     */
    private static AuthenticationDialogFragment sheet(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AuthenticationDialogFragment) {
                return (AuthenticationDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Works like sheet, but finds the country picker dialog instead.
     */
    private static ItemPickerDialog picker(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ItemPickerDialog) {
                return (ItemPickerDialog) fragment;
            }
        }
        return null;
    }
}
