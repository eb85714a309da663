/*
 * Builds CheckoutPaymentViewModel straight from the application's AppComponent, with card and
 * address use cases over the mall Retrofit, and drives it against the local backend. Setup points
 * the app and the auth0 domain property at the backend, publishes a signed-out status, clears
 * guest details, then starts a shop session and waits for its id, so every test starts as a guest
 * with a session; teardown undoes the same state. Payment events are collected through
 * observeForever, and placedOrder reads the first one as the order summary.
 */
package app.checkout.ui;

import com.dranotix.authentication.AuthenticationManager;
import com.dranotix.calnedex.sdk.data.model.order.OrderData;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.landerel.maf.common.CustomApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.addresses.service.AddressesService;
import app.addresses.service.AddressesServiceHolder;
import app.auth.AuthenticationStatus;
import app.auth.events.RxBus;
import app.booking.factory.schedule.ScheduleFactory;
import app.cards.service.CardsService;
import app.cards.service.CardsServiceHolder;
import app.di.component.AppComponent;
import app.rx.mapping2.AddressesUseCase;
import app.rx.mapping2.CardsUseCase;
import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;
import smbu.client.SdkHolder;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Checkout's order rules (CheckoutPaymentViewModel as the checkout screen's ScheduleFactory makes it): delivery or click and collect, signed in or guest. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentRulesTest {

    private StandInBackend backend;
    private final List<CheckoutEvent> events = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        AppRun.pointAt(backend);
        // Set so sign-in goes to the backend, and cleared in teardown so no other test inherits
        // it.
        System.setProperty("citycenter.auth0.domain", backend.baseUrl());
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        CalneDexWorker.INSTANCE.ensureInitialized();
        // checkSession starts the shop session in the background, hence the wait until a session
        // id appears.
        SdkHolder.INSTANCE.checkSession();
        assertTrue("shop session", AppRun.await(() -> SdkHolder.INSTANCE.getSessionId() != null, 10_000));
    }

    @After
    public void stopBackend() {
        RxBus.Companion.getAuthenticationStatus().accept(new AuthenticationStatus(null));
        GuestPersonalDetails.INSTANCE.clearGuestDetails();
        System.clearProperty("citycenter.auth0.domain");
        backend.close();
    }

    private CheckoutPaymentViewModel checkout() {
        AppComponent component = ((CustomApplication) RuntimeEnvironment.getApplication()).appComponent();
        // Each call builds fresh use cases and a fresh view model; mallRetrofitCore.get() supplies
        // the Retrofit both services are created from.
        CardsUseCase cards = new CardsUseCase(new CardsServiceHolder(component.mallRetrofitCore.get().create(CardsService.class)));
        AddressesUseCase addresses = new AddressesUseCase(new AddressesServiceHolder(component.mallRetrofitCore.get().create(AddressesService.class)));
        CheckoutPaymentViewModel viewModel = new ScheduleFactory(component.authenticationManager.get(), cards, addresses, AppComponent.getMallConfig(component)).invoke();
        // observeForever needs no lifecycle; JUnit makes a new instance per test, so events starts
        // empty in each.
        viewModel.getPaymentEvent().observeForever(events::add);
        return viewModel;
    }

    private OrderData placedOrder(CheckoutPaymentViewModel viewModel) {
        // The outcome arrives as an event; after the first one, the order POST must be in the log,
        // and the first event must be ShowOrderSummary or the cast throws.
        viewModel.startPayment();
        assertTrue(backend.requests().toString(), AppRun.await(() -> !events.isEmpty(), 10_000));
        assertTrue(backend.requests().contains("POST /smbu/v2/order"));
        return ((CheckoutEvent.ShowOrderSummary) events.get(0)).getOrder().getData();
    }

    /** Signed in, home delivery: the default UAE address is shipped to (and billed), the bag's total is the order's, the loyalty member id goes along. */
    @Test
    public void aSignedInBagIsDeliveredToTheDefaultAddress() {
        AuthenticationManager accounts = AppRun.accounts();
        // blockingFirst waits for the login's first emitted value, true on success.
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 2, null)).blockingGet();
        CheckoutPaymentViewModel viewModel = checkout();
        // The argument is the amount taken off with points; 0.0 takes nothing off.
        viewModel.loadCart(0.0);
        viewModel.loadAddresses();
        assertTrue(AppRun.await(() -> viewModel.getCartLiveData().getValue() != null && viewModel.getShippingAddress().getValue() != null, 10_000));
        assertEquals("Home", viewModel.getShippingAddress().getValue().getAddressLabel());
        assertFalse("no card chosen yet", viewModel.getCanPay().getValue());
        // Billing same as shipping is why the order's billing address below is also Home.
        viewModel.getSameBillingAddress().setValue(true);

        OrderData order = placedOrder(viewModel);
        assertEquals("Express", order.getShippingMethod());
        assertEquals("Home", order.getShippingAddress().getAddressLabel());
        assertEquals("Home", order.getBillingAddress().getAddressLabel());
        assertEquals(viewModel.getCartLiveData().getValue().getData().getTotal(), order.getTotal());
        assertEquals("Home delivery", order.getDeliveryMethod());
        // A signed-in order carries no session id; the guest test expects the session's id
        // instead.
        assertNull(order.getSessionId());
    }

    /** Loyalty points come off the bag's total (100 points a unit), up to the member's balance; more is refused. */
    @Test
    public void pointsComeOffTheBagTotalUpToTheBalance() {
        AuthenticationManager accounts = AppRun.accounts();
        assertTrue(accounts.login("sam@example.com", "Passw0rd!").blockingFirst());
        ApiFacade.INSTANCE.addToCart(new CartRequest("7014", 1, null)).blockingGet();
        // full is the total before any points are applied, the baseline for the checks below.
        double full = ApiFacade.INSTANCE.getCartSummary(false, null).blockingGet().getData().getTotal();
        CheckoutPaymentViewModel viewModel = checkout();
        viewModel.loadCart(10.0);
        assertTrue(AppRun.await(() -> viewModel.getCartLiveData().getValue() != null, 10_000));
        // 10.0 off the total: total is full - 10.0, and the points used are 10 × 100 = 1000.
        assertEquals(full - 10.0, viewModel.getCartLiveData().getValue().getData().getTotal(), 0.001);
        assertEquals(1000.0, viewModel.getCartLiveData().getValue().getData().getCartTotalRedeemPoints(), 0.001);
        // 30.0 would need 3000 points, above the 24.50 balance of 2450 points, so an error is
        // posted instead of a new total.
        viewModel.loadCart(30.0);
        assertTrue("over the 24.50 balance", AppRun.await(() -> viewModel.getErrorLiveData().getValue() != null, 10_000));
    }

    /** A guest collecting in store: no address is needed once stores are picked, and the order is the guest session's. */
    @Test
    public void aGuestCollectsInStoreWithoutAnAddress() {
        // No login, so the item goes into the guest bag of the session started in setup.
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        // GuestPersonalDetails is shared state; setup and teardown clear it so these values stay
        // inside this test.
        GuestPersonalDetails.INSTANCE.setFirstName("Robin");
        GuestPersonalDetails.INSTANCE.setCountryCode("971");
        GuestPersonalDetails.INSTANCE.setPhoneNumber("501112233");
        GuestPersonalDetails.INSTANCE.setEmail("robin@example.com");
        CheckoutPaymentViewModel viewModel = checkout();
        // shippingValid is read only after updateValidationState recomputes it, here once before
        // and once after the click-and-collect changes.
        viewModel.updateValidationState();
        assertFalse("delivery needs an address", viewModel.getShippingValid().getValue());
        viewModel.getClickAndCollectEnabled().setValue(true);
        // One selected store is enough for shipping to be valid without any address.
        viewModel.getSelectedStores().setValue(Collections.singletonList(new ClickAndCollectModel("Watch House", "Sample Mall", 1L)));
        viewModel.updateValidationState();
        assertTrue("collecting needs only the stores", viewModel.getShippingValid().getValue());

        OrderData order = placedOrder(viewModel);
        assertEquals("Click and collect", order.getDeliveryMethod());
        assertEquals("0.00", order.getShippingFee());
        assertNull(order.getShippingAddress());
        // The order belongs to the same session id that setup waited for.
        assertEquals(SdkHolder.INSTANCE.getSessionId(), order.getSessionId());
    }
}
