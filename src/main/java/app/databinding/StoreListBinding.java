/*
 * Abstract base binding for a store list section that holds an action button, an icon image and a
 * BaseRecyclerView of items, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView;

public abstract class StoreListBinding
        extends ViewDataBinding {
    // region Fields
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final BaseRecyclerView recyclerItems;

    /**
     * A constant 0 that nothing in this class reads.
     */
    public static final int layoutId = 0;

    /**
     * Only the button, icon and recycler view are stored; the two guidelines and both title text
     * views passed in are not kept.
     */
    public StoreListBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button buttonAction, final Guideline guideline, final Guideline guideline2, final ImageView imageIcon, final BaseRecyclerView recyclerItems, final TextView titleText, final TextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.imageIcon = imageIcon;
        this.recyclerItems = recyclerItems;

    }
}
