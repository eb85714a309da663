/*
 * Binds one filter row, made of an icon, its layout and a text label, to a Children value through
 * an abstract setter that a concrete subclass provides.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranotix.calnedex.sdk.data.model.filter.Children;

public abstract class FilterChildrenBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final AppCompatImageView iconView;
    @androidx.annotation.NonNull
    public final ConstraintLayout rowLayout;
    @androidx.annotation.NonNull
    public final TextView labelText;

    static {
        // Assigned in the static block, so other classes read DEFAULT_VALUE at run time rather
        // than inlining it as a constant.
        DEFAULT_VALUE = 0;
    }

    public FilterChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView iconView, ConstraintLayout rowLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }

    /**
     * Nullable, so the row has to cope with having no Children value set.
     */
    @Nullable
    @androidx.databinding.Bindable
    public Children mChildren;

    public abstract void setChildren(@Nullable Children children);
}
