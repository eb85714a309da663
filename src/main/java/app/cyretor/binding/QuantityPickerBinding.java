/*
 * Declares the quantity picker binding: a back button, three text views, and three bindable values
 * (limit, subtitle and quantity) that the generated subclass turns into text. All three values may
 * be null.
 */
package app.cyretor.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QuantityPickerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView limitView;
    /**
     * Nullable; the subclass shows a null limit or quantity as 0.
     */
    @Bindable
    public Integer limit;
    @Bindable
    public String subtitle;
    @Bindable
    public Integer quantity;

    public QuantityPickerBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, ImageButton backButton,
                                 TextView quantityView, TextView subtitleView,
                                 TextView limitView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.quantityView = quantityView;
        this.subtitleView = subtitleView;
        this.limitView = limitView;
    }

    /**
     * Each setter in the subclass marks its own dirty bit, so changing one value rewrites only its
     * own text view.
     */
    public abstract void setLimit(@Nullable Integer Limit);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setQuantity(@Nullable Integer Quantity);

}
