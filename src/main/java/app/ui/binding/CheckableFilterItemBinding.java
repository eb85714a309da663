/*
 * Binds one checkable filter row to a FilterCheckableItem (firstOption) and reports user toggles
 * to a BrandFilterViewModel (secondOption). Setters set dirty bits (0x1 item, 0x2 view model, 0x4
 * full invalidation) and request a rebind. executeBindings then copies the item's checked state,
 * formatted quantity and name into the views, and installs the checkbox listeners on a full
 * invalidation. A toggle travels two ways: the inverse listener writes the new state into the
 * bound item, and onItemChecked updates the matching item in the view model, its brand selection
 * and filter result, then publishes that item as list state.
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

import app.common3.CalneDexExtensionsKt;
import app.filter.items.FilterCheckableItem;
import app.filter.ProductsUiState;
import app.melrenex.brands.BrandFilterViewModel;
import app.ui.listeners2.CheckedChangeListener;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public class CheckableFilterItemBinding extends CheckableItemBinding implements CheckedChangeListener.CheckedCallback {

    /**
     * Created once in the constructor and passed to setListeners together with
     * checkedInverseListener, so each checkbox toggle reaches onItemChecked.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        // Copies the checkbox state into the bound item's checked field, and does nothing while no
        // item is bound. It sets no dirty bit, so no rebind follows.
        @Override
        public void onChange() {
            // Inverse of firstOption.checked
            boolean firstOptionChecked = CheckableFilterItemBinding.this.checkBox.isChecked();
            FilterCheckableItem firstOption = mFirstOption;
            boolean firstOptionJavaLangObjectNull = false;

            firstOptionJavaLangObjectNull = (firstOption) != (null);
            if (firstOptionJavaLangObjectNull) {
                firstOption.checked = firstOptionChecked;
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public CheckableFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots (0 to 3), all filled from tagged views, since no id-only map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckableFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterCheckableItem firstOption = mFirstOption;
        boolean firstOptionChecked = false;
        String firstOptionCheckedJavaLangObjectNullFirstOptionDataQuantityQuantityTextResourcesGetStringCalnedexItemQuantity = null;
        Object firstOptionDataQuantity = null;
        String firstOptionDataName = null;

        // 0x5 is an item change or invalidation. A view-model change alone (0x2) refreshes no
        // view, since no view shows view-model data.
        if ((dirtyFlags & 0x5L) != 0L) {
            FilterCategory firstOptionData = null;
            if (firstOption != null) {
                firstOptionData = firstOption.data;
                firstOptionChecked = firstOption.checked;
            }
            // Quantity and name stay null when the item or its data is null; the quantity is kept
            // as an Object and passed as the single format argument.
            if (firstOptionData != null) {
                firstOptionDataQuantity = firstOptionData.getQuantity();
                firstOptionDataName = firstOptionData.getName();
            }
            // String.format(valueText.resources.getString(R.string.calnedex_item_quantity), firstOption.data.quantity)
            firstOptionCheckedJavaLangObjectNullFirstOptionDataQuantityQuantityTextResourcesGetStringCalnedexItemQuantity = String.format(valueText.getResources().getString(R.string.calnedex_item_quantity), firstOptionDataQuantity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setChecked
            CompoundButtonBindingAdapter.setChecked(this.checkBox, (firstOptionChecked));
            TextViewBindingAdapter.setText(this.valueText, firstOptionCheckedJavaLangObjectNullFirstOptionDataQuantityQuantityTextResourcesGetStringCalnedexItemQuantity);
            // setCapitalizedFirstLetter
            app.core.binding.ViewBindingAdaptersKt.setCapitalizedFirstLetter(this.labelText, firstOptionDataName);
        }
        // Listeners are installed only on a full invalidation because both are fixed for the life
        // of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            // setListeners
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedChangeListener, checkedInverseListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemChecked(int firstOptionPosition, android.widget.CompoundButton booleanLocal, boolean checkedChild) {
        // Uses the fields as they are when the toggle happens. With no view model bound the toggle
        // changes nothing beyond the inverse write to the item.
        BrandFilterViewModel secondOption = mSecondOption;
        FilterCheckableItem firstOption = mFirstOption;
        boolean secondOptionJavaLangObjectNull = false;

        secondOptionJavaLangObjectNull = (secondOption) != (null);
        if (secondOptionJavaLangObjectNull) {
            // find the view model's item with the same category id as the bound item
            FilterCheckableItem checkedItem = null;
            // Linear search in which the first item whose id equals the bound item's id wins.
            // Intrinsics.areEqual compares with null-safe equals. Example: brand ids A, B, C and
            // bound id B selects the second item and stops.
            Iterator<FilterCheckableItem> iterator = secondOption.getBrandItems().iterator();
            while (iterator.hasNext()) {
                FilterCheckableItem item = iterator.next();
                if (Intrinsics.areEqual(item.data.getId(), firstOption.data.getId())) {
                    checkedItem = item;
                    break;
                }
            }
            // With no match the view model's items are left unchanged, but the brand ids, the
            // filter result and the list state below are still updated.
            if (checkedItem != null) {
                checkedItem.checked = checkedChild;
            }
            // Called after the checked flag is written, so it sees the new state of the matched
            // item.
            secondOption.applySelectedBrandIds();
            if (checkedChild) {
                // The name is converted with String.valueOf, so a null name is added or removed as
                // the text "null" under the "BRANDS" key.
                CalneDexExtensionsKt.addSelectedValue(secondOption.getFilterResult(), "BRANDS", String.valueOf(firstOption.data.getName()));
            } else {
                CalneDexExtensionsKt.removeSelectedValue(secondOption.getFilterResult(), "BRANDS", String.valueOf(firstOption.data.getName()));
            }
            // Publishes the matched item wrapped in SingleItemState, or null when no item matched.
            secondOption.getListState().setValue(checkedItem != null ? new ProductsUiState.SingleItemState(checkedItem) : null);
        }
    }

    @Override
    public void setFirstOption(@Nullable FilterCheckableItem FirstOption) {
        // Stores the item before setting bit 0x1, so the scheduled pass reads the new item.
        this.mFirstOption = FirstOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondOption(@Nullable BrandFilterViewModel SecondOption) {
        this.mSecondOption = SecondOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is contained in both masks checked by executeBindings, so it refreshes the texts and
        // the listeners.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException in the cast.
        if (79 == variableId) {
            setFirstOption((FilterCheckableItem) variable);
        } else if (172 == variableId) {
            setSecondOption((BrandFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

}
