/*
 * Binds the all-products checkout screen using a dirty-bit mask. The four variable setters, the
 * two observed LiveData values and the two included layouts set bits in the mask, and
 * executeBindings writes only the views those bits affect. Setters and change callbacks only mark
 * bits and ask for a rebind. executeBindings takes and clears the mask under the lock, derives
 * view values from a snapshot of the variables, passes the view model to both included bindings,
 * then runs their pending bindings. Observer slots 0 and 2 hold the quantity and count LiveData,
 * slots 1 and 3 the included bindings, and onFieldChange routes by that slot number.
 */
package app.norlemex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafActionTextButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;
import com.dranotix.malls.features.norlemex.utils.HorizontalCarouselRecyclerView;

import app.checkout.click.CheckoutViewModel;
import app.core.binding.ViewBindingAdaptersKt;
import me.relex.circleindicator.CircleIndicator2;

public class AllProductsCheckoutBindingImpl extends CarouselBinding {

    /**
     * Describes the two layouts included under binding index 0, placed at indices 3 and 4 of the
     * nine-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 5 to 8 so that mapBindings can find those views by id.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_all_products_success_checkout", "layout_all_products_checkout_tutorial"}, new int[]{3, 4}, new int[]{R.layout.layout_all_products_success_checkout, R.layout.layout_all_products_checkout_tutorial});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.textCheckoutSubtitle, 5);
        viewIds.put(R.id.recyclerAllProducts, 6);
        viewIds.put(R.id.pageIndicator, 7);
        viewIds.put(R.id.buttonBackToShoppingBag, 8);
    }

    /**
     * Bit mask of pending work, guarded by this object's lock. The bits are 0x1 quantity, 0x2
     * header binding, 0x4 count, 0x8 empty-state binding, 0x10 showIndicator, 0x20 showToolbar,
     * 0x40 title, 0x80 view model and 0x100 full invalidation. Higher bits are set only inside
     * executeBindings, to record which derived branch was taken.
     */
    public long mDirtyFlags = -1L;

    public AllProductsCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIds));
    }

    /**
     * Casts each filled slot to its view type, and the local field count of 4 reserves the four
     * observer slots that onFieldChange switches on. The included bindings are registered as
     * contained so that their changes reach this binding. Tags are cleared on the views found by
     * tag before invalidateAll schedules the first full pass.
     */
    private AllProductsCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (MafActionTextButton) bindings[8]
                , (app.norlemex.binding.SuccessMessageBindingBase) bindings[3]
                , (app.norlemex.binding.CheckoutSummaryBinding) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (CircleIndicator2) bindings[7]
                , (HorizontalCarouselRecyclerView) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[2]
                , (MafToolbar) bindings[1]
        );
        setContainedBinding(this.emptyState);
        setContainedBinding(this.headerLayout);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 is handled; it marks bit 0x4 so that the subtitle and empty state are
     * recomputed from the new count.
     */
    private boolean onChangeCarouselViewModelCount(MutableLiveData<Integer> androidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Only field id 0 is handled; it marks bit 0x1 so that the subtitle and empty state are
     * recomputed from the new quantity.
     */
    private boolean onChangeCarouselViewModelQuantity(MutableLiveData<Integer> androidxLifecycleMutableLiveDataInteger, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Stores the flag, marks bit 0x10 and notifies property 57 before requesting a rebind. The
     * header changes only in the next executeBindings.
     */
    @Override
    public void setShowIndicator(@Nullable Boolean showIndicator) {
        this.showIndicator = showIndicator;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set, or if either included binding has
     * work of its own.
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
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 falls in both the 0x185 and 0x180 masks, so the next pass re-registers the LiveData
     * observers and passes the new model to both included bindings.
     */
    @Override
    public void setCarouselViewModel(@Nullable CheckoutViewModel CarouselViewModel) {
        this.carouselViewModel = CarouselViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means a setter called during this pass sets
        // fresh bits for a later rebind rather than being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean showIndicator = this.showIndicator;
        Boolean showToolbar = this.showToolbar;
        String title = this.title;
        CheckoutViewModel carouselViewModel = this.carouselViewModel;
        boolean useCustomTitle = false;

        boolean showToolbarValue;
        // The 0x130 mask covers full invalidation, showToolbar and showIndicator. A null
        // showToolbar unboxes to false.
        if ((dirtyFlags & 0x130L) != 0L) {
            showToolbarValue = ViewDataBinding.safeUnbox(showToolbar);
            dirtyFlags |= showToolbarValue ? 0x10000L : 0x8000L;
        } else {
            showToolbarValue = false;
        }

        int highlightColorAttr;
        String countText;
        String quantityText;
        int emptyStateVisibility;
        // The 0x185 mask covers invalidation, the view model and both LiveData values.
        // Re-registering slots 0 and 2 moves the observers when the model or its LiveData changes,
        // and passes null when there is no model.
        if ((dirtyFlags & 0x185L) != 0L) {
            highlightColorAttr = R.attr.colorOnPrimary;
            LiveData<Integer> carouselViewModelQuantity = null;
            LiveData<Integer> carouselViewModelCount = null;
            if (carouselViewModel != null) {
                carouselViewModelQuantity = carouselViewModel.quantity;
                carouselViewModelCount = carouselViewModel.count;
            }
            updateLiveDataRegistration(0, carouselViewModelQuantity);
            updateLiveDataRegistration(2, carouselViewModelCount);

            Integer quantityValue = carouselViewModelQuantity != null ? carouselViewModelQuantity.getValue() : null;
            Integer countValue = carouselViewModelCount != null ? carouselViewModelCount.getValue() : null;

            quantityText = quantityValue != null ? quantityValue.toString() : null;
            // Example: quantity 5 and count 3 give 5 > 3, so the empty-state root becomes VISIBLE.
            // With no view model, both values unbox to 0 and the root is GONE.
            int quantity = ViewDataBinding.safeUnbox(quantityValue);
            int count = ViewDataBinding.safeUnbox(countValue);
            // The boxed values go into the format, so with no model both arguments are null.
            countText = String.format(this.subtitle.getResources().getString(R.string.sotf_all_products_checkout_count), quantityValue, countValue);

            boolean quantityAboveCount = quantity > count;
            dirtyFlags |= quantityAboveCount ? 0x400L : 0x200L;
            emptyStateVisibility = quantityAboveCount ? View.VISIBLE : View.GONE;
        } else {
            highlightColorAttr = 0;
            countText = null;
            quantityText = null;
            emptyStateVisibility = 0;
        }

        boolean hasTitle;
        // The 0x140 mask covers full invalidation and a title change.
        if ((dirtyFlags & 0x140L) != 0L) {
            hasTitle = title != null;
            dirtyFlags |= hasTitle ? 0x40000L : 0x20000L;
        } else {
            hasTitle = false;
        }
        // Bit 0x40000 is set in this pass only when the title is non-null, so this is true only
        // for a non-null, non-empty title.
        boolean titleNotEmpty = (dirtyFlags & 0x40000L) != 0L && !(title != null && title.isEmpty());

        // The header is hidden when the toolbar flag is set, otherwise when the indicator flag is set
        boolean hideHeader = (dirtyFlags & 0x8000L) != 0L && ViewDataBinding.safeUnbox(showIndicator);
        boolean headerEnabled;
        int headerVisibility;
        // Visibility and enabled state are derived together: a hidden header is GONE and disabled,
        // a shown one is VISIBLE and enabled.
        if ((dirtyFlags & 0x130L) != 0L) {
            if (showToolbarValue) {
                hideHeader = true;
            }
            dirtyFlags |= hideHeader ? 0x1000L : 0x800L;
            headerEnabled = !hideHeader;
            headerVisibility = hideHeader ? View.GONE : View.VISIBLE;
        } else {
            headerEnabled = false;
            headerVisibility = 0;
        }

        if ((dirtyFlags & 0x140L) != 0L) {
            if (hasTitle) {
                useCustomTitle = titleNotEmpty;
            }
            dirtyFlags |= useCustomTitle ? 0x4000L : 0x2000L;
        }
        // Example: the title "Cart" is shown as given, while a null or "" title falls back to the
        // resource title. When 0x140 is clear, the toolbar is not written at all.
        long toolbarTitleFlags = dirtyFlags & 0x140L;
        String toolbarTitle = title;
        if (toolbarTitleFlags != 0L) {
            if (!useCustomTitle) {
                toolbarTitle = toolbar.getResources().getString(R.string.sotf_all_products_checkout_title);
            }
        } else {
            toolbarTitle = null;
        }

        if ((dirtyFlags & 0x185L) != 0L) {
            emptyState.getRoot().setVisibility(emptyStateVisibility);
            ViewBindingAdaptersKt.setHighlightedText(this.subtitle, countText, quantityText, highlightColorAttr);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            emptyState.setViewModel(carouselViewModel);
            headerLayout.setViewModel(carouselViewModel);
        }
        if ((dirtyFlags & 0x130L) != 0L) {
            headerLayout.getRoot().setVisibility(headerVisibility);
            headerLayout.setEnabled(headerEnabled);
        }
        if (toolbarTitleFlags != 0L) {
            toolbar.setToolbarTitle(toolbarTitle);
        }
        // Runs the included bindings in this same pass, so the model and visibility just set on
        // them are applied now.
        executeBindingsOn(emptyState);
        executeBindingsOn(headerLayout);
    }

    /**
     * Replaces the mask with 0x100, which every mask in executeBindings includes, and invalidates
     * both included bindings so that the whole tree is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        emptyState.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the observer slot: 0 and 2 come from updateLiveDataRegistration, and 1 and 3
     * are the included bindings. Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCarouselViewModelQuantity((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeHeaderLayout((app.norlemex.binding.CheckoutSummaryBinding) object, fieldId);
            case 2:
                return onChangeCarouselViewModelCount((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeEmptyState((app.norlemex.binding.SuccessMessageBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderLayout(app.norlemex.binding.CheckoutSummaryBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(app.norlemex.binding.SuccessMessageBindingBase EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so that LiveData observed inside the included layouts follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by variable id. Ids 166 and 160 are handled inline with bits 0x20 and 0x40. An
     * unknown id returns false, so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setShowIndicator((Boolean) variable);
        } else if (166 == variableId) {
            this.showToolbar = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(166);
            super.requestRebind();
        } else if (160 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(160);
            super.requestRebind();
        } else if (172 == variableId) {
            setCarouselViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
