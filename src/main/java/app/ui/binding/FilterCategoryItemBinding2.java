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
import app.core.binding.ViewBindingAdaptersKt;
import app.filter.gender.GenderFilterViewModel;
import app.filter.items.FilterCheckableItem;
import app.filter.ProductsUiState;
import app.ui.listeners2.CheckedChangeListener;

import com.belongi.citycenter.R;
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory;

import java.util.Iterator;
import java.util.Objects;

/**
 * Binding for a checkable gender filter row. Bit 0x1 is option, 0x2 is values and 0x4 is the full
 * refresh. CheckedChangeListener sends user checks to onItemChecked.
 */
public class FilterCategoryItemBinding2 extends CheckableOptionBinding implements CheckedChangeListener.CheckedCallback {

    public long dirtyFlags = -1L;
    public InverseBindingListener checkBoxAndroidCheckedAttrChanged;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback1;

    public FilterCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // viewIds is null here, so all four views are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FilterCategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[1], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        checkBox.setTag(null);
        container.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);

        // writes the check box state back into the bound option
        checkBoxAndroidCheckedAttrChanged = () -> {
            // This is the inverse binding. It writes the box state into option.checked and ignores
            // the change while no option is set.
            boolean checked = checkBox.isChecked();
            FilterCheckableItem option = mOption;
            if (option != null) {
                option.checked = checked;
            }
        };
        // 1 is the sourceId passed back to onItemChecked.
        mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOption(@Nullable FilterCheckableItem option) {
        this.mOption = option;
        synchronized (this) {
            // set dirty flag 0x1
            dirtyFlags |= 0x1L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(79);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public void setValues(@Nullable GenderFilterViewModel values) {
        this.mValues = values;
        synchronized (this) {
            // set dirty flag 0x2
            dirtyFlags |= 0x2L;
        }
        // notifies that this variable has been changed.
        notifyPropertyChanged(172);
        //requestRebind method confirms that the views bound to the data are only updated when it's necessary, and only once per frame.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is 0 when no views need to be updated.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches the variable id to its setter.
        if (79 == variableId) {
            // The ids 79 and 172 match the notifyPropertyChanged ids in setOption and setValues.
            setOption((FilterCheckableItem) variable);
        } else if (172 == variableId) {
            setValues((GenderFilterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        FilterCheckableItem option;
        boolean safeUnbox = false;
        String subtitle;
        String subtitle1 = null;
        Object title;
        FilterCategory item;
        String title1 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        option = this.mOption;
        // 0x5 = option bit | full refresh. No mask tests 0x2, so setValues alone never changes a
        // view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (option != null) {
                safeUnbox = option.checked;
            }
            if (option != null) {
                item = option.data;
            } else {
                item = null;
            }
            if (item != null) {
                // The quantity is null when option or its data is null, and it is still formatted
                // into the title.
                title = item.getQuantity();
                subtitle = item.getName();
            } else {
                subtitle = null;
                title = null;
            }
            Object[] objArr = new Object[1];
            objArr[0] = title;
            title1 = titleText.getResources().getString(R.string.calnedex_item_quantity);
            subtitle1 = String.format(title1, objArr);
            // The title becomes the formatted quantity and the subtitle becomes the category name.
            title1 = subtitle1;
            subtitle1 = subtitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // set CheckBox checked boolean value from safeUnbox
            CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnbox);
            TextViewBindingAdapter.setText(this.titleText, title1);
            ViewBindingAdaptersKt.setCapitalizedFirstLetter(this.subtitleText, subtitle1);
        }
        // Listeners are attached only on a full refresh. They read mOption and mValues when the
        // event fires, so later option changes need no rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(checkBox, mCallback1, checkBoxAndroidCheckedAttrChanged);
        }
    }

    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // When mValues is set, mOption and its data must be non-null, because option.data is
        // dereferenced without a check.
        FilterCheckableItem option = mOption;
        GenderFilterViewModel values = mValues;
        if (values != null) {
            // find the view model's item with the same category id
            FilterCheckableItem matching = null;
            // The first item whose id is equal by Objects.equals is taken, so two null ids also
            // match.
            Iterator<FilterCheckableItem> iterator = values.getGenderItems().iterator();
            while (iterator.hasNext()) {
                FilterCheckableItem candidate = iterator.next();
                if (Objects.equals(candidate.data.getId(), option.data.getId())) {
                    matching = candidate;
                    break;
                }
            }
            if (matching != null) {
                matching.checked = callbackArg_1;
            }
            // updateGenderIds runs even when no item matched.
            values.updateGenderIds();
            if (callbackArg_1) {
                // Filter values are keyed by "GENDERS". String.valueOf turns a null name into the
                // text "null".
                CalneDexExtensionsKt.addSelectedValue(values.getFilterResult(), "GENDERS", String.valueOf(option.data.getName()));
            } else {
                CalneDexExtensionsKt.removeSelectedValue(values.getFilterResult(), "GENDERS", String.valueOf(option.data.getName()));
            }
            // uiState receives null when no item in values matched the option's id.
            values.getAdapterItems().setValue(matching != null ? new ProductsUiState.SingleItemState(matching) : null);
        }
    }
}
