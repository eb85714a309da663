/*
 * Binds a payment-method list layout to one PaymentMethodsViewModel and wires the apply button so
 * that a click posts a back event into that model. View work happens only on a full rebind: the
 * button gets its listener and the toolbar its title from a string resource. The model itself is
 * read only at click time in onPositionClick, through the field that setFilter stores.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.commons.ui_components.MafToolbar;

import app.payment.viewmodel.PaymentMethodsViewModel;
import app.payment2.PaymentMethodsEvent;
import app.ui.listeners2.PositionClickListener;

public class PaymentMethodsBinding2 extends FilterListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 come from view ids; slots 0 to 2 are found through the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutViewSeparator, 3);
        sViewsWithIds.put(R.id.textViewSelectPaymentMethodTitle, 4);
        sViewsWithIds.put(R.id.recyclerPaymentMethods, 5);
        sViewsWithIds.put(R.id.layoutDone, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    /**
     * Bit 0x1 marks a new model and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1;

    public PaymentMethodsBinding2(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private PaymentMethodsBinding2(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // bindings[2] becomes applyButton, which is why its tag is cleared below along with the
        // root and toolbar.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[6],
                (View) bindings[3]
                , (MafPrimaryButton) bindings[2]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (MafToolbar) bindings[1]
        );
        this.applyButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 selects the only block executeBindings has.
            mDirtyFlags = 0x2;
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
        // Only the model id is accepted; any other id returns false.
        if (172 == variableId) {
            setFilter((PaymentMethodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilter(@Nullable PaymentMethodsViewModel filter) {
        // The model is stored before the flag is set, so a rebind triggered by this call sees the
        // new value.
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(
            int position,
            android.view.View v) {
        // Reading the field once into a local keeps the null check and the post on the same model
        // even if setFilter runs meanwhile.
        final PaymentMethodsViewModel filter = this.filter;

        final boolean filterNotNull =
                (filter) != (null);
        // A click while no model is set does nothing.
        if (filterNotNull) {
            filter.accountHolderData.postValue(PaymentMethodsEvent.Back.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll guarantees this block runs on the first pass, so the
        // button always has its listener after the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.applyButton.setOnClickListener(mCallback);
            app.util.MiscHelpersKt.setToolbarTitleFromRes(this.toolbar, R.string.calnedex_cards_listTitle);
        }
    }
}
