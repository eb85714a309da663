/*
 * Keeps two views from a small layout: its root as layoutDeliveryAddress and a label as
 * textDeliveryAddress.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout layoutDeliveryAddress;
    @androidx.annotation.NonNull
    public final AppCompatTextView textDeliveryAddress;

    public PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names differ from the argument names. rootLayout and labelText are kept, while
        // iconView and titleText are passed but not stored, so don't mistake titleText for the
        // stored text.
        this.layoutDeliveryAddress = rootLayout;
        this.textDeliveryAddress = labelText;
    }
}
