/*
 * Binds the shopping bag screen from three variables and one observed LiveData item count. Setters
 * and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the mask, then computes the footer, divider, checkout button and subtitle state. It
 * passes the view models to the two included bindings and runs their pending bindings. The
 * checkout button gets an ItemClickListener built on this object, whose onItemClick asks the view
 * model to show the empty bag.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.core.base.BaseRecyclerView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.cart.listeners.ItemClickListener;
import app.core.binding.ViewBindingAdaptersKt;
import app.shoppingbag.ui.ShoppingBagView2;
import app.shoppingbag.ui.ShoppingBagViewModel;
import app.util.MiscHelpersKt;

public class ShoppingBagBindingImpl extends ShoppingBagBinding implements ItemClickListener.ClickCallback {

    /**
     * Two layouts are included under the root at slots 5 and 6, and the recycler at slot 7 is
     * found by its id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_shopping_bag_footer", "layout_shopping_bag_empty_state"}, new int[]{5, 6}, new int[]{R.layout.layout_shopping_bag_footer, R.layout.layout_shopping_bag_empty_state});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerShoppingBag, 7);
    }

    /**
     * Click listener for the checkout button. It is created in the constructor with this binding
     * as its callback and id 1, and attached on each full invalidation.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Pending bits: 0x1 and 0x2 for the included bindings, 0x4 item count, 0x8 viewModel, 0x10
     * hasItems, 0x20 itemsViewModel and 0x40 full invalidation. Bits from 0x80 up record derived
     * branches within one pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Only field id 0 is handled; it marks 0x4 so that the subtitle is reformatted from the new
     * count.
     */
    private boolean onChangeItemsViewModelItemCount(MutableLiveData<Integer> androidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    public ShoppingBagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIds));
    }

    /**
     * A local field count of 3 covers observer slots 0 and 1 for the included bindings and slot 2
     * for the item count. The listener is built before invalidateAll, so it exists when the first
     * pass attaches it.
     */
    private ShoppingBagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (MafActionTextButton) bindings[3]
                , (app.norlemex.binding.ConfirmationBindingBase) bindings[6]
                , (app.norlemex.binding.StoreItemBindingBase) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (BaseRecyclerView) bindings[7]
                , (MaterialTextView) bindings[2]
                , (MafToolbar) bindings[1]
                , (View) bindings[4]
        );
        this.checkoutButton.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.emptyState);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.toolbar.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Pending if any bit of this binding is set, or if either included binding has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShoppingBagView2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setHasItems(@Nullable Boolean hasItems) {
        this.mHasItems = hasItems;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 0x20 falls in both 0x64 and 0x60, so a new items model re-registers the count observer
     * and is passed to the empty-state binding.
     */
    @Override
    public void setItemsViewModel(@Nullable ShoppingBagViewModel ItemsViewModel) {
        this.mItemsViewModel = ItemsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingBagView2 viewModel = this.mViewModel;
        Boolean hasItems1 = this.mHasItems;
        ShoppingBagViewModel itemsViewModel1 = this.mItemsViewModel;

        int footerVisibility;
        int dividerVisibility;
        boolean checkoutEnabled;
        // The 0x50 mask covers invalidation and hasItems. Example: hasItems true shows the footer,
        // hides the divider and disables checkout. A null hasItems unboxes to false and gives the
        // opposite.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean hasItems = ViewDataBinding.safeUnbox(hasItems1);
            dirtyFlags |= hasItems ? 0x1000L : 0x800L;
            boolean noItems = !hasItems;
            footerVisibility = hasItems ? View.VISIBLE : View.GONE;
            dirtyFlags |= noItems ? 0x400L : 0x200L;
            checkoutEnabled = noItems;
            dividerVisibility = noItems ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = 0;
            checkoutEnabled = false;
            dividerVisibility = 0;
        }

        Integer itemsViewModelItemCount = null;
        boolean itemsViewModelItemCountIsNotNull = false;
        // The 0x64 mask covers invalidation, itemsViewModel and the count LiveData. Re-registering
        // slot 2 follows a changed model, and passes null when there is none.
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<Integer> itemsViewModelItemCount1 = null;
            if (itemsViewModel1 != null) {
                itemsViewModelItemCount1 = itemsViewModel1.itemCount;
            }
            updateLiveDataRegistration(2, itemsViewModelItemCount1);
            if (itemsViewModelItemCount1 != null) {
                itemsViewModelItemCount = itemsViewModelItemCount1.getValue();
            }
            itemsViewModelItemCountIsNotNull = itemsViewModelItemCount != null;
            dirtyFlags |= itemsViewModelItemCountIsNotNull ? 0x100L : 0x80L;
        }
        // Example: a count of 3 formats the quantity string with 3. With no model or no value, the
        // subtitle becomes an empty string. When 0x64 is clear, the subtitle is not written.
        String subtitleText = (dirtyFlags & 0x100L) != 0
                ? String.format(this.subtitle.getResources().getString(R.string.sotf_shoppingBag_items_quantity), itemsViewModelItemCount)
                : null;
        long subtitleFlags = dirtyFlags & 0x64L;
        if (subtitleFlags != 0) {
            if (!itemsViewModelItemCountIsNotNull) {
                subtitleText = "";
            }
        } else {
            subtitleText = null;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindingAdaptersKt.setViewEnabled(this.checkoutButton, checkoutEnabled);
            this.checkoutButton.setEnabled(checkoutEnabled);
            this.footer.getRoot().setVisibility(footerVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
        // The click listener and toolbar title depend on no variable, so they are applied only on
        // a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.checkoutButton.setOnClickListener(mCallback1);
            MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.sotf_shoppingBag_title);
        }
        // Both included bindings receive the same viewModel.
        if ((dirtyFlags & 0x48L) != 0) {
            this.footer.setViewModel(viewModel);
            this.emptyState.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyState.setSummaryModel(itemsViewModel1);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        // Runs the included bindings in this pass, so the models just given to them are applied
        // now.
        executeBindingsOn(emptyState);
        executeBindingsOn(footer);
    }

    /**
     * Ignores both position and view, and does nothing when no viewModel is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ShoppingBagView2 viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showEmptyBag();
        }
    }

    /**
     * 0x40 is part of every mask in executeBindings, so this forces every view to be rewritten.
     * Both included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    /**
     * Routes by observer slot: 0 is the footer, 1 the empty state and 2 the item count. Any other
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFooter((app.norlemex.binding.ConfirmationBindingBase) object, fieldId);
            case 1:
                return onChangeEmptyState((app.norlemex.binding.StoreItemBindingBase) object, fieldId);
            case 2:
                return onChangeItemsViewModelItemCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooter(app.norlemex.binding.ConfirmationBindingBase Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(app.norlemex.binding.StoreItemBindingBase EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings, so that their LiveData observers follow this
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 83, 40 and 172 map to the three setters. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (83 == variableId) {
            setViewModel((ShoppingBagView2) variable);
        } else if (40 == variableId) {
            setHasItems((Boolean) variable);
        } else if (172 == variableId) {
            setItemsViewModel((ShoppingBagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
