/*
 * Tests the personal details screen for signed-in users on top of HomeTestBase, which supplies
 * logIn, idle, top, home and the backend. Setup signs in and opens the screen for Sam. open()
 * reaches it from the profile and waits until the name field holds the expected name, which shows
 * the details have loaded. The helpers read and type fields, and return the single action button
 * that reads Edit and then Save. updates() reports whether a profile PUT reached the backend. The
 * tests cover a full edit with the nationality picker, a user registered through the app changing
 * her residence, an account with no title, and invalid input that keeps Save disabled.
 */
package com.landerel.maf.screens.profile.personaldetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.start.AppRun;
import com.dranotix.authentication.AuthenticationManager;
import com.landerel.maf.common.CustomApplication;
import app.start.HomeTestBase;
import com.landerel.maf.screens.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The signed-in user's personal details, opened from the profile, shown read-only, edited and saved through the PMS profile update. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest extends HomeTestBase {

    /**
     * Replaced by each open(); the helpers below always read the latest screen, so call open()
     * again after leaving it.
     */
    private PersonalDetailsFragment screen;

    @Before
    public void openPersonalDetails() {
        logIn();
        open("Sam");
    }

    /** Profile -> Personal details, as a signed-in user opens it. */
    private void open(String name) {
        home.navigateToProfile();
        assertTrue(AppRun.await(() -> top() instanceof ProfileFragment && top().getView() != null, 10_000));
        idle();
        AppRun.tap(top().requireView().findViewById(R.id.buttonPersonalDetails));
        assertTrue(AppRun.await(() -> top() instanceof PersonalDetailsFragment && top().getView() != null
                && name.equals(((EditText) top().requireView().findViewById(R.id.editTextName)).getText().toString()), 10_000));
        screen = (PersonalDetailsFragment) top();
    }

    private String text(int field) {
        return ((EditText) screen.requireView().findViewById(field)).getText().toString();
    }

    private void type(int field, String text) {
        ((EditText) screen.requireView().findViewById(field)).setText(text);
    }

    private Button action() {
        return screen.requireView().findViewById(R.id.buttonAction);
    }

    /**
     * Matches any profile update request by prefix; a true value means a save was sent at some
     * point during the test.
     */
    private boolean updates() {
        return backend.requests().stream().anyMatch(r -> r.startsWith("PUT /pms/v1/mpass/user"));
    }

    @Test
    public void showsTheProfileAndSavesTheEditedDetails() {
        assertEquals("Example", text(R.id.editTextLastName));
        assertEquals("sam@example.com", text(R.id.editTextEmail));
        // The country field begins with the dial code and a space; the text after it is not
        // checked.
        assertTrue(text(R.id.editTextCountry).startsWith("+971 "));
        assertEquals("501234567", text(R.id.editTextPhoneNumber));
        assertTrue("the title he signed up with", ((RadioButton) screen.requireView().findViewById(R.id.radioMale)).isChecked());
        // The same button reads Edit while viewing and Save after it has been tapped once.
        assertEquals(screen.getString(R.string.edit), action().getText().toString());
        idle();
        AppRun.tap(action());
        assertEquals(screen.getString(R.string.save), action().getText().toString());
        type(R.id.editTextName, "Samuel");
        type(R.id.editTextLastName, "Examplar");
        type(R.id.editTextPhoneNumber, "554441122");
        idle();
        AppRun.tap(screen.requireView().findViewById(R.id.editTextNationality));
        // The picker is a DialogFragment added to the screen's parent manager under the tag
        // "PickNationality".
        assertTrue(AppRun.await(() -> screen.getParentFragmentManager().findFragmentByTag("PickNationality") != null, 5_000));
        RecyclerView list = ((DialogFragment) screen.getParentFragmentManager().findFragmentByTag("PickNationality"))
                .requireDialog().findViewById(R.id.recyclerPicker);
        // Rows are bound asynchronously, so the first position may have no view holder at first.
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        idle();
        // The first row is chosen; the later check for "Emirati" shows that this is the
        // nationality it holds.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Save is only enabled once the edited form is valid.
        assertTrue(AppRun.await(() -> action().isEnabled(), 5_000));
        idle();
        AppRun.tap(action());
        assertTrue(AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15_000));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // Success is judged by the dialog's message text, read through its Robolectric shadow.
        assertEquals(screen.getString(R.string.edit_profile_success), shadowOfDialog(done));
        assertTrue(updates());
        assertEquals("Samuel", text(R.id.editTextName));
        assertEquals("Examplar", text(R.id.editTextLastName));
        assertEquals("Emirati", text(R.id.editTextNationality));
        assertEquals(screen.getString(R.string.edit), action().getText().toString());
        // After dismissing, the screen is opened again as "Samuel" to show that the edits were
        // stored, not just left in the fields.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        open("Samuel");
        assertEquals("Examplar", text(R.id.editTextLastName));
        assertEquals("554441122", text(R.id.editTextPhoneNumber));
        assertTrue(((RadioButton) screen.requireView().findViewById(R.id.radioMale)).isChecked());
    }

    /** A finger on the view, once the page is scrolled to show it. */
    private void touch(View view) {
        // Scrolls the view fully into sight first (true asks for an immediate scroll), since a
        // touch on a view off screen may not land on it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppRun.touch(view);
    }

    @Test
    public void aUserWhoSignedUpInTheAppSeesHerTitleNationalityAndResidenceAndKeepsAChangedResidence() {
        AuthenticationManager accounts = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent().authenticationManager.get();
        // What the app's sign-up form sends for Mrs Rania Kassem, Emirati, living in the UAE.
        assertTrue(accounts.register(new AuthenticationManager.Credentials("Rania", "Kassem", "rania.kassem@example.net", "Dune4Lark1",
                "Mrs", "CC", "AE", "+971501234567", "1990-03-05", "AE", "971"), false).blockingFirst());
        assertTrue(accounts.login("rania.kassem@example.net", "Dune4Lark1").blockingFirst());
        open("Rania");
        assertTrue(((RadioButton) screen.requireView().findViewById(R.id.radioFemale)).isChecked());
        assertEquals("Emirati", text(R.id.editTextNationality));
        assertEquals("United Arab Emirates", text(R.id.editTextResidence));
        assertEquals("501234567", text(R.id.editTextPhoneNumber));

        // She moves to Oman: Edit, the residence field, Oman in the picker, Save; reopened, the page shows Oman.
        touch(action());
        touch(screen.requireView().findViewById(R.id.editTextResidence));
        assertTrue(AppRun.await(() -> screen.getParentFragmentManager().findFragmentByTag("PickResidence") != null
                && AppRun.viewWithText(((DialogFragment) screen.getParentFragmentManager().findFragmentByTag("PickResidence"))
                        .requireDialog().findViewById(R.id.recyclerPicker), "Oman") != null, 5_000));
        AppRun.touch(AppRun.viewWithText(((DialogFragment) screen.getParentFragmentManager().findFragmentByTag("PickResidence"))
                .requireDialog().findViewById(R.id.recyclerPicker), "Oman"));
        // The field updates as soon as Oman is picked, before anything is saved.
        assertEquals("Oman", text(R.id.editTextResidence));
        assertTrue(AppRun.await(() -> action().isEnabled(), 5_000));
        touch(action());
        assertTrue(AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15_000));
        assertEquals(screen.getString(R.string.edit_profile_success), shadowOfDialog(ShadowAlertDialog.getLatestAlertDialog()));
        AppRun.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Reopening shows the residence that the backend now returns.
        open("Rania");
        assertEquals("Oman", text(R.id.editTextResidence));
    }

    /** An account signed up with no title has no gender checked; its edited details still save, without a title. */
    @Test
    public void aUserWithoutATitleSavesHerDetails() throws Exception {
        // The account is created by posting straight to the backend's signup endpoint, outside the
        // app, with no title field in the body.
        HttpURLConnection signUp = (HttpURLConnection) new URL(backend.baseUrl() + "dbconnections/signup").openConnection();
        signUp.setRequestMethod("POST");
        signUp.setDoOutput(true);
        signUp.setRequestProperty("Content-Type", "application/json");
        signUp.getOutputStream().write("{\"email\":\"noor@example.com\",\"password\":\"Sand4Dune1\",\"given_name\":\"Noor\",\"family_name\":\"Haddad\"}"
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, signUp.getResponseCode());
        assertTrue(AppRun.accounts().login("noor@example.com", "Sand4Dune1").blockingFirst());
        open("Noor");
        touch(action());
        // The phone number is filled in so that Save can become enabled.
        type(R.id.editTextPhoneNumber, "501234567");
        assertTrue(AppRun.await(() -> action().isEnabled(), 5_000));
        touch(action());
        assertTrue(AppRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 15_000));
        assertEquals(screen.getString(R.string.edit_profile_success), shadowOfDialog(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void anEmptyNameKeepsSaveDisabledAndSendsNothing() {
        idle();
        AppRun.tap(action());
        type(R.id.editTextPhoneNumber, "501234567");
        // An empty name with an otherwise valid phone number must keep Save off.
        type(R.id.editTextName, "");
        // 200 ms lets the form's validation react to the text changes.
        AppRun.runFor(200);
        assertFalse(action().isEnabled());
        type(R.id.editTextName, "Sam");
        // With the name valid again, the two-digit number alone has to keep Save disabled.
        type(R.id.editTextPhoneNumber, "12");
        AppRun.runFor(200);
        assertFalse("a number that isn't one of the country's", action().isEnabled());
        // Neither invalid state sent an update.
        assertFalse(updates());
    }

    private static String shadowOfDialog(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
