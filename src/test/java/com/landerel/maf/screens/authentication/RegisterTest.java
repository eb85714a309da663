/*
 * Fills the registration screen field by field, including the two list pickers and the date
 * dialog, and checks when Register becomes enabled. It also checks that a sign-up POST reaches the
 * backend and that an address already held brings up the user-exists dialog. The form is pushed
 * onto the home container with showFragment, and every helper reads views from that one fragment
 * instance. fillForm sets every field except the password, so each test decides whether the
 * password is typed before or after the rest.
 */
package com.landerel.maf.screens.authentication;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.GeneralDialogFragment;
import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.authentication.register.RegisterFragment;
import com.landerel.maf.screens.navigationcontroller.NavigationContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering an account (pickers for nationality and residence, phone field, date of birth, password rules). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends HomeTestBase {

    private final RegisterFragment screen = new RegisterFragment();

    @Before
    public void openRegister() {
        ((NavigationContainerFragment) home.getSupportFragmentManager().findFragmentByTag("home_container")).showFragment(screen, R.id.home);
        // Waits until this exact instance is on top and has created its view, so the helpers that
        // follow can find fields in it.
        assertTrue(AppRun.await(() -> top() == screen && screen.getView() != null, 5_000));
    }

    private void type(int field, String text) {
        ((EditText) screen.requireView().findViewById(field)).setText(text);
    }

    /**
     * Taps a picker field and looks up the sheet it opens by fragment tag in the screen's parent
     * manager. It waits for the row at adapter position 0 to be bound, idles again, then clicks
     * that first row.
     */
    private void pickFirst(int field, String tag) {
        idle();
        AppRun.tap(screen.requireView().findViewById(field));
        assertTrue(AppRun.await(() -> screen.getParentFragmentManager().findFragmentByTag(tag) != null, 5_000));
        DialogFragment sheet = (DialogFragment) screen.getParentFragmentManager().findFragmentByTag(tag);
        // The list is inside the sheet's dialog window, not the fragment's view, so it is found
        // through requireDialog.
        RecyclerView list = sheet.requireDialog().findViewById(R.id.recyclerPicker);
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(0) != null, 5_000));
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private void fillForm(String email) {
        type(R.id.editTextName, "Lina");
        type(R.id.editTextLastName, "Haddad");
        type(R.id.editTextEmail, email);
        ((RadioButton) screen.requireView().findViewById(R.id.radioFemale)).setChecked(true);
        type(R.id.editTextPhoneNumber, "501234567");
        ((CheckBox) screen.requireView().findViewById(R.id.checkBoxTerms)).setChecked(true);
        // Nationality is picked before residence, each through its own tag, so each wait only
        // matches its own sheet.
        pickFirst(R.id.editTextNationality, "PickNationality");
        pickFirst(R.id.editTextResidence, "PickResidence");
        idle();
        AppRun.tap(screen.requireView().findViewById(R.id.editTextDateOfBirth));
        // Tapping the date field should show a DatePickerDialog. The most recently shown dialog is
        // taken and cast to that type.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 means March and the date set is 5 March
        // 1990.
        date.updateDate(1990, 2, 5);
        // Pressing the positive button hands the date to the form the way a user's OK would.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * True once any recorded request is a POST to the sign-up path.
     */
    private boolean signUps() {
        return backend.requests().stream().anyMatch(r -> r.startsWith("POST /dbconnections/signup"));
    }

    @Test
    public void registersAnAccount() {
        fillForm("lina@example.com");
        type(R.id.editTextPassword, "Passw0rd1");
        assertTrue(AppRun.await(() -> screen.requireView().findViewById(R.id.buttonRegister).isEnabled(), 5_000));
        idle();
        AppRun.tap(screen.requireView().findViewById(R.id.buttonRegister));
        assertTrue(AppRun.await(this::signUps, 10_000));
    }

    @Test
    public void pickingTheBirthDateLastEnablesRegistering() {
        // Typing the password before fillForm makes the date of birth the last field set, so
        // Register must become enabled from that final step.
        type(R.id.editTextPassword, "Passw0rd1");
        fillForm("lina@example.com");
        assertTrue(AppRun.await(() -> screen.requireView().findViewById(R.id.buttonRegister).isEnabled(), 5_000));
    }

    @Test
    public void anEmailAlreadyHeldShowsTheUserExistsDialog() {
        // This address should already exist on the backend, so registering with it must bring up
        // the user-exists dialog instead of completing a sign-up.
        fillForm("alex@example.com");
        type(R.id.editTextPassword, "Passw0rd1");
        assertTrue(AppRun.await(() -> screen.requireView().findViewById(R.id.buttonRegister).isEnabled(), 5_000));
        idle();
        AppRun.tap(screen.requireView().findViewById(R.id.buttonRegister));
        assertTrue(AppRun.await(() -> screen.getParentFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG()) != null, 10_000));
        DialogFragment dialog = (DialogFragment) screen.getParentFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG());
        assertTrue(AppRun.await(() -> dialog.getView() != null, 5_000));
        assertEquals(screen.getString(R.string.user_exists_dialog_title), ((TextView) dialog.requireView().findViewById(R.id.titleText)).getText().toString());
        // The dialog's input field is prefilled with the address that was typed on the form.
        assertEquals("alex@example.com", ((EditText) dialog.requireView().findViewById(R.id.inputEditText)).getText().toString());
    }

    @Test
    public void passwordRulesGateRegistering() {
        // "password" has enough characters for the count rule but no digit and no upper-case
        // letter. Only checkboxCharCount should be ticked, and Register stays disabled.
        type(R.id.editTextPassword, "password");
        fillForm("sam@example.com");
        idle();
        assertFalse(((CheckBox) screen.requireView().findViewById(R.id.checkboxHasNumber)).isChecked());
        assertFalse(((CheckBox) screen.requireView().findViewById(R.id.checkboxLowerUpperCase)).isChecked());
        assertTrue(((CheckBox) screen.requireView().findViewById(R.id.checkboxCharCount)).isChecked());
        assertFalse(screen.requireView().findViewById(R.id.buttonRegister).isEnabled());
        // "Passw0rd1" adds a digit and an upper-case letter, so the remaining rules pass and
        // Register becomes enabled.
        type(R.id.editTextPassword, "Passw0rd1");
        assertTrue(AppRun.await(() -> screen.requireView().findViewById(R.id.buttonRegister).isEnabled(), 5_000));
        assertTrue(((CheckBox) screen.requireView().findViewById(R.id.checkboxHasNumber)).isChecked());
    }
}
