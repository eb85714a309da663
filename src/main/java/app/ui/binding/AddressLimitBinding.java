/*
 * Shows an action button that opens the add-address flow and hides it (GONE) once the addresses
 * list reports that the limit is reached. The setters and the LiveData change callback each set a
 * bit in dirtyFlags and request a rebind. executeBindings then takes those bits under the lock,
 * clears them, and updates only the views whose bits were set. The LiveData from getAddresses is
 * registered as local field 0, so its changes come back through onFieldChange and mark bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.viewmodel.ShippingAddressHeadersViewModel;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList;
import com.dranotix.malls.features.calnedex.data.model.addresses.Meta;

public class AddressLimitBinding extends ButtonGuidelineBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    // 0x1 addresses changed, 0x2 button model, 0x4 full rebind
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener addressClickListener;

    public AddressLimitBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects 5 views: index 0 is the root and 1 the action button, while indices
        // 2 to 4 are found through sViewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, AddressLimitBinding.sIncludes, AddressLimitBinding.sViewIdMap));
    }

    private AddressLimitBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The 1 is the number of local observable fields; the only one is the addresses LiveData
        // registered in executeBindings.
        super(dataBindingComponent, view, 1,
                (MafTextButton)bindings[1],
                (Guideline)bindings[3],
                (Guideline)bindings[2],
                (MaterialTextView)bindings[4]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // Clicks come back to onPositionClick with sourceId 1.
        this.addressClickListener = new PositionClickListener(this, 1);
        // invalidateAll replaces the all-ones value with just the full-rebind bit 0x4, which still
        // passes the 0x7 mask in executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the addresses LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeButtonModelAddresses((LiveData<AddressesList>)object, fieldId);
            }
        }
    }

    private boolean onChangeButtonModelAddresses(final LiveData<AddressesList> liveData, final int fieldId) {
        // A fieldId of 0 means the whole value changed; other property ids are ignored and do not
        // cause a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShippingAddressHeadersViewModel buttonModel = this.buttonModel;
        int visibility = 0;
        // Mask 0x7 covers addresses 0x1, button model 0x2 and full rebind 0x4; any of them needs
        // the visibility recomputed.
        if ((dirtyFlags2 & 0x7L) != 0x0L) {
            LiveData<AddressesList> liveData = null;
            if (buttonModel != null) {
                liveData = buttonModel.getAddresses();
            }
            // Registration is redone on every pass, so a newly set model's LiveData is the one
            // observed; with no model, null is passed.
            this.updateLiveDataRegistration(0, (LiveData)liveData);
            AddressesList addressesList = null;
            if (liveData != null) {
                addressesList = (AddressesList)liveData.getValue();
            }
            Meta meta = null;
            if (addressesList != null) {
                meta = addressesList.getMeta();
            }
            Boolean box = null;
            if (meta != null) {
                box = meta.getReachedLimit();
            }
            // safeUnbox turns null into false. A missing list, meta or flag therefore leaves
            // visibility at 0 (VISIBLE).
            final boolean booleanValue = ViewDataBinding.safeUnbox(box);
            if ((dirtyFlags2 & 0x7L) != 0x0L) {
                if (booleanValue) {
                    dirtyFlags2 |= 0x10L;
                }
                else {
                    dirtyFlags2 |= 0x8L;
                }
            }
            // Hide the button once the address limit is reached
            if (booleanValue) {
                // The button takes no space.
                visibility = View.GONE;
            }
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((0x4L & dirtyFlags2) != 0x0L) {
            this.actionButton.setOnClickListener(this.addressClickListener);
        }
        if ((dirtyFlags2 & 0x7L) != 0x0L) {
            // Visibility 0 is VISIBLE, so a limit flag that turns false shows a button that was
            // hidden before.
            this.actionButton.setVisibility(visibility);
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
            // Plain assignment, not OR: any pending bits are replaced by the full-rebind bit.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // sourceId is not checked; with no model set, a click does nothing.
        final ShippingAddressHeadersViewModel buttonModel = this.buttonModel;
        if (buttonModel != null) {
            buttonModel.openAddAddress();
        }
    }

    @Override
    public void setButtonModel(@Nullable ShippingAddressHeadersViewModel buttonModel) {
        this.buttonModel = buttonModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // 172 is the variable id that setVariable sends to this setter.
        this.notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled;
        // 172 is the only id handled; any other id returns false so the caller knows the variable
        // was not applied.
        if (172 == variableId) {
            this.setButtonModel((ShippingAddressHeadersViewModel)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    static {
        (sViewIdMap = new SparseIntArray()).put(R.id.guidelineStart, 2);
        // Each layout id maps to its index in the bindings array used by the constructor.
        AddressLimitBinding.sViewIdMap.put(R.id.guidelineEnd, 3);
        AddressLimitBinding.sViewIdMap.put(R.id.textTitle, 4);
    }
}
