/*
 * Abstract base binding for a store view that keeps one text view for the name and one bindable
 * Store, which a subclass sets through the abstract setStore.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.landerel.maf.data.usecases.stores.Store;

/**
 * Base class for single store information holder.
 */
public abstract class StoreBinding3
        extends ViewDataBinding {
    // region Fields
    @NonNull
    public final TextView textName;

    @Bindable
    public Store store;

    // region Constructor
    public StoreBinding3(final Object bindingComponent, final View root, final int localFieldCount, final Guideline guideline, final Guideline guideline2, final ViewPager2 viewPager2, final TextView textName, final WormDotsIndicator wormDotsIndicator, final View view2) {
        // Of the views passed in, only textName is kept; the pager, the dots indicator, both
        // guidelines and view2 are not stored.
        super(bindingComponent, root, localFieldCount);
        this.textName = textName;
    }

    // region Abstraction
    public abstract void setStore(@Nullable final Store store);
}
