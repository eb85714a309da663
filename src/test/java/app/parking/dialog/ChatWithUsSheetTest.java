package app.parking.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belongi.citycenter.R;

import com.landerel.maf.screens.homescreen.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.start.AppRun;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parking "chat with us" sheet, shown over the home screen: with no subtitle of its own it describes the
 * active mall; its button asks before leaving the app, and Continue opens the digital concierge's WhatsApp link.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWithUsSheetTest {

    private StandInBackend backend;

    @Before
    public void start() throws Exception {
        backend = StandInBackend.start();
        // Must run before the launch, since it sets the URLs the app reads and clears the shop
        // client built for an earlier backend.
        AppRun.pointAt(backend);
    }

    @After
    public void stop() {
        AppRun.closeHomes();
        backend.close();
    }

    @Test
    public void continueOpensTheConciergesWhatsAppLink() throws Exception {
        HomeActivity home = AppRun.openHome(AppRun.launchWithDefaultMall("ccm"));
        ChatWithUsSheet sheet = new ChatWithUsSheet();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_WHATSAPP_LINK", "https://wa.me/97140000000");
        arguments.putString("KEY_DIGITAL_CONCIERGE_TITLE", "Digital concierge");
        sheet.setArguments(arguments);
        sheet.show(home.getSupportFragmentManager(), "chat");
        // show commits the fragment asynchronously, so await runs the main looper until the sheet
        // has a view, failing the test after 5 s.
        assertTrue(AppRun.await(() -> sheet.getView() != null, 5_000));

        View root = sheet.getView();
        assertNotNull(AppRun.viewWithText(root, "Digital concierge"));
        String about = ((TextView) root.findViewById(R.id.primaryText)).getText().toString();
        // The text itself is the failure message; the "null" check rejects a description built
        // from an absent mall value.
        assertTrue(about, about.startsWith("Questions about ") && !about.contains("null"));
        // tap climbs to the nearest ancestor with a click listener if the text view has none.
        AppRun.tap(AppRun.viewWithText(root, "Chat with us"));
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the start recorded on the home activity and removes it from the recorded queue.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://wa.me/97140000000", view.getDataString());
    }
}
