/*
 * Checks that the active mall's legal entries drive both the home screen's privacy navigation and
 * the application's legal links. It does this by replacing the mall's legal list with a single
 * privacy entry. Home then starts a WebViewActivity intent whose url and title come from that
 * entry. The application's link getters are passed through extractUrlParameter, and with no terms
 * entry the terms link yields an empty string. A second test shows a general dialog with an icon
 * and checks that the icon view is visible.
 */
package com.landerel.maf.screens.preferences;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.belongi.citycenter.R;

import app.core.binding.ViewBindingAdaptersKt;
import app.dialog2.GeneralDialogFragment;
import app.start.AppRun;
import app.injection.AppState;
import app.start.HomeTestBase;
import com.landerel.maf.common.CustomApplication;
import com.landerel.maf.data.usecases.malls.FeatureFlag;
import com.landerel.maf.screens.webview.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The active mall's legal pages, looked up by code through PreferencesActivity's lookup from every place that opens one. */
@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest extends HomeTestBase {

    @Test
    public void theHomeScreenAndTheFormsOpenTheMallsLegalPageFromItsDeeplink() {
        // The deeplink is built from the link, with the name as its title.
        FeatureFlag privacy = new FeatureFlag("Our privacy", "privacy_policy", "", "moe://web?url=https://legal.mall.example/ccm/privacy-policy", "", null);
        // Clearing the list first leaves the privacy entry as the only one, so a lookup by any
        // other code finds nothing.
        AppState.INSTANCE.getACTIVE_MALL().getLegals().clear();
        AppState.INSTANCE.getACTIVE_MALL().getLegals().add(privacy);

        home.navigateToPrivacyPolicy();
        // The WebViewActivity is not run; its intent is read from the shadow's queue of started
        // activities.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://legal.mall.example/ccm/privacy-policy", web.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_URL));
        assertEquals("Our privacy", web.getStringExtra(WebViewActivity.EXTRA_WEBVIEW_TITLE));

        // The forms' link handlers take the url parameter of what the application hands them.
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertEquals("https://legal.mall.example/ccm/privacy-policy", ViewBindingAdaptersKt.extractUrlParameter(app.privacyPolicyUrl()));
        assertEquals("a mall with no terms entry hands an empty link", "", ViewBindingAdaptersKt.extractUrlParameter(app.termsAndConditionsUrl()));
    }

    /** A general dialog shown with an icon shows that icon. */
    @Test
    public void theGeneralDialogShowsTheIconItIsGiven() {
        // Passes an alert icon, a title, a message and an OK label, and leaves the other options
        // null.
        ViewBindingAdaptersKt.showGeneralDialog$default(home.getSupportFragmentManager(), R.drawable.ic_alert, "Title", "Message",
                null, "OK", null, null, null, null, null, true, 0);
        assertTrue(AppRun.await(() -> home.getSupportFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG()) != null, 5_000));
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(GeneralDialogFragment.Companion.getTAG());
        // The dialog is added before its view exists, so the view is awaited separately.
        assertTrue(AppRun.await(() -> dialog.getView() != null, 5_000));
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.iconImage).getVisibility());
    }
}
