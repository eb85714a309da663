package app.checkout.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.common3.CalneDexExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.features.calnedex.data.model.GuestPersonalDetails;
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment;
import com.dranotix.calnedex.sdk.data.model.cart.Cart;

import kotlin.jvm.internal.Intrinsics;

/**
 * On Next, stores the guest's form entries and leaves the screen.
 */
public final class GuestInfoNextClickListener implements View.OnClickListener {

    public final GuestInformationFragment fragment;

    public GuestInfoNextClickListener(GuestInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInformationFragment fragment = this.fragment;
        Intrinsics.g(fragment, "this$0");
        // GuestPersonalDetails is a single shared object, so each click overwrites the details
        // kept from earlier.
        GuestPersonalDetails personalDetails = GuestPersonalDetails.INSTANCE;
        TextInputEditText firstName = fragment.getViewBinding().editTextFirstName;
        Intrinsics.f(firstName, "viewBinding.editTextFirstName");
        personalDetails.setFirstName(CalneDexExtensionsKt.getTrimmedText(firstName));
        TextInputEditText lastName = fragment.getViewBinding().editTextLastName;
        Intrinsics.f(lastName, "viewBinding.editTextLastName");
        personalDetails.setLastName(CalneDexExtensionsKt.getTrimmedText(lastName));
        // The country code comes from the fragment's own field, not from an input view.
        personalDetails.setCountryCode(fragment.countryCode);
        TextInputEditText phoneNumber = fragment.getViewBinding().phoneNumberEditText;
        Intrinsics.f(phoneNumber, "viewBinding.phoneNumberEditText");
        personalDetails.setPhoneNumber(CalneDexExtensionsKt.getTrimmedText(phoneNumber));
        TextInputEditText email = fragment.getViewBinding().editTextEmail;
        Intrinsics.f(email, "viewBinding.editTextEmail");
        personalDetails.setEmail(CalneDexExtensionsKt.getTrimmedText(email));
        // Opened from guest checkout, the screen just returns; otherwise it goes on to checkout
        // with the cart.
        if( !(fragment.navArgs.getValue().isCheckoutGuestFlow)) {
            NavController navController = FragmentKt.findNavController(fragment);
            Cart cart = fragment.cart;
            // Fall back to a cart built from its default values.
            if( !(cart != null))
                cart = new Cart(null, null, 3, null);
            Intrinsics.g(cart, "cart");
            // The cart is handed over as the argument of this navigation action.
            NavDirections directions = new GuestInformationToCheckoutAction(cart);
            navController.navigate(directions);
        }
        else
            FragmentKt.findNavController(fragment).popBackStack();
    }
}
