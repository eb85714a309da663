/*
 * Base binding for a checkout content layout. It passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps a reference to the root constraint layout for
 * subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public CheckoutContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox termsCheckBox, ConstraintLayout rootLayout1, AppCompatTextView titleText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout1;
    }
}
