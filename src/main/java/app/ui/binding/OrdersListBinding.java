/*
 * Binds the orders list screen header. A loading flag shows or hides the back icon and two title
 * texts. A full rebind sets the toolbar title from a string resource and attaches a click listener
 * to one title, and that click posts the initial orders event to the view model. Setters set a
 * dirty bit (2 loading, 4 view model, 8 full rebind) and request a rebind; executeBindings reads
 * and clears the bits under the lock and applies only the matching updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.orders.list.OrdersListEvent;
import app.orders.list.OrdersListViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

public class OrdersListBinding extends ListScreenBinding2 implements PositionClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // The swipe refresh layout and the recycler view are reached through this map, at slots 5
        // and 6 of the seven-slot array.
        sparseIntArray.put(R.id.swipeRefreshLayoutOrders, 5);
        sparseIntArray.put(R.id.recyclerOrders, 6);
    }

    public OrdersListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdsMap));
    }

    private OrdersListBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, 0, (AppCompatImageView) bindings[2], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[5], (AppCompatTextView) bindings[3], (MafToolbar) bindings[1]);
        // The id 1 reaches onPositionClick, which ignores it because there is only one listener.
        this.backClickListener = new PositionClickListener(this, 1);
        // All bits start set; invalidateAll then leaves only bit 8. On the first pass, loading is
        // still null, safeUnbox gives false, and the three views start GONE.
        this.dirtyFlags = -1;
        this.backIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        this.titleText3 = appCompatTextView;
        appCompatTextView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.ui.listeners2.PositionClickListener.ClickCallback
    public final void onPositionClick(int adapterPosition, View view) {
        // The view model is read at click time, so a click before setViewModel posts nothing.
        OrdersListViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.events.postValue(OrdersListEvent.OrdersListEventInitial.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        int loadingVMVisibleGONE;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loading = this.loading;
        // Mask 10 is the loading bit (2) plus the full-rebind bit (8). For example,
        // setLoading(true) leaves flags of 2: 2 & 10 = 2 shows the three views, and 2 & 8 = 0
        // skips the listener and toolbar step.
        long dirtyFlags3 = dirtyFlags2 & 10;
        if (dirtyFlags3 != 0) {
            boolean loadingVM = ViewDataBinding.safeUnbox(loading);
            if (dirtyFlags3 != 0) {
                if (loadingVM) {
                    // Bits 32 and 16 only record the branch in the local copy and feed no later
                    // mask.
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 16;
                }
            }
            // A null loading value unboxes to false and hides the views.
            loadingVMVisibleGONE = loadingVM ? View.VISIBLE : View.GONE;
        } else {
            // Never applied, because the visibility block uses the same mask 10.
            loadingVMVisibleGONE = View.VISIBLE;
        }
        if ((dirtyFlags2 & 10) != 0) {
            this.backIcon.setVisibility(loadingVMVisibleGONE);
            this.titleText3.setVisibility(loadingVMVisibleGONE);
            this.titleText.setVisibility(loadingVMVisibleGONE);
        }
        if ((dirtyFlags2 & 8) != 0) {
            // The click listener and the toolbar title depend on no variable, so they are set only
            // on a full rebind.
            this.titleText3.setOnClickListener(this.backClickListener);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_orders_list_title);
        }
    }

    @Override // app.ui.binding.ListScreenBinding2
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // app.ui.binding.ListScreenBinding2
    public void setViewModel(@Nullable OrdersListViewModel viewModel) {
        // The view model feeds no view, so bit 4 is in no mask of executeBindings; it is used only
        // when the title is clicked.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Id 64 sets the loading flag and 172 sets the view model. Id 160 also returns true, and
        // any other id returns false.
        if (160 == variableId) {
            String title = (String) object;
        } else if (64 == variableId) {
            setLoading((Boolean) object);
        } else if (172 != variableId) {
            return false;
        } else {
            setViewModel((OrdersListViewModel) object);
        }
        return true;
    }
}
