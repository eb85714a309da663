/*
 * Binds a FilterCheckableItem to a checkbox row with a title and a quantity count, and turns
 * checkbox taps into store-filter updates on a StoreFilterViewModel. setFilter and setSortOption
 * store their values and set dirty bits. executeBindings pushes the item's checked state,
 * formatted quantity and capitalized name into the views, and attaches the listeners on passes
 * after invalidateAll. A tap reaches checkedListener, which writes the state back into the bound
 * item, and checkedChangeListener, which calls onItemChecked. onItemChecked finds the matching
 * store item by id, updates the selected stores and the filter result, and posts a UI state.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory;

import app.common3.CalneDexExtensionsKt;
import app.core.binding.ViewBindingAdaptersKt;
import app.filter.ProductsUiState;
import app.filter.items.FilterCheckableItem;
import app.filter.stores.StoreFilterViewModel;
import app.ui.listeners2.CheckedChangeListener;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class FilterCheckableItemBinding extends FilterRowBinding2 implements CheckedChangeListener.CheckedCallback {
    /**
     * This is the inverse half of the two-way checked binding: it copies the checkbox state into
     * mFilter.checked.
     */
    public InverseBindingListener checkedListener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Bit 1 marks a new filter, bit 2 a new sort option and bit 4 a full invalidation. The
     * constructor's invalidateAll leaves the mask at 4.
     */
    public long dirtyFlags = -1L;

    public FilterCheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Four slots: the root layout at 0, the checkbox at 1, and the two text views at 2 and 3.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null));
    }

    // Takes the views mapped once by the public constructor
    private FilterCheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the checkbox state back into data.checked
                boolean isChecked = selectBox.isChecked();
                FilterCheckableItem data = mFilter;
                // data is not null
                if (data != null) data.checked = isChecked;
            }
        };
        selectBox.setTag(null);
        rootLayout.setTag(null);
        countText.setTag(null);
        titleText.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll requests the first pass, which attaches it to the
        // checkbox.
        checkedChangeListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Object dataUnit = null;
        String dataName = null;
        String dataUnitFormatResult = null;
        FilterCheckableItem data = this.mFilter;

        FilterCategory dataData = null;

        boolean dataChecked = false;
        // Mask 5 covers bits 1 and 4, so a new filter or an invalidation refreshes the views. A
        // setSortOption change alone sets bit 2 and does not, because the view model is read only
        // when the box is tapped.
        if ((dirtyFlags & 5) != 0) {
            if (data != null) {
                dataData = data.data;
                dataChecked = data.checked;
            }

            if (dataData != null) {
                dataUnit = dataData.getQuantity();
                dataName = dataData.getName();
            }
            // The format runs even when no item data is bound; dataUnit is then passed as null
            // into the quantity string.
            dataUnitFormatResult = String.format(countText.getResources().getString(R.string.calnedex_item_quantity), dataUnit);
        }
        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectBox, dataChecked);
            TextViewBindingAdapter.setText(this.countText, dataUnitFormatResult);
            ViewBindingAdaptersKt.setCapitalizedFirstLetter(titleText, dataName);
        }
        // Bit 4 is set by invalidateAll, not by either setter, so binding a new item does not
        // re-attach the listeners.
        if ((dirtyFlags & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectBox, this.checkedChangeListener, this.checkedListener);
        }
    }

    @Override
    public final void onItemChecked(int position, CompoundButton cachedView, boolean isChecked) {
        // Reads mFilter at tap time, so the id compared below belongs to the item currently bound
        // to this row.
        FilterCheckableItem itemFilter = mFilter;
        StoreFilterViewModel update = mSortOption;
        if (update != null) {
            Objects.requireNonNull(update);
            // Throws if no filter is bound, since its data id and name are read below.
            Intrinsics.checkNotNullParameter(itemFilter, "filterCheckableItem");
            // Searches linearly for the first store item whose data id equals this row's id;
            // matched stays null when none does. For example, with store ids 3, 7 and 9 and a row
            // id of 7, the loop stops on the second item.
            Iterator<FilterCheckableItem> it = update.getStoreItems().iterator();
            boolean matchFound = false;
            FilterCheckableItem matched;
            while (true) {
                if (!it.hasNext()) {
                    matched = null;
                    break;
                }
                matched = it.next();
                if (Intrinsics.areEqual(matched.data.getId(), itemFilter.data.getId())) {
                    break;
                }
            }
            if (matched != null) {
                matched.checked = isChecked;
            }
            // Runs after the matched item's flag is updated, and runs whether or not a match was
            // found.
            update.applySelectedStoreIds();
            // The store name is added to or removed from the STORES selection even when no
            // matching store item was found.
            if (isChecked) {
                CalneDexExtensionsKt.addSelectedValue(update.getFilterResult(), "STORES", String.valueOf(itemFilter.data.getName()));
            } else {
                CalneDexExtensionsKt.removeSelectedValue(update.getFilterResult(), "STORES", String.valueOf(itemFilter.data.getName()));
            }
            if (matched != null) {
                matchFound = true;
            }
            // Posts a single-item state for the matched store, or null when nothing matched.
            update.getFilterUiState().setValue(matchFound ? new ProductsUiState.SingleItemState(matched) : null);
        }
    }

    @Override
    public void setFilter(@Nullable FilterCheckableItem data) {
        this.mFilter = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSortOption(@Nullable StoreFilterViewModel sortOption) {
        this.mSortOption = sortOption;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only ids 79 and 172 are accepted. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (79 == variableId) {
            setFilter((FilterCheckableItem) value);
        } else if (172 == variableId) {
            setSortOption((StoreFilterViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a pass.
        return false;
    }
}
