/*
 * Declares the binding for a purpose category row: an icon, a radio button, title and subtitle
 * views, and a bindable category whose abstract setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.PurposeCategory;

public abstract class PurposeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    public static final int NO_ID = 0;


    /**
     * The imageView argument is stored as iconView, so callers reach the icon under that name.
     */
    public PurposeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RadioButton radioButton, TextView titleView, TextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView= imageView;
        this.radioButton = radioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setCategory(@Nullable PurposeCategory category);

    @Bindable
    public PurposeCategory category;



}
