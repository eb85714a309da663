package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.presentation.checkout.threedsecure.ThreeDSecureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying by card with 3-D Secure in the checkout's own page (request 333); the bank's answer on the return page ends it. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureTest {

    /** The checkout's 3-D Secure screen as its ViewEventHandler starts it, with the bank's page URL. */
    private static ThreeDSecureActivity open() {
        return Robolectric.buildActivity(ThreeDSecureActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThreeDSecureActivity.class)
                .putExtra("three_d_secure_url", "https://acs.bank.example/challenge/42")).setup().get();
    }

    /** The bank's page ends on the return host with its response code. */
    private static ShadowActivity returnWith(ThreeDSecureActivity page, String query) {
        WebView web = page.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, "https://www.payment-return.example/?" + query);
        return shadowOf(page);
    }

    @Test
    public void theBankPageOpensWithTheCallbackAndAnApprovalPlacesTheOrder() {
        ThreeDSecureActivity page = open();
        assertEquals("https://acs.bank.example/challenge/42?callback=https://www.payment-callback.example/",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        shadowOf((WebView) page.findViewById(R.id.webView)).getWebViewClient().onPageFinished(page.findViewById(R.id.webView), "https://acs.bank.example/step-2");
        assertTrue("a page of the bank's own keeps the screen open", !page.isFinishing());
        ShadowActivity result = returnWith(page, "responseCode=000");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
    }

    /** A declined card (700) comes back as 7010 with no message; any other failure as 334 with the bank's message for the failure dialog. */
    @Test
    public void aDeclineAndAFailureComeBackDifferently() {
        ThreeDSecureActivity declined = open();
        assertEquals(7010, returnWith(declined, "responseCode=700").getResultCode());
        ThreeDSecureActivity failed = open();
        ShadowActivity result = returnWith(failed, "responseCode=151&responseMessage=Authentication%20failed");
        assertEquals(334, result.getResultCode());
        assertEquals("Authentication failed", result.getResultIntent().getStringExtra("paument_failed_message"));
    }
}
