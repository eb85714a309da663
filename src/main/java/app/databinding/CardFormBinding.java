/*
 * Holds the views of a card-entry form for the code that binds it: a submit button, a number input
 * with its layout, and an error text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText numberInput;
    @NonNull
    public final TextInputLayout numberLayout;
    @NonNull
    public final TextView errorText;

    /**
     * Takes one view for every slot of the layout but keeps only four of them in fields. The
     * divider, card image and other texts are accepted and not stored, so a subclass must still
     * pass all of them in the order shown.
     */
    public CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton,
                           TextInputEditText numberInput, TextInputLayout numberLayout, View viewDivider,
                           ImageView imageCard, TextView errorText, TextView payWithText, TextView textMo,
                           TextView textPrivacyPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.numberInput = numberInput;
        this.numberLayout = numberLayout;
        this.errorText = errorText;
    }
}
