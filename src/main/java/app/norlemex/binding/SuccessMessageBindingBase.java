/*
 * Declares the button, the message text and the bindable CheckoutViewModel for the success message
 * binding. The constructor forwards the root and local field count to ViewDataBinding and keeps
 * only buttonAction and textMessage; the guidelines, image and second message text it receives are
 * not stored.
 */
package app.norlemex.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.checkout.click.CheckoutViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SuccessMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialButton buttonAction;

    @NonNull
    public final MaterialTextView textMessage;

    /**
     * Change it through setViewModel so the subclass marks it dirty and schedules a rebind.
     */
    @Bindable
    public CheckoutViewModel viewModel;

    public SuccessMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonAction, Guideline guidelineEnd, Guideline guidelineStart,
            ImageView imageSuccess, MaterialTextView textMessage,
            MaterialTextView textMessage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.textMessage = textMessage;
    }

    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
