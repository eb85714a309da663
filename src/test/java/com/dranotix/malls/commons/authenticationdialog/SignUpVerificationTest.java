/*
 * Opens the authentication activity and drives its sign-up screen: a full registration checked
 * against the profile the backend stores, an address already registered, live password-rule ticks
 * and a failed call, the terms link, the verification screen after a password reset, and field
 * errors. fillForm fills every field through the real pickers and date dialog, so values reach the
 * request as the screen formats them. current() reads the nav host's primary fragment on each
 * call, while screen is set once openSignUp runs and every view(id) lookup goes through it, so
 * openSignUp must come before them.
 */
package com.dranotix.malls.commons.authenticationdialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.dialog2.GeneralDialogFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment;
import com.dranotix.malls.commons.authenticationdialog.presention.verification.VerificationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The authentication activity's sign-up screen, reached from its log-in screen, registers
 * through the stand-in Auth0 and opens the e-mail verification screen; the form's rules and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpVerificationTest extends HomeTestBase {

    private ActivityController<AuthenticationLoginActivity> auth;
    private SignUpFragment screen;

    @Before
    public void openLogIn() {
        // Built with no extras; setup waits for the first screen's view before any test taps it.
        auth = Robolectric.buildActivity(AuthenticationLoginActivity.class).setup();
        assertTrue(AppRun.await(() -> current() != null && current().getView() != null, 5_000));
        idle();
    }

    /** Opens sign-up from the log-in screen's new-account button. */
    private void openSignUp() {
        AppRun.tap(current().requireView().findViewById(R.id.buttonNewAccount));
        assertTrue(AppRun.await(() -> current() instanceof SignUpFragment && current().getView() != null, 5_000));
        // Kept for the rest of the test; every view(id) lookup and picker search goes through this
        // fragment.
        screen = (SignUpFragment) current();
    }

    @After
    public void closeAuth() {
        // Destroys the activity after each test so its fragments and dialogs do not remain alive.
        auth.pause().stop().destroy();
    }

    private Fragment current() {
        // The nav host can be missing while the activity is still being built, so null is returned
        // instead of thrown; callers poll this.
        NavHostFragment host = (NavHostFragment) auth.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The generic return lets callers assign to any view type without a cast; a wrong type fails
     * at the assignment with ClassCastException.
     */
    private <T extends View> T view(int id) {
        return screen.requireView().findViewById(id);
    }

    private void type(int field, String text) {
        ((EditText) view(field)).setText(text);
    }

    private void pickFirst(int field, String tag) {
        pick(field, tag, 0);
    }

    /**
     * Taps the field, waits for the picker dialog fragment under its tag in the screen's parent
     * fragment manager, waits for the wanted row to be bound, then taps it. The idles around the
     * click let the picked value reach the field before the caller reads it.
     */
    private void pick(int field, String tag, int position) {
        idle();
        AppRun.tap(view(field));
        assertTrue(AppRun.await(() -> screen.getParentFragmentManager().findFragmentByTag(tag) != null, 5_000));
        DialogFragment sheet = (DialogFragment) screen.getParentFragmentManager().findFragmentByTag(tag);
        RecyclerView list = sheet.requireDialog().findViewById(R.id.pickerRecyclerView);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000));
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void fillForm(String email, String password) {
        ((RadioButton) view(R.id.radioMrs)).setChecked(true);
        type(R.id.editFirstName, "Lina");
        type(R.id.editTextLastName, "Haddad");
        type(R.id.editTextEmail, email);
        type(R.id.editTextPassword, password);
        // The first entry of each picker is used; in the registration test those are the values
        // the stored profile is checked against.
        pickFirst(R.id.countryCodeEditText, "PickCountryCode");
        type(R.id.phoneNumberEditText, "501234567");
        pickFirst(R.id.editTextNationality, "PickNationalityCode");
        pickFirst(R.id.editTextResidence, "PickResidenceCode");
        AppRun.tap(view(R.id.editTextDateOfBirth));
        // The date field opens a platform DatePickerDialog, which is the latest dialog shown.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the 2 here is the third month, which the stored
        // profile shows as 03.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((CheckBox) view(R.id.checkBoxTerms)).setChecked(true);
        // Register becomes clickable only once every field and the terms are set, so polling it
        // confirms the form was accepted.
        assertTrue(AppRun.await(() -> view(R.id.buttonRegister).isClickable(), 5_000));
        idle();
    }

    /** The stand-in Auth0's profile of the user (user_metadata included), as /userinfo answers it. */
    private String userInfo(String email) throws IOException {
        // Gets the backend's tokens for this address and reads /userinfo with the access token as
        // a bearer header, returning the raw JSON text so the test can search it for stored
        // fields.
        JsonObject tokens = backend.credentialsFor(email, "app");
        HttpURLConnection get = (HttpURLConnection) new URL(backend.baseUrl() + "userinfo").openConnection();
        get.setRequestProperty("Authorization", "Bearer " + tokens.get("access_token").getAsString());
        // try-with-resources closes the response stream once it has been read.
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void registersAndOpensTheEmailVerification() throws IOException {
        openSignUp();
        // The country code field is filled before anything is picked.
        assertTrue(AppRun.await(() -> "+971 United Arab Emirates".equals(((EditText) view(R.id.countryCodeEditText)).getText().toString()), 5_000));
        // The terms text's right edge must not pass the switch's left edge, so the two do not
        // overlap.
        assertTrue("the loyalty terms end before their switch", view(R.id.textShareTerms).getRight() <= view(R.id.switchShare).getLeft());
        fillForm("lina@example.com", "Passw0rd1");
        AppRun.tap(view(R.id.buttonRegister));
        assertTrue(AppRun.await(() -> current() instanceof VerificationFragment && current().getView() != null, 10_000));
        String profile = userInfo("lina@example.com");
        // The stored profile shows how the form's values were sent: the phone joined to its
        // dialling code, the date as year-month-day, two-letter codes for nationality and
        // residence, the dialling code without a plus sign, and the title from the chosen radio
        // button.
        assertTrue(profile, profile.contains("\"mobile\":\"+971501234567\"") && profile.contains("\"dateOfBirth\":\"1990-03-05\"")
                && profile.contains("\"nationality\":\"AE\"") && profile.contains("\"country\":\"AE\"")
                && profile.contains("\"phoneCountryCode\":\"971\"") && profile.contains("\"title\":\"Mrs\""));
        View verification = current().requireView();
        assertEquals("lina@example.com", ((TextView) verification.findViewById(R.id.textEmail)).getText().toString());
        // After sign-up the send-again row is hidden; after a password reset it shows (see the
        // reset test).
        assertEquals(View.GONE, verification.findViewById(R.id.mSendAgainLinearLayout).getVisibility());
    }

    @Test
    public void anEmailAlreadyHeldShowsTheUserExistsDialog() {
        openSignUp();
        // This address is one the backend already holds, so registration fails with the
        // user-exists dialog.
        fillForm("alex@example.com", "Passw0rd1");
        AppRun.tap(view(R.id.buttonRegister));
        // The dialog is a child fragment of the sign-up screen, found by GeneralDialogFragment's
        // tag; its view is awaited separately because the fragment is added before its view
        // exists.
        assertTrue(AppRun.await(() -> screen.getChildFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG()) != null, 10_000));
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG());
        assertTrue(AppRun.await(() -> dialog.getView() != null, 5_000));
        assertEquals(screen.getString(R.string.user_exists_dialog_title), ((TextView) dialog.requireView().findViewById(R.id.titleText)).getText().toString());
        // The dialog comes prefilled with the address that was refused.
        assertEquals("alex@example.com", ((EditText) dialog.requireView().findViewById(R.id.inputEditText)).getText().toString());
        assertTrue(current() instanceof SignUpFragment);
    }

    private boolean ticked(int box) {
        return ((CheckBox) view(box)).isChecked();
    }

    @Test
    public void thePasswordRulesTickAsMetAndAFailedCallShowsTheGeneralError() {
        openSignUp();
        fillForm("nora@example.com", "Blue7Harbor");
        // A valid password ticks all three rule boxes.
        assertTrue(ticked(R.id.checkboxCharCount) && ticked(R.id.checkboxLowerUpperCase) && ticked(R.id.checkboxHasNumber));
        // This password has both cases and a digit but is too short, so only the length box
        // unticks and register turns off.
        type(R.id.editTextPassword, "Ab1");
        AppRun.runFor(100);
        assertFalse("too short", ticked(R.id.checkboxCharCount));
        assertTrue(ticked(R.id.checkboxLowerUpperCase) && ticked(R.id.checkboxHasNumber));
        assertFalse(view(R.id.buttonRegister).isClickable());
        // Picking the second country replaces the code, and a new phone number is typed for it
        // below.
        pick(R.id.countryCodeEditText, "PickCountryCode", 1);
        assertEquals("+968 Oman", ((EditText) view(R.id.countryCodeEditText)).getText().toString());
        type(R.id.editTextPassword, "Blue7Harbor");
        type(R.id.phoneNumberEditText, "92123456");
        assertTrue(AppRun.await(() -> view(R.id.buttonRegister).isClickable(), 5_000));
        // Closing the backend before register makes the request fail, which takes the
        // general-error path.
        backend.close();
        // The date dialog is the latest so far; keeping it lets the await tell when a new alert
        // has replaced it.
        Dialog datePicker = ShadowDialog.getLatestDialog();
        AppRun.tap(view(R.id.buttonRegister));
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() != datePicker && ShadowDialog.getLatestDialog() instanceof AlertDialog, 10_000));
        assertEquals(screen.getString(R.string.error_general_message),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertTrue(current() instanceof SignUpFragment);
    }

    @Test
    public void theTermsLinkOpensTheWebPage() {
        openSignUp();
        TextView terms = view(R.id.textTerms);
        Spanned text = (Spanned) terms.getText();
        // Calls the first clickable span's onClick directly, as a tap on the link text would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        Intent page = shadowOf(auth.get()).getNextStartedActivity();
        assertEquals("com.landerel.maf.screens.webview.WebViewActivity", page.getComponent().getClassName());
        assertEquals(screen.getString(R.string.terms_conditions), page.getStringExtra("EXTRA_WEBVIEW_TITLE"));
        assertTrue(page.getStringExtra("EXTRA_WEBVIEW_URL").endsWith("/terms"));
    }

    /**
     * Counts change-password requests in the backend's log; each send of the reset e-mail adds
     * one.
     */
    private long resetMails() {
        return backend.requests().stream().filter(r -> r.equals("POST /dbconnections/change_password")).count();
    }

    @Test
    public void theVerificationAfterAResetSendsTheEmailAgain() {
        // This test never opens sign-up, so screen stays unset and all lookups go through
        // current() instead of view().
        AppRun.tap(current().requireView().findViewById(R.id.buttonForgotPassword));
        assertTrue(AppRun.await(() -> current() != null && current().getView() != null && current().requireView().findViewById(R.id.buttonResetPassword) != null, 5_000));
        ((EditText) current().requireView().findViewById(R.id.editTextEmail)).setText("sam@example.com");
        idle();
        AppRun.tap(current().requireView().findViewById(R.id.buttonResetPassword));
        assertTrue(AppRun.await(() -> current() instanceof VerificationFragment && current().getView() != null, 10_000));
        View verification = current().requireView();
        assertEquals("sam@example.com", ((TextView) verification.findViewById(R.id.textEmail)).getText().toString());
        assertEquals(View.VISIBLE, verification.findViewById(R.id.mSendAgainLinearLayout).getVisibility());
        assertEquals(1, resetMails());
        idle();
        AppRun.tap(verification.findViewById(R.id.textSendAgain));
        // Send again must make a second reset request, raising the count from 1 to 2.
        assertTrue(AppRun.await(() -> resetMails() == 2, 10_000));
    }

    /** Leaves the field (focus moves on), as the layouts' validators check on focus loss. */
    private CharSequence errorAfter(int field, int layout, String text) {
        // Typing, focusing the field, then focusing another field makes it lose focus, which runs
        // its layout's validator; the other field is last name, or first name when last name is
        // the one tested.
        type(field, text);
        view(field).requestFocus();
        view(R.id.editTextLastName == field ? R.id.editFirstName : R.id.editTextLastName).requestFocus();
        return ((TextInputLayout) view(layout)).getError();
    }

    @Test
    public void wrongOrEmptyFieldsShowTheirErrorsAndTermsGateRegistering() {
        openSignUp();
        assertEquals(screen.getString(R.string.validation_error_email), errorAfter(R.id.editTextEmail, R.id.inputLayoutEmail, "lina@"));
        assertEquals(screen.getString(R.string.validation_error_phone_country), errorAfter(R.id.phoneNumberEditText, R.id.phoneNumberInputLayout, ""));
        // An empty number and a too-short number show different errors.
        assertEquals(screen.getString(R.string.calnedex_invalid_phone_number), errorAfter(R.id.phoneNumberEditText, R.id.phoneNumberInputLayout, "12"));
        assertEquals(screen.getString(R.string.validation_error_password), errorAfter(R.id.editTextPassword, R.id.inputLayoutPassword, "password"));
        // A valid address clears the error back to null.
        assertEquals(null, errorAfter(R.id.editTextEmail, R.id.inputLayoutEmail, "lina@example.com"));
        fillForm("lina@example.com", "Passw0rd1");
        ((CheckBox) view(R.id.checkBoxTerms)).setChecked(false);
        idle();
        // Unticking the terms after a valid, fully filled form is enough to make register
        // unclickable again.
        assertFalse(view(R.id.buttonRegister).isClickable());
    }
}
