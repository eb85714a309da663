/*
 * Exercises the card calls of the MafPay SDK end to end. Each test starts its own StandInBackend,
 * initialises the SDK in sandbox mode with a merchant id and a bearer authorization, calls a
 * public MafPay method, and blocks on the callback through Result.await before checking the reply.
 * The helpers tokenize, cards and saved chain those calls so a test can add a card and then read
 * the saved list back. The tests expect the backend to begin with exactly one saved default card,
 * "tok-4111", and several of them depend on it.
 */
package com.quaritro.mafpay;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.AppRun;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.Base;
import com.quaritro.mafpay.domain.model.Card;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.domain.model.Token;
import com.quaritro.mafpay.domain.model.VerifyType;
import com.quaritro.mafpay.network.Callback;
import com.quaritro.mafpay.network.CallbackWrapper;
import io.reactivex.Observable;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** MafPay SDK card calls through MafPay's public entry points, against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class MafPayCardsTest {

    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend instance is started for every test and closed in tearDown, so each test
        // talks to its own backend.
        backend = StandInBackend.start();
        // Set before MafPay.init so the backend's pay URL is already in place while the SDK
        // initialises.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        MafPay.setAuthorization("Bearer user-1");
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** Result of one SDK call: the success value or the error. */
    private static final class Result<T> implements Callback<T> {
        /**
         * AtomicReference keeps the write visible to the test thread, which polls while the SDK
         * may call back on another thread.
         */
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<MafPayError> error = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            value.set(result);
        }

        @Override
        public void onError(MafPayError mafPayError) {
            error.set(mafPayError);
        }

        /**
         * Polls for up to 15 000 ms until either field is set, and fails with "no answer"
         * otherwise. A success delivered as null never counts, so it also ends in that failure.
         * Returns this so callers can chain .value or .error.
         */
        Result<T> await() {
            assertTrue("no answer", AppRun.await(() -> value.get() != null || error.get() != null, 15_000));
            return this;
        }
    }

    private static Card card(String number, int month, int year, String cvc) {
        return new Card.Builder(number, month, year, cvc, "Sam Example").build();
    }

    /**
     * Blocks until the SDK answers and returns the token, or null if the SDK reported an error.
     */
    private static Token tokenize(Card card, VerifyType verifyType) {
        Result<Token> added = new Result<>();
        MafPay.getInstance().tokenize(RuntimeEnvironment.getApplication(), card, null, verifyType, true, false, false, added);
        return added.await().value.get();
    }

    private static List<Token> cards() {
        Result<List<Token>> listed = new Result<>();
        MafPay.getInstance().getCardList(listed);
        return listed.await().value.get();
    }

    /**
     * Fetches the whole list again on each call, so it sees changes made since the last read.
     * Returns null when no saved card has that token, and cardToken itself must not be null.
     */
    private static Token saved(String cardToken) {
        return cards().stream().filter(t -> cardToken.equals(t.getCardToken())).findFirst().orElse(null);
    }

    @Test
    public void listsTheSavedCards() {
        List<Token> cards = cards();
        assertEquals(1, cards.size());
        // Masking keeps the first six and last four digits: 4111111111111111 becomes 411111, six
        // stars, then 1111.
        assertEquals("411111******1111", cards.get(0).getCardMaskedNumber());
        assertEquals("Y", cards.get(0).getDefaultCard());
    }

    @Test
    public void setsASavedCardAsDefault() {
        // The number is given with spaces, which tokenize accepts.
        Token added = tokenize(card("5555 5555 5555 4444", 8, 2031, "123"), VerifyType.None);
        // A newly added card is not the default while tok-4111 already is.
        assertEquals("N", saved(added.getCardToken()).getDefaultCard());
        Result<Base> set = new Result<>();
        MafPay.getInstance().setCardAsDefault(added.getCardToken(), null, set);
        assertNotNull(set.await().value.get());
        // After the switch the new card is the default and tok-4111 has lost its flag, so only one
        // card holds "Y".
        assertEquals("Y", saved(added.getCardToken()).getDefaultCard());
        assertEquals("N", saved("tok-4111").getDefaultCard());
    }

    @Test
    public void deletesASavedCard() {
        Result<Boolean> deleted = new Result<>();
        MafPay.getInstance().deleteCard("tok-4111", deleted);
        // deleteCard answers with a Boolean. Deleting the only seeded card leaves the list empty.
        assertTrue(deleted.await().value.get());
        assertTrue(cards().isEmpty());
    }

    @Test
    public void addsACardWithoutVerification() {
        Token token = tokenize(card("5555555555554444", 8, 2031, "123"), VerifyType.None);
        // 16 digits shown as 6 digits, 6 stars and 4 digits.
        assertEquals("555555******4444", token.getCardMaskedNumber());
        assertEquals("UNVERIFIED", token.getStatus());
        assertNotNull(saved(token.getCardToken()));
    }

    @Test
    public void addsACardPendingARandomAmountAndAWrongAmountLeavesAttempts() {
        Token token = tokenize(card("4111111111111111", 8, 2031, "123"), VerifyType.RndAmount);
        assertEquals("PENDING_VERIFICATION", token.getStatus());
        Result<Boolean> confirmed = new Result<>();
        // 9.0 is sent as the verification amount. The call fails with code 147, and the error's
        // extra params carry the attempts left, here "2".
        MafPay.getInstance().confirmVerification(9.0, token.getCardToken(), confirmed);
        MafPayError error = confirmed.await().error.get();
        assertEquals("147", error.getErrorCode());
        assertEquals("2", error.getExtraParams().get("verificationAttemptsLeft"));
    }

    @Test
    public void addsACardWithThreeDSecureStartsTheAuthentication() {
        Result<Token> added = new Result<>();
        MafPay.getInstance().tokenize(RuntimeEnvironment.getApplication(), card("4111111111111111", 8, 2031, "123"), null, VerifyType.ThreeDs, true, false, false, added);
        // The gateway answers threeDsVersion 2; the SDK then fetches the device-data collection for that authentication.
        assertTrue(AppRun.await(() -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /mafpay/data-collection-details?threeDSId=3ds-")), 15_000));
        // By the time the data-collection request appears, the tokenize POST must already have
        // been recorded, because the 3DS id comes from its answer.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("POST /mafpay/tokenize/sdk")));
        // A frictionless card's authentication resumes without a challenge: the card comes back verified.
        assertEquals("VERIFIED", added.await().value.get().getStatus());
    }

    @Test
    public void refusesANumberFailingLuhnBeforeCallingTheGateway() {
        Result<Token> added = new Result<>();
        // Luhn trace for 4111111111111111: the eight undoubled 1s give 8, the seven doubled 1s
        // give 14, and the doubled 4 gives 8, for a total of 30, which passes. Ending the number
        // in 2 makes the total 31, which fails.
        MafPay.getInstance().tokenize(RuntimeEnvironment.getApplication(), card("4111111111111112", 8, 2031, "123"), null, VerifyType.None, true, false, false, added);
        assertEquals("101", added.await().error.get().getErrorCode());
        // No recorded request mentions tokenize, so the refusal happened before any network call.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("tokenize")));
    }

    @Test
    public void refusesAnExpiredCard() {
        Result<Token> added = new Result<>();
        // An expiry of month 1, 2020 is already past, so the card is refused with code 102.
        MafPay.getInstance().tokenize(RuntimeEnvironment.getApplication(), card("4111111111111111", 1, 2020, "123"), null, VerifyType.None, true, false, false, added);
        assertEquals("102", added.await().error.get().getErrorCode());
    }

    @Test
    public void aStreamFailingWithAnUnlistedErrorStillReportsAnError() {
        Result<Object> outcome = new Result<>();
        // Observable.error signals onError as soon as it is subscribed, with no scheduler here, so
        // the error is set before the assertion and no await is needed. The test only requires
        // that some MafPayError arrives.
        Observable.error(new NullPointerException()).subscribe(new CallbackWrapper<Object>() {
            @Override
            public void onSuccess(Object t) {
                outcome.onSuccess(t);
            }

            @Override
            public void onError(MafPayError error) {
                outcome.onError(error);
            }
        });
        assertNotNull(outcome.error.get());
    }
}
