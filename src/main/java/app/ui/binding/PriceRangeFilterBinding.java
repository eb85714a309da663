/*
 * Binds a price-range filter screen that embeds an included layout, held as emailField, next to a
 * count line and a toolbar. An amount fills the status text and hides it when null. A
 * PriceRangeViewModel is handed to the included binding through setState, and the toolbar title is
 * set on a full rebind. The included binding is observed as local field 0, so its changes raise a
 * bit here. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to it, keeping the two bindings in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.pricefilter.PriceRangeViewModel;

public class PriceRangeFilterBinding extends CheckoutFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a change inside the included binding, 0x2 the amount, 0x8 the form and 0x10 a
     * full rebind.
     */
    public long mDirtyFlags = -1;

    static {
        // Five slots: slot 3 receives the binding of the included layout_price_range_boxes layout,
        // placed inside the root at slot 0, and slot 4 is the button found by id.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_price_range_boxes"}, new int[]{3}, new int[]{R.layout.layout_price_range_boxes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonViewResults, 4);
    }

    public PriceRangeFilterBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                INCLUDES, sViewsWithIds));
    }

    private PriceRangeFilterBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1,
                (MafPrimaryButton) bindings[4],
                (EditFieldBinding) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (MafToolbar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container; it must come after super has
        // assigned emailField.
        setContainedBinding(this.emailField);
        this.statusText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        // A full rebind here also marks the whole included binding for rebinding.
        emailField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (emailField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (114 == variableId) {
            setAmount((Long) variable);
        } else if (160 == variableId) {
            // declared by the layout but not used in any binding
            String query = (String) variable;
        } else if (172 == variableId) {
            setForm((PriceRangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAmount(@Nullable Long amount) {
        this.amount = amount;
        synchronized (this) {
            // Bit 0x2 feeds mask 0x12 in executeBindings, covering the status text only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setForm(@Nullable PriceRangeViewModel form) {
        this.form = form;
        synchronized (this) {
            // Bit 0x8 feeds mask 0x18, which only passes the form to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on, so both bindings use one lifecycle.
        this.emailField.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other local id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeEmailField((EditFieldBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeEmailField(EditFieldBinding emailField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 of the included binding sets bit 0x1, and returning true asks for
                    // a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long amount = this.amount;
        java.lang.String stringFormatCalnedexProductsCountAmount = null;
        boolean amountNull = false;
        PriceRangeViewModel form = this.form;

        // Mask 0x12 is amount or full rebind. For example, setAmount(null) alone gives flags 0x2,
        // so the text is formatted with a null argument and amountNull hides it.
        if ((dirtyFlags & 0x12L) != 0) {
            amountNull = (amount) == (null);
            stringFormatCalnedexProductsCountAmount = java.lang.String.format(statusText.getResources().getString(R.string.calnedex_products_count), amount);
        }

        // Mask 0x18 is form or full rebind; setState may receive null when no form is set.
        if ((dirtyFlags & 0x18L) != 0) {
            this.emailField.setState(form);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stringFormatCalnedexProductsCountAmount);
            app.core.binding.ViewBindingAdaptersKt.setInvisible(statusText, amountNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_price_range_title);
        }
        // The included binding's pending work runs after this binding's own updates, in the same
        // pass.
        executeBindingsOn(emailField);
    }
}
