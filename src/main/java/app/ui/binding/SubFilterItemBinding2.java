/*
 * Binds one sub-filter entry, a MainFilterItem.SubFilterCategory, to a row with a checkbox and two
 * texts. setSubFilterCategory registers this binding as an observer of the new category and marks
 * bit 1. Property callbacks mark bit 1 for a whole-object change or bit 4 for field 22.
 * executeBindings clears the bits under the lock, updates the checkbox on bits 1, 4 or 8, and
 * updates the two texts only on bits 1 or 8, so a field-22 change touches only the checkbox.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem;

import app.core.binding.ViewBindingAdaptersKt;

public class SubFilterItemBinding2 extends SubFilterItemBinding {

    /**
     * Pending-update bits, guarded by this object's lock: 1 when the category is replaced or fully
     * changed, 4 for field 22, 8 for a full refresh; 16 and 32 are only set on the local copy
     * within a pass.
     */
    public long dirtyFlags;

    public SubFilterItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are no untagged views, so null is passed and all four slots come from tagged
        // views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // The mapped views are needed for the super call, so they are passed in from the public constructor
    private SubFilterItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        dirtyFlags = -1L;
        checkBox.setTag(null);
        container.setTag(null);
        nameText.setTag(null);
        countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MainFilterItem.SubFilterCategory subFilterCategory = this.subFilterCategory;
        // 13 is bits 1, 4 or 8 (the checkbox) and 9 is bits 1 or 8 (the texts). Example: a
        // field-22 callback leaves flags at 4, so 4 & 13 rewrites the checkbox while 4 & 9 is zero
        // and both texts are left alone.
        long checkedFlags = flags & 13L;
        boolean checked = false;
        String quantityText = null;
        Object quantity = null;
        String name;
        if (checkedFlags != 0L) {
            if ((flags & 9L) != 0L) {
                if (subFilterCategory != null) {
                    quantity = subFilterCategory.getQuantity();
                    name = subFilterCategory.getName();
                } else {
                    name = null;
                }
                // The quantity is formatted into a string resource; with no category, quantity
                // stays null and null is passed as the format argument.
                quantityText = String.format(nameText.getResources().getString(R.string.calnedex_item_quantity), quantity);
                quantity = quantityText;
            } else {
                name = null;
            }
            if (subFilterCategory != null) {
                checked = subFilterCategory.getChecked();
            }
            if (checkedFlags != 0L) {
                flags |= checked ? 32L : 16L;
            }
        } else {
            name = null;
        }
        if ((flags & 13L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }
        if ((flags & 9L) != 0L) {
            // The formatted quantity goes to nameText, and the name goes to countText through an
            // adapter that capitalizes its first letter.
            TextViewBindingAdapter.setText(nameText, quantityText);
            ViewBindingAdaptersKt.setCapitalizedFirstLetter(countText, name);
        }
    }

    @Override
    public void setSubFilterCategory(@Nullable MainFilterItem.SubFilterCategory subFilterCategory) {
        // Registering before storing moves the property observer from any previous category to
        // this one, so the new category's later changes arrive in onFieldChange.
        updateRegistration(0, subFilterCategory);
        this.subFilterCategory = subFilterCategory;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 20 is the id that setVariable routes to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered category, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSubFilterCategory((MainFilterItem.SubFilterCategory) object, fieldId);
    }

    private boolean onChangeSubFilterCategory(MainFilterItem.SubFilterCategory subFilterCategory, int fieldId) {
        // Field 0 is a whole-object change and refreshes everything bound to the category; field
        // 22 sets bit 4, which maps only to the checkbox.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 160 is cast to String and reported as handled; ids other than 20 and 160 return
        // false.
        if (20 == variableId) {
            setSubFilterCategory((MainFilterItem.SubFilterCategory) variable);
        } else if (160 != variableId) {
            return false;
        } else {
            String title = (String) variable;
        }
        return true;
    }
}
