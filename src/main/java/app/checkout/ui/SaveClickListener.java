/*
 * Saves the guest form when Save is tapped. The trimmed names, phone and e-mail, plus the
 * fragment's country value, are written into the shared GuestPersonalDetails object, and then
 * navigation follows. Outside the guest checkout flow it opens the checkout with the fragment's
 * cart; inside that flow it returns to the previous screen.
 */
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

public final class SaveClickListener implements View.OnClickListener {

    public final GuestInformationFragment fragment;

    public SaveClickListener(GuestInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GuestInformationFragment fragment = this.fragment;
        // Throws NullPointerException at once if no fragment was given, before any field is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This is one shared instance, so each write below replaces the values stored by an
        // earlier save, and later screens read these same values.
        GuestPersonalDetails personalDetails = GuestPersonalDetails.INSTANCE;
        TextInputEditText firstName = fragment.getViewBinding().editTextFirstName;
        Intrinsics.checkNotNullExpressionValue(firstName, "viewBinding.editTextFirstName");
        personalDetails.setFirstName(CalneDexExtensionsKt.trimmedText(firstName));
        TextInputEditText lastName = fragment.getViewBinding().editTextLastName;
        Intrinsics.checkNotNullExpressionValue(lastName, "viewBinding.editTextLastName");
        personalDetails.setLastName(CalneDexExtensionsKt.trimmedText(lastName));
        // The country code is taken from the fragment's getFirstName value, not from a text field.
        personalDetails.setCountryCode(fragment.getFirstName());
        TextInputEditText phoneNumber = fragment.getViewBinding().phoneNumberEditText;
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "viewBinding.phoneNumberEditText");
        personalDetails.setPhoneNumber(CalneDexExtensionsKt.trimmedText(phoneNumber));
        TextInputEditText email = fragment.getViewBinding().editTextEmail;
        Intrinsics.checkNotNullExpressionValue(email, "viewBinding.editTextEmail");
        personalDetails.setEmail(CalneDexExtensionsKt.trimmedText(email));
        // The guest-flow argument picks the route: false builds a checkout action, and true only
        // pops the back stack.
        if( !(fragment.getArgs().isCheckoutGuestFlow())) {
            NavController navController = FragmentKt.findNavController(fragment);
            Cart cart = fragment.getCart();
            // Fall back to a cart built from its default values.
            if( !(cart != null))
                cart = new Cart(null, null);
            Intrinsics.checkNotNullParameter(cart, "cart");
            // The action carries the cart, which cannot be null at this point.
            NavDirections directions = new GuestInformationToCheckoutAction(cart);
            navController.navigate(directions);
        }
        else
            FragmentKt.findNavController(fragment).popBackStack();
    }
}
