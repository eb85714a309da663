/*
 * Binds one checkable filter category row: the bound item supplies the check state, the quantity
 * text and the name, and onItemChecked, the callback handed to the check box's change listener,
 * copies a new check state into the view model's matching item and its filter results. Setters OR
 * a dirty bit (0x1 item, 0x2 view model) and request a rebind, and invalidateAll sets 0x4 for a
 * full refresh. executeBindings then takes the bits under the lock and updates only the views
 * whose mask matches. The check box listeners are attached only on a full refresh, so
 * invalidateAll must run before the first bind, as the constructor does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.filter.ProductsUiState;
import app.filter.items.FilterCheckableItem;
import app.filter.subfilter.SubFilterViewModel;
import app.ui.listeners2.CheckedChangeListener;
import kotlin.jvm.internal.Intrinsics;

public class FilterCategoryItemBinding extends SelectableAddressBinding implements CheckedChangeListener.CheckedCallback {

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkChangeListener;
    /**
     * Reverse direction of the two-way checked binding: reads the box state and stores it in the
     * bound item; with no item bound the change is dropped.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Writes the check box state back to the bound item
            {
                boolean isChecked = FilterCategoryItemBinding.this.selectionCheckBox.isChecked();
                FilterCheckableItem itemData = FilterCategoryItemBinding.this.mAddress;
                boolean isItemDataNotNull = (itemData) != (null);
                if (isItemDataNotNull) {
                    itemData.checked = isChecked;
                }

            }
        }
    };
    /**
     * Pending-change bits: 0x1 item, 0x2 view model, 0x4 full refresh. It starts as all bits, but
     * the constructor replaces that with 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FilterCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FilterCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.selectionCheckBox.setTag(null);
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailsText.setTag(null);
        setRootTag(root);
        // listeners
        this.checkChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so pending item or view model bits are dropped; 0x4 alone
            // still refreshes the item views because the 0x5 mask includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(79, item) routes to setAddress and returns true; any id other than
        // 79 or 172 sets nothing and returns false.
        if (79 == variableId) {
            setAddress((FilterCheckableItem) variable);
        }
        else if (172 == variableId) {
            setAddressViewModel((SubFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable FilterCheckableItem Address) {
        this.mAddress = Address;
        synchronized (this) {
            // Marks only the item bit, so the next pass refreshes texts and check state but leaves
            // the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setAddressViewModel(@Nullable SubFilterViewModel AddressViewModel) {
        this.mAddressViewModel = AddressViewModel;
        synchronized (this) {
            // The view model is read only in onItemChecked, so this bit alone updates no view: 0x2
            // & 0x5 and 0x2 & 0x4 are both zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int paramLocalFieldId, Object paramObject, int paramInt) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a setter racing this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringAddress = null;
        FilterCheckableItem  apiValuesItem = mAddress;
        FilterCategory data = null;
        boolean apiValuesItemGetSelected = false;
        Object dataQuantity = null;
        String dataName = null;
        // With no item or no category data, the quantity stays null and is still passed into the
        // format, the check box is cleared and the details text receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (apiValuesItem != null) {
                data = apiValuesItem.data;
                apiValuesItemGetSelected = apiValuesItem.checked;
            }
            if (data != null) {
                dataQuantity = data.getQuantity();
                dataName = data.getName();
            }
            javaLangStringAddress = String.format(nameText.getResources().getString(R.string.calnedex_item_quantity), dataQuantity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, apiValuesItemGetSelected);
            // The formatted quantity goes into nameText, while the category name goes into
            // detailsText.
            TextViewBindingAdapter.setText(this.nameText, javaLangStringAddress);
            ViewBindingAdaptersKt.setCapitalizedFirstLetter(this.detailsText, dataName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback listener and the inverse listener are attached together, only on a full
            // refresh; an item change alone (0x1) does not reattach them.
            CompoundButtonBindingAdapter.setListeners(this.selectionCheckBox, checkChangeListener, checkedListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemChecked(int sourceId, CompoundButton view,
                                    boolean isChecked) {
        // localize variables for thread safety
        FilterCheckableItem itemData = mAddress;
        SubFilterViewModel viewModel = mAddressViewModel;
        // Nothing happens without a bound view model. Example: if the bound item has id 7 and the
        // view model holds items with ids 3 and 7, the id-7 item becomes checked, the bound item's
        // name is added under the filter key, and a SingleItemState wrapping the id-7 item is
        // posted.
        if ((viewModel) != null) {
            // find the view model's own item with the same category id
            FilterCheckableItem matchedItem = null;
            // Ids are compared with a null-safe equality and the first match wins; the view
            // model's own object is updated, which may be a different instance from the bound
            // item.
            for (FilterCheckableItem candidate : viewModel.getItems()) {
                if (Intrinsics.areEqual(candidate.data.getId(), itemData.data.getId())) {
                    matchedItem = candidate;
                    break;
                }
            }
            if (matchedItem != null) {
                matchedItem.checked = isChecked;
            }
            // The match is updated before this call, so anything it reads from the items already
            // sees the new state.
            viewModel.updateOptionsMap();
            if (isChecked) {
                // The selected value is keyed by the bound item's name, not the matched item's.
                CalneDexExtensionsKt.addSelectedValue(viewModel.getFilterResults(), viewModel.getFilterKey(),
                        String.valueOf(itemData.data.getName()));
            } else {
                CalneDexExtensionsKt.removeSelectedValue(viewModel.getFilterResults(), viewModel.getFilterKey(),
                        String.valueOf(itemData.data.getName()));
            }
            // With no matching id the events value is set to null, although the selected value
            // above has still been added or removed.
            viewModel.getEvents().setValue(matchedItem != null ? new ProductsUiState.SingleItemState(matchedItem) : null);
        }
    }

}
