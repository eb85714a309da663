/*
 * Each test builds a Lean instance, optionally with a listener that appends to answers, and
 * launches LeanMainActivity with the intent extras the flow expects. It then drives the web view
 * through Robolectric shadows: it finishes the page load to read the injected script, or calls the
 * JSBridge interface or the back press. The assertions check the script's escaped values, the
 * LeanStatus the listener received and whether the screen is finishing. Lean's instance is cleared
 * after each test so one test's listener cannot reach the next.
 */
package me.jallafen.link.android;

import android.content.Intent;
import android.webkit.WebView;

import com.belongi.citycenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Lean link screen, started as the Lean SDK starts it (its built instance holding the listener, the flow's extras):
 * the flow's script from the asset templates, and the page's answer or the back press reaching the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class LeanMainActivityTest {

    /**
     * Collects, in order, every LeanStatus the listener is given; a test that starts without a
     * listener leaves it empty.
     */
    private final List<Lean.LeanStatus> answers = new ArrayList<>();
    private ActivityController<LeanMainActivity> controller;

    private LeanMainActivity start(boolean withListener) {
        Lean lean = new Lean.Builder().setAppToken("app-1").build();
        if (withListener) {
            lean.setMLeanListener(answers::add);
        }
        // The permissions go in as a parcelable list; the script is expected to render them in
        // lower case, as ['identity','accounts'].
        ArrayList<Lean.UserPermissions> permissions = new ArrayList<>(List.of(Lean.UserPermissions.IDENTITY, Lean.UserPermissions.ACCOUNTS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeanMainActivity.class)
                .putExtra("appToken", "app-1").putExtra("sdk_version", "1.0").putExtra("customerId", "c 1")
                .putParcelableArrayListExtra("permissions", permissions);
        // setup() takes the activity through create, start and resume, so the web view and its
        // client already exist when the test reads them.
        controller = Robolectric.buildActivity(LeanMainActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        // The built Lean instance outlives the activity, so it is reset here to keep one test's
        // listener out of the next test.
        Lean.setINSTANCE(null);
    }

    @Test
    public void theLinkFlowGetsTheEscapedValuesAndThePagesAnswerReachesTheListener() {
        LeanMainActivity screen = start(true);
        WebView web = screen.findViewById(R.id.webview);
        // The shadow does not load pages, so the test calls onPageFinished itself to trigger the
        // evaluated Lean.link script.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:Lean.link({ app_token: 'app-1', permissions: ['identity','accounts'], "
                + "customer_id: 'c\\u00201', bank_identifier: null, sandbox: false,"));

        ((LeanMainActivity.JSBridge) shadowOf(web).getJavascriptInterface("JSBridge"))
                .closeSDK("{\"status\":\"SUCCESS\",\"message\":\"\",\"bank\":{\"bank_identifier\":\"BANK1\",\"is_supported\":false}}");
        assertEquals(1, answers.size());
        assertEquals("SUCCESS", answers.get(0).getStatus());
        // The page sends "message":"" and the answer's message is expected to be null.
        assertNull("an empty message counts as none", answers.get(0).getMessage());
        assertEquals(new Lean.LeanBank("BANK1", null), answers.get(0).getBank());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAnswersCancelledAndWithoutAListenerTheScreenCloses() {
        LeanMainActivity screen = start(true);
        screen.onBackPressed();
        assertEquals("CANCELLED", answers.get(0).getStatus());
        // The first screen is closed here because the next start() replaces controller, and the
        // @After method would then only close the second one.
        controller.pause().stop().destroy();

        // Without a listener the screen is expected to be finishing straight after setup.
        assertTrue(start(false).isFinishing());
    }
}
