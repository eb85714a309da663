/*
 * Binds a filter row with a title, a subtitle and a switch. Toggling the switch writes the on-sale
 * or in-stock option into the FilterViewModel's filter result and reloads the filters. Title and
 * subtitle are pushed to their text views only when their bits (0x4, 0x8) or the full-rebind bit
 * 0x10 are set. filterModel and filterState are read only in the checked callback. Each setter,
 * and the subtitle branch of setVariable, ORs one bit and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.filter.FilterViewModel;
import app.ui.listeners2.CheckedChangeListener;
import kotlin.jvm.internal.Intrinsics;

import com.belongi.citycenter.R;
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel;

import java.util.Objects;

public class FilterSwitchBinding extends FilterItemBinding2 implements CheckedChangeListener.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    // 0x1 filter model, 0x2 filter state, 0x4 title, 0x8 subtitle, 0x10 full rebind
    public long dirtyFlags;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public FilterSwitchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Of the 5 views, only the divider (index 4) is found through sViewIdMap; indices 0 to 3
        // are located by their layout tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, FilterSwitchBinding.sIncludes, FilterSwitchBinding.sViewIdMap));
    }

    private FilterSwitchBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (ConstraintLayout)bindings[0],
                (View)bindings[4],
                (SwitchCompat)bindings[3],
                (AppCompatTextView)bindings[1],
                (AppCompatTextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.toggle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // The switch reports changes to onItemChecked with sourceId 1.
        this.checkedChangeListener = (CompoundButton.OnCheckedChangeListener)new CheckedChangeListener((CheckedChangeListener.CheckedCallback)this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // filterModel and filterState set bits 0x1 and 0x2, but no view here reads them, so those
        // bits alone update nothing.
        final String title = this.title;
        final String subtitle = this.subtitle;
        // Mask 0x14 is the title bit 0x4 plus full rebind 0x10. After only setTitle, dirty 0x4
        // gives 0x4 here and 0x18 gives 0, so only the title text is written.
        final long mLdirtyFlags = dirtyFlags2 & 0x14L;
        final long subtitleDirty = dirtyFlags2 & 0x18L;
        if ((dirtyFlags2 & 0x10L) != 0x0L) {
            // Attached only on a full rebind; the null third argument means no inverse listener,
            // so the switch state is not written back into a variable.
            CompoundButtonBindingAdapter.setListeners(this.toggle, this.checkedChangeListener, null);
        }
        if (mLdirtyFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (subtitleDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final void onItemChecked(final int sourceId, final CompoundButton compoundButton, final boolean isChecked) {
        final FilterModel filterModel = this.filterModel;
        final FilterViewModel filterState = this.filterState;
        final int hasState = (filterState != null) ? 1 : 0;
        // Without a filter state the toggle changes nothing and loads nothing.
        if (hasState == 0) {
            return;
        }
        Objects.requireNonNull(filterState);
        // Fails if filterModel was never set, because the key is read right after.
        Intrinsics.checkNotNullParameter(filterModel, "filterModel");
        // Keys are compared by equality: "onSale" sets the discounted-price option and "inStock"
        // the exclude-out-of-stock option. Any other key changes neither.
        if (Intrinsics.areEqual(filterModel.getKey(), "onSale")) {
            filterState.getFilterResult().setHasDiscountedPrice(isChecked);
        }
        else if (Intrinsics.areEqual(filterModel.getKey(), "inStock")) {
            filterState.getFilterResult().setExcludeOutOfStock(isChecked);
        }
        // The reload runs for every key, including keys that changed nothing.
        filterState.loadFilters();
    }

    @Override
    public void setFilterState(@Nullable FilterViewModel filterState) {
        this.filterState = filterState;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 51 is the id setVariable uses to reach this setter.
        this.notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void setFilterModel(@Nullable FilterModel filterModel) {
        this.filterModel = filterModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which passes both text masks and the listener
            // check.
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // handled starts as true; only an unknown id clears it.
        boolean handled = true;
        if (88 == variableId) {
            this.setFilterModel((FilterModel)variable);
        }
        else if (51 == variableId) {
            this.setFilterState((FilterViewModel)variable);
        }
        else if (160 == variableId) {
            this.setTitle((String)variable);
        }
        else if (127 == variableId) {
            // Performs the same steps as a setter would: store the value, set bit 0x8, notify id
            // 127 and request a rebind.
            this.subtitle = (String)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(127);
            super.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(R.id.divider, 4);
    }
}
