/*
 * Holds two material buttons inside a linear layout, plus a bindable `NorleMexActions` view model
 * that a concrete subclass sets through `setViewModel`; it has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;
import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {

    @Bindable
    public NorleMexActions viewModel;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * The final `View` argument is accepted but not kept; the other three views are stored in
     * parameter order.
     */
    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton materialButton, MaterialButton materialButton1, LinearLayout linearLayout, View view1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.firstButton = materialButton;
        this.secondButton = materialButton1;
        this.buttonContainer = linearLayout;
    }

    public abstract void setViewModel(@Nullable NorleMexActions viewModel);
}
