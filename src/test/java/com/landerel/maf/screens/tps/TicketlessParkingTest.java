package com.landerel.maf.screens.tps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.mafpay.presentation.PaymentActivity;
import com.quaritro.mafpay.presentation.PaymentVerificationActivity;
import com.quaritro.mafpay.views.TokenizeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.start.AppRun;
import app.start.HomeTestBase;
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulFragment;
import com.landerel.maf.screens.tps.add_vehicle.AddVehicleFragment;
import com.landerel.maf.screens.tps.add_vehicle_successful.AddVehicleSuccessfulFragment;
import com.landerel.maf.screens.tps.card_list.CardListFragment;
import com.landerel.maf.screens.tps.how_it_works.HowItWorksFragment;
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoFragment;
import com.landerel.maf.screens.tps.tps_home_page.TpsHomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ticketless parking: the parking page's "Ticketless parking" button opens the TPS activity at
 * "how it works"; get started adds a vehicle, links a saved card or a new one entered in the payment screen,
 * and ends on the TPS home tabs. Against the stand-in TPS (vms/) and PMS services.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketlessParkingTest extends HomeTestBase {

    private ActivityController<TpsActivity> tpsRun;
    private TpsActivity tps;

    /** Signs in, taps the parking page's ticketless-parking button and starts the activity the app asks for. */
    private void openTps() {
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        logIn();
        openFromParking(R.id.btnTicketlessParking);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the button starts the TPS activity", next);
        assertEquals(TpsActivity.class.getName(), next.getComponent().getClassName());
        tpsRun = Robolectric.buildActivity(TpsActivity.class, next).setup();
        tps = tpsRun.get();
    }

    /** The screen on top of the TPS container. */
    private Fragment screen() {
        List<Fragment> stack = tps.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private boolean showing(Class<?> type) {
        return AppRun.await(() -> type.isInstance(screen()) && screen().getView() != null, 10_000);
    }

    private void tap(int id) {
        idle();
        screen().requireView().findViewById(id).performClick();
    }

    /** From "how it works" through the add-vehicle form (Dubai B plate, private) to the vehicle-added page. */
    private void addVehicle(String number) {
        assertTrue(showing(HowItWorksFragment.class));
        tap(R.id.buttonGetStarted);
        assertTrue(showing(AddVehicleFragment.class));
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.endsWith("/limits")), 5_000));
        View form = screen().requireView();
        ((EditText) form.findViewById(R.id.editTextSource)).setText("Dubai");
        ((EditText) form.findViewById(R.id.editTextCode)).setText("B");
        ((EditText) form.findViewById(R.id.editTextNumber)).setText(number);
        tap(R.id.buttonAddVehicle);
    }

    private RecyclerView cards() {
        RecyclerView list = screen().requireView().findViewById(R.id.recyclerCards);
        assertTrue(AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000));
        AppRun.runFor(200);
        return list;
    }

    @Test
    public void addsAVehicleLinksASavedCardAndEndsOnTheHomeTabs() {
        openTps();
        addVehicle("55555");
        assertTrue(showing(AddVehicleSuccessfulFragment.class));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /vms/vehicle")));

        tap(R.id.buttonAddPaymentMethod);
        assertTrue("saved cards: choose one", showing(CardListFragment.class));
        RecyclerView list = cards();
        idle();
        list.getChildAt(list.getChildCount() - 1).performClick();

        assertTrue(showing(AddCardSuccessfulFragment.class));
        tap(R.id.buttonDone);
        assertTrue(showing(TpsHomePageFragment.class));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.matches("POST /vms/register/vehicle/veh-\\d+/card/[\\w-]+")));
        assertNotNull(AppRun.viewWithText(screen().requireView(), "My vehicles"));
        assertNotNull(AppRun.viewWithText(screen().requireView(), "My cards"));
    }

    @Test
    public void addsANewCardThroughThePaymentScreen() {
        openTps();
        addVehicle("66666");
        assertTrue(showing(AddVehicleSuccessfulFragment.class));
        tap(R.id.buttonAddPaymentMethod);
        assertTrue(showing(CardListFragment.class));
        cards();
        tap(R.id.buttonAddCard);
        assertTrue(showing(StaticCardInfoFragment.class));
        tap(R.id.buttonProceed);

        Intent entry = nextStarted(PaymentActivity.class);
        assertEquals("AH-000123", entry.getStringExtra("ACCOUNT_HOLDER"));
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, entry).setup().get();
        for (int[] field : new int[][] {{R.id.editTextCardHolderName}, {R.id.editTextCardNumber}, {R.id.editTextExpiryDate}, {R.id.editTextCardCvv}}) {
            String text = field[0] == R.id.editTextCardHolderName ? "Sam Example" : field[0] == R.id.editTextCardNumber ? "4000000000002503"
                    : field[0] == R.id.editTextExpiryDate ? "08/31" : "123";
            ((EditText) payment.findViewById(field[0]).findViewById(R.id.edCardElement)).setText(text);
        }
        TokenizeButton save = AppRun.viewOfType(payment.getWindow().getDecorView(), TokenizeButton.class);
        assertTrue("the typed card turns Save on", AppRun.await(() -> save.isShown() && save.isEnabled(), 5_000));
        AppRun.tap(save);
        // A logged-in user's card goes through the 3-D Secure step-up; the cardholder passes it.
        Intent stepUp = nextStarted(PaymentVerificationActivity.class);
        Activity challenge = Robolectric.buildActivity(PaymentVerificationActivity.class, stepUp).setup().get();
        WebView web = challenge.findViewById(com.quaritro.mafpay.R.id.webView);
        String acsUrl = stepUp.getStringExtra("URL");
        web.loadUrl(backend.baseUrl() + "mafpay/acs/return?responseCode=001&threeDsVersion=2&threeDsAuthId=" + acsUrl.substring(acsUrl.lastIndexOf('/') + 1) + "&status=Y");
        shadowOf(web).getWebViewClient().onPageStarted(web, web.getUrl(), null);
        assertTrue(AppRun.await(payment::isFinishing, 15_000));
        shadowOf(tps).receiveResult(entry, Activity.RESULT_OK, shadowOf(payment).getResultIntent());

        assertTrue(showing(AddCardSuccessfulFragment.class));
        assertTrue(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /pms/v1/card")));
    }

    /** The next activity the app starts of that type (earlier ones are passed over). */
    private static Intent nextStarted(Class<?> type) {
        AtomicReference<Intent> found = new AtomicReference<>();
        assertTrue(AppRun.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                found.set(next);
            }
            return found.get() != null;
        }, 15_000));
        return found.get();
    }

    /** The list of the source picker sheet showing now, or null. */
    private static RecyclerView picker() {
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        return sheet != null && sheet.isShowing() ? sheet.findViewById(R.id.recyclerPicker) : null;
    }

    /** The add-vehicle form in the TPS container, a sheet on top of it or not. */
    private AddVehicleFragment form() {
        return AppRun.shown(tps.getSupportFragmentManager(), AddVehicleFragment.class);
    }

    /** The phone turned while the plate-source picker shows: the form comes back, no sheet without the sources shows, and a source is still picked. */
    @Test
    public void aSourcePickerShowingWhenThePhoneTurnsLeavesTheFormWorking() {
        openTps();
        assertTrue(showing(HowItWorksFragment.class));
        tap(R.id.buttonGetStarted);
        assertTrue(showing(AddVehicleFragment.class));
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.endsWith("/limits")), 5_000));
        AppRun.touch(screen().requireView().findViewById(R.id.editTextSource));
        assertTrue(AppRun.await(() -> picker() != null && AppRun.viewWithText(picker(), "Dubai") != null, 10_000));

        tpsRun.recreate();
        tps = tpsRun.get();
        assertTrue(AppRun.await(() -> form() != null && form().getView() != null, 10_000));
        AppRun.runFor(1_000);
        // No sheet without the sources shows; the form may open its own picker again for the source field, which
        // gets its focus back. Without one, a touch on the number field and back on the source field opens it.
        assertTrue(picker() == null || AppRun.viewWithText(picker(), "Dubai") != null);
        if (picker() == null) {
            AppRun.touch(form().requireView().findViewById(R.id.editTextNumber));
            AppRun.touch(form().requireView().findViewById(R.id.editTextSource));
        }
        assertTrue(AppRun.await(() -> picker() != null && AppRun.viewWithText(picker(), "Dubai") != null, 10_000));
        AppRun.tap(AppRun.viewWithText(picker(), "Dubai"));
        assertTrue(AppRun.await(() -> ((EditText) form().requireView().findViewById(R.id.editTextSource)).getText().toString().equals("Dubai"), 5_000));
    }

    @Test
    public void aPrivateVehicleOverTheLimitIsNotSent() {
        for (String number : new String[] {"22222", "33333"}) {
            seedVehicle("{\"code\":\"C\",\"number\":\"" + number + "\",\"country\":\"AE\",\"state\":\"Dubai\",\"isRental\":false}");
        }
        openTps();
        addVehicle("44444");
        AppRun.runFor(1_000);
        assertTrue(screen() instanceof AddVehicleFragment);
        assertFalse(backend.requests().toString(), backend.requests().stream().anyMatch(r -> r.startsWith("POST /vms/vehicles/is-available")));
    }
}
