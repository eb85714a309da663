/*
 * Binds a preference sub-category row. A nullable SubCategory is set through the abstract
 * setSubCategory, and the row's check box, icon, container, title and detail texts are exposed as
 * fields for the implementation and for callers. Nothing about view state is worked out in this
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.preferences.SubCategory;

public abstract class SubCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @Bindable
    public SubCategory subCategory;

    /**
     * The two guidelines are not stored. The other five views are kept in fields of the same
     * names, so callers reach the check box, icon, container and both texts directly.
     */
    public SubCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBox
        , Guideline guideline
        , Guideline guideline2
        , ImageView iconImage
        , ConstraintLayout container
        , TextView titleText
        , TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public abstract void setSubCategory(@Nullable SubCategory subCategory);

    public static final int defaultVariableId = 0;

}
