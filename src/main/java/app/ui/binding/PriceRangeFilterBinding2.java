/*
 * Fills two text inputs from the price bounds in a PriceRangeViewModel's FilterResult. A bound
 * that is present is formatted with trimTrailingZeros, and a missing bound shows empty text.
 * setState sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags,
 * then writes both inputs when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.pricefilter.PriceRangeViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.dranotix.malls.features.calnedex.data.model.FilterResult;

public class PriceRangeFilterBinding2 extends EditFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    // 0x1 state, 0x2 full rebind
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PriceRangeFilterBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Of the 5 views, textMin and textMax come through sViewIdMap at indices 3 and 4; the root
        // and both inputs are found by tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, PriceRangeFilterBinding2.sIncludes, PriceRangeFilterBinding2.sViewIdMap));
    }

    private PriceRangeFilterBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // 0 observable fields: a change inside the FilterResult does not trigger a rebind until
        // setState or invalidateAll is called again.
        super(dataBindingComponent, view, 0,
                (TextInputEditText)bindings[2],
                (TextInputEditText)bindings[1],
                (AppCompatTextView)bindings[4],
                (AppCompatTextView)bindings[3]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setState(@Nullable PriceRangeViewModel state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PriceRangeViewModel state = this.state;
        String priceToText = null;
        String priceFromText = null;
        Double priceFrom = null;
        Double priceTo = null;
        boolean hasPriceFrom = false;
        boolean hasPriceTo = false;
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            FilterResult filterResult = null;
            // A missing state or filter result leaves both bounds null, so both inputs are
            // cleared.
            if (state != null) {
                filterResult = state.getFilterResult();
            }
            if (filterResult != null) {
                priceFrom = filterResult.getPriceFrom();
                priceTo = filterResult.getPriceTo();
            }
            if (priceFrom != null) {
                hasPriceFrom = true;
            }
            hasPriceTo = priceTo != null;
            // Bits 0x8 and 0x20 record whether priceFrom and priceTo are present. The formatting
            // lines below read them, so safeUnbox is only ever applied to a non-null bound.
            if ((dirtyFlags2 & 0x3L) != 0x0L) {
                if (hasPriceFrom) {
                    dirtyFlags2 |= 0x8L;
                }
                else {
                    dirtyFlags2 |= 0x4L;
                }
            }
            if ((dirtyFlags2 & 0x3L) != 0x0L) {
                if (hasPriceTo) {
                    dirtyFlags2 |= 0x20L;
                }
                else {
                    dirtyFlags2 |= 0x10L;
                }
            }
        }
        // Only bounds that are present get formatted
        final String trimmedPriceTo = ((0x20L & dirtyFlags2) != 0x0L) ? ViewBindingAdaptersKt.trimTrailingZeros(ViewDataBinding.safeUnbox(priceTo)) : null;
        final String trimmedPriceFrom = ((0x8L & dirtyFlags2) != 0x0L) ? ViewBindingAdaptersKt.trimTrailingZeros(ViewDataBinding.safeUnbox(priceFrom)) : null;
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            // For priceFrom 10.0 and priceTo null, the from text is trimTrailingZeros(10.0) and
            // the to text is "".
            priceToText = (hasPriceTo ? trimmedPriceTo : "");
            priceFromText = (hasPriceFrom ? trimmedPriceFrom : "");
        }
        if ((0x3L & dirtyFlags2) != 0x0L) {
            // firstInput gets the text for priceTo and secondInput the text for priceFrom. Both
            // are written together even when only one bound changed.
            TextViewBindingAdapter.setText(this.firstInput, priceToText);
            TextViewBindingAdapter.setText(this.secondInput, priceFromText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: pending bits are replaced by the full-rebind bit 0x2.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled;
        // 172 is the only id handled; setState notifies with the same id.
        if (172 == variableId) {
            this.setState((PriceRangeViewModel)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(R.id.textMin, 3);
        PriceRangeFilterBinding2.sViewIdMap.put(R.id.textMax, 4);
    }
}
