/*
 * Abstract base for the trends search screen's binding: it stores the views and the included count
 * binding that its subclass passes in, and declares the selected-count variable whose setter the
 * subclass implements. No inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

/**
 * Base of the trends search header binding (TrendsSearchBindingImpl): the included count of chosen filters, the views
 * it binds and its one variable, that count.
 */
public abstract class TrendsSearchBinding extends ViewDataBinding {
    /**
     * A nested binding of the included count layout, not a view; its own root view is reached
     * through getRoot().
     */
    @NonNull
    public final VehicleCountBinding vehicleCount;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View layoutTopBar;
    @NonNull
    public final ImageView gifImage;
    @NonNull
    public final BaseRecyclerView recyclerProducts;
    @NonNull
    public final TextView textViewSubtitle;
    @NonNull
    public final TextView textViewTitle;
    @Bindable
    protected Integer mSelectedCount;

    /**
     * Views are taken in this positional order; layoutTopBar is typed as a plain View, so any view
     * type in the layout fits it.
     */
    protected TrendsSearchBinding(Object bindingComponent, View root, int localFieldCount, VehicleCountBinding vehicleCount,
            ConstraintLayout rootLayout, View layoutTopBar, ImageView gifImage, BaseRecyclerView recyclerProducts,
            TextView textViewSubtitle, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.vehicleCount = vehicleCount;
        this.rootLayout = rootLayout;
        this.layoutTopBar = layoutTopBar;
        this.gifImage = gifImage;
        this.recyclerProducts = recyclerProducts;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    public abstract void setSelectedCount(@Nullable Integer selectedCount);
}
