package com.dranotix.malls.features.calnedex.presentation.checkout;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.request.CartRequest;
import com.dranotix.malls.features.calnedex.presentation.ShopTestBase;
import com.dranotix.malls.features.calnedex.presentation.addresses.shippingaddress.ShippingAddressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.start.AppRun;
import smbu.client.ApiFacade;
import smbu.client.CalneDexWorker;

import static org.junit.Assert.assertTrue;

/** The shipping address of the checkout is changed in the address picker. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest extends ShopTestBase {

    /** The edit icon of the shipping address opens the picker over the saved addresses; the one chosen and saved is the checkout's shipping address. */
    @Test
    public void anotherSavedAddressIsChosenForShipping() {
        signIn();
        // A second saved address besides the default one (Home).
        saveOfficeAddress();
        CalneDexWorker.INSTANCE.ensureInitialized();
        ApiFacade.INSTANCE.addToCart(new CartRequest("7008", 1, null)).blockingGet();
        View checkout = checkoutFromBag("Chronograph watch");

        TextView shipping = ((CheckoutFragment) screen()).getViewBinding().subtitleLabel;
        assertTrue("the default address", AppRun.await(() -> String.valueOf(shipping.getText()).contains("Algeria Street"), 10_000));
        View edit = checkout.findViewById(R.id.rightIcon);
        assertTrue(AppRun.await(() -> edit.getVisibility() == View.VISIBLE, 10_000));
        SystemClock.sleep(1_100);
        AppRun.tap(edit);

        assertTrue(AppRun.await(() -> screen() instanceof ShippingAddressFragment && shown("Select shipping address")
                && row("Home\n402, Palm Tower, Algeria Street") != null && row("Office\n12, Baniyas Road") != null, 10_000));
        View picker = screen().requireView();
        View office = row("Office\n12, Baniyas Road");
        // The radio button takes the tap itself (it has no click listener for AppRun.tap to look for).
        office.findViewById(R.id.radioSelectedAddress).performClick();
        AppRun.runFor(500);
        SystemClock.sleep(1_100);
        AppRun.tap(picker.findViewById(R.id.buttonSaveAddress));

        assertTrue(AppRun.await(() -> screen() instanceof CheckoutFragment && screen().getView() != null, 10_000));
        TextView chosen = ((CheckoutFragment) screen()).getViewBinding().subtitleLabel;
        assertTrue(String.valueOf(chosen.getText()), AppRun.await(() -> String.valueOf(chosen.getText()).contains("Baniyas Road"), 10_000));
    }

    /** The picker's row whose address text starts so. */
    private View row(String address) {
        RecyclerView list = screen().requireView().findViewById(R.id.recyclerAddresses);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(address))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
