/*
 * Starts ThemingSamplesActivity through Robolectric's full setup and reads its views: the error
 * text on the input layout, the dropdown adapter's four options, and the sample item in the
 * toolbar's menu.
 */
package com.dranotix.malls.commons.sample;

import android.widget.AutoCompleteTextView;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The theming samples screen, started from its manifest entry: its toolbar menu, the field in error and the dropdown's options. */
@RunWith(RobolectricTestRunner.class)
public class ThemingSamplesActivityTest {

    @Test
    public void showsTheErrorFieldTheDropdownAndTheMenu() {
        // setup() drives create, start and resume, so the views and the action bar exist on
        // return.
        ActivityController<ThemingSamplesActivity> controller = Robolectric.buildActivity(ThemingSamplesActivity.class).setup();
        try {
            ThemingSamplesActivity samples = controller.get();
            assertEquals("error message", ((TextInputLayout) samples.findViewById(R.id.inputLayout)).getError().toString());
            AutoCompleteTextView menu = (AutoCompleteTextView) ((TextInputLayout) samples.findViewById(R.id.inputLayoutMenu)).getEditText();
            assertEquals(4, menu.getAdapter().getCount());
            assertEquals("Option 1", menu.getAdapter().getItem(0));
            assertNotNull(samples.getSupportActionBar());
            // Rebuilds the options menu before the toolbar's menu is searched for the sample item.
            samples.invalidateOptionsMenu();
            assertNotNull(((androidx.appcompat.widget.Toolbar) samples.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_sample));
        } finally {
            // Runs in finally, so the activity is paused, stopped and destroyed even when an
            // assertion above fails.
            controller.pause().stop().destroy();
        }
    }
}
