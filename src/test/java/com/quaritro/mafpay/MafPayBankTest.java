/*
 * Exercises the pay SDK's bank calls (listing, linking and transfer) against a backend whose
 * recorded requests the tests inspect. setUp points the SDK's URL property at the backend,
 * initialises it for the sandbox with a merchant id and a user authorization, and builds a bare
 * Activity for the calls that need one; tearDown clears Lean's scripted answer and closes the
 * backend. Outcome implements both result callbacks, so link and transfer results are captured the
 * same way, and its await polls up to fifteen seconds for any answer.
 */
package com.quaritro.mafpay;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.start.AppRun;
import com.quaritro.mafpay.data.exception.MafPayError;
import com.quaritro.mafpay.domain.model.Bank;
import com.quaritro.mafpay.domain.model.Environment;
import com.quaritro.mafpay.domain.model.MafPaySdkConfiguration;
import com.quaritro.mafpay.network.BankingResponseCallback;
import com.quaritro.mafpay.network.Callback;
import com.quaritro.mafpay.network.PayBankingResponseCallback;
import me.jallafen.link.android.Lean;
import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MafPay SDK bank calls (list linked banks, link a bank through Lean, pay by bank transfer), through the SDK's public entry points. */
@RunWith(RobolectricTestRunner.class)
public class MafPayBankTest {

    private StandInBackend backend;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.start();
        // Set before MafPay.init, so any read of the property during initialisation already sees
        // the backend.
        System.setProperty("citycenter.mafpay.url", backend.payBaseUrl());
        MafPay.init(new MafPaySdkConfiguration.Builder().withEnvironment(Environment.SANDBOX).withMerchantId("MID-DEMO-1").build(), false);
        MafPay.setAuthorization("Bearer user-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lean's scripted answer is static, so it is cleared after each test and cannot carry over
        // into the next.
        Lean.setAnswer(null);
        backend.close();
    }

    /** Outcome of a bank link or a bank transfer: "complete", "closed" or "error". */
    private static final class Outcome implements BankingResponseCallback, PayBankingResponseCallback {
        /**
         * Each callback sets detail before outcome, so once await sees an outcome, the token or
         * error message is already in place.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();
        final AtomicReference<String> detail = new AtomicReference<>();

        @Override
        public void onComplete(String bankToken) {
            detail.set(bankToken);
            outcome.set("complete");
        }

        @Override
        public void onComplete() {
            outcome.set("complete");
        }

        @Override
        public void onError(MafPayError error) {
            detail.set(error.getErrorMessage());
            outcome.set("error");
        }

        @Override
        public void onClose() {
            outcome.set("closed");
        }

        Outcome await() {
            assertTrue("no answer", AppRun.await(() -> outcome.get() != null, 15_000));
            return this;
        }
    }

    private boolean called(String request) {
        // A prefix match, unlike the regex matching in the parking tests, so a path followed by a
        // query still counts.
        return backend.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    @Test
    public void listsTheLinkedBanksAndLinksOneTheUserApproves() {
        AtomicReference<List<Bank>> banks = new AtomicReference<>();
        MafPay.getInstance().getAccountHolderBanks(new Callback<List<Bank>>() {
            @Override
            public void onSuccess(List<Bank> result) {
                banks.set(result);
            }

            @Override
            public void onError(MafPayError error) {
            }
        });
        assertTrue(AppRun.await(() -> banks.get() != null, 15_000));
        assertEquals(List.of("Emirates NBD", "ADCB"), banks.get().stream().map(Bank::getBankName).collect(Collectors.toList()));

        // Scripts Lean to answer SUCCESS, so the link completes at once without any user
        // interface.
        Lean.setAnswer(new Lean.LeanStatus("SUCCESS", null, null));
        Outcome linked = new Outcome();
        MafPay.getInstance().linkBank(activity, null, "bank-adcb", linked);
        assertEquals("complete", linked.await().outcome.get());
        // The token handed back is the same bank id that was passed to linkBank.
        assertEquals("bank-adcb", linked.detail.get());
        assertFalse("an approved link needs no acknowledgment", called("POST /mafpay/lean/acknowledgment"));
    }

    @Test
    public void aBankTransferTheBankRefusesIsAcknowledgedAndReported() {
        Outcome paid = new Outcome();
        // No Lean answer is scripted here, so the transfer fails with a message starting "Lean is
        // not available".
        MafPay.getInstance().bankTransfer(activity, "chk-demo-1", "bank-enbd", paid);
        assertEquals("error", paid.await().outcome.get());
        assertTrue(paid.detail.get().startsWith("Lean is not available"));
        assertTrue(called("POST /mafpay/checkout/processing"));
        // The pay acknowledgment can arrive after the error callback, so it is polled for rather
        // than checked at once.
        assertTrue(AppRun.await(() -> called("POST /mafpay/lean/pay-acknowledgment"), 10_000));
    }

    @Test
    public void linkingAnUnknownBankIsRefusedByTheGateway() {
        Outcome linked = new Outcome();
        // The gateway refuses the unknown bank id, so the link ends in an error and no
        // acknowledgment is sent.
        MafPay.getInstance().linkBank(activity, null, "bank-none", linked);
        assertEquals("error", linked.await().outcome.get());
        assertFalse(called("POST /mafpay/lean/acknowledgment"));
    }
}
