/*
 * Binds one return-method option row from three variables: a ReturnOrderMethods supplying title
 * and message resources, a ReturnOrderViewModel whose returnOrder value supplies the store name,
 * and a Boolean selection state. Setters set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8.
 * executeBindings tests each variable's bit together with 0x8 (masks 0x9, 0xa and 0xc), so a
 * change to one variable refreshes only its own views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods;
import app.payments.handlers.ReturnOrderViewModel;

public class ReturnMethodBinding2 extends ReturnMethodBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReturnMethodBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id table, all five slots are filled from layout tags: 0 is the root, 1 the radio
        // button, and 2 to 4 the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ReturnMethodBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranotix.malls.commons.ui_components.MafRadioButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which matches all three masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 121, 172 and 126 map to the three setters; any other id returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (121 == variableId) {
            setReturnMethod((ReturnOrderMethods) variable);
        }
        else if (172 == variableId) {
            setMethodOption((ReturnOrderViewModel) variable);
        }
        else if (126 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReturnMethod(@Nullable ReturnOrderMethods ReturnMethod) {
        this.returnMethod = ReturnMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setMethodOption(@Nullable ReturnOrderViewModel MethodOption) {
        this.methodOption = MethodOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter that runs during this
        // pass marks the flags again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods returnMethod = this.returnMethod;
        java.lang.String methodOptionStoreNameText = null;
        app.payments.handlers.ReturnOrderViewModel methodOption = this.methodOption;
        java.lang.Boolean selected = this.selected;
        int returnMethodTitle = 0;
        int returnMethodMessage = 0;
        boolean selectedSafeUnboxSelected = false;

        // title and message are ints that later go to TextView.setText(int), so they are string
        // resource ids; they stay 0 for a null returnMethod, a case the write step skips.
        if ((dirtyFlags & 0x9L) != 0) {



                if (returnMethod != null) {
                    // read returnMethod.title
                    returnMethodTitle = returnMethod.getTitle();
                    // read returnMethod.message
                    returnMethodMessage = returnMethod.getMessage();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null methodOption leaves the text null; an option whose returnOrder holds no
                // value yields an empty string.
                if (methodOption != null) {
                    // read methodOption.returnOrder.getValue()
                    ReturnOrderData returnOrderValue = methodOption.returnOrder.getValue();
                    // The store name is followed by a newline and a fixed second line, so
                    // descriptionText shows two lines.
                    if (returnOrderValue != null) {
                        // read methodOption.returnOrder.getValue().getStoreName() + mall line
                        methodOptionStoreNameText = returnOrderValue.getStoreName() + "\nExample Mall";
                        if (methodOptionStoreNameText == null) {
                            methodOptionStoreNameText = "";
                        }
                    } else {
                        methodOptionStoreNameText = "";
                    }
                }
        }
        // safeUnbox maps null to false, so setSelected(null) unchecks the radio button.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read safeUnbox(selected)
                    selectedSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedSafeUnboxSelected);
        }
        // feeText (binding_2) is the row's first line, so it takes the title and titleText the message.
        if ((dirtyFlags & 0x9L) != 0 && returnMethod != null) {
            // Because of the returnMethod null check, a null method skips both texts, which then
            // keep their previous content instead of being cleared.
            this.titleText.setText(returnMethodMessage);
            this.feeText.setText(returnMethodTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Masked by 0xa, so only a new methodOption or a full invalidation rewrites the
            // description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, methodOptionStoreNameText);
        }
    }
}
