/*
 * Binds one return method row: a title and message given as string resource ids, a radio button
 * checked from a Boolean, and an address area that switches between two view groups depending on
 * whether the view model's current return order has an address. The view model's returnOrder
 * LiveData is observed in slot 0 and its current ReturnOrderData value in slot 1, so both a new
 * value and a change inside the value lead to a rebind. The three setters set 0x4, 0x8 and 0x10, a
 * full invalidation sets 0x40, and executeBindings writes each group of views only when its mask
 * is hit. Clicks on the icon and confirm button go through onPositionClick to the view model's
 * events LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafRadioButton;
import com.dranotix.malls.commons.ui_components.MafTextButton;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData;
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderMethods;
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress;

import app.payments.handlers.ReturnOrderEvent;
import app.payments.handlers.ReturnOrderViewModel;
import app.ui.listeners2.PositionClickListener;

public class ReturnMethodBinding4 extends ReturnMethodBinding3 implements PositionClickListener.ClickCallback {

    /**
     * Only the no-address text is located by id, into slot 9 of the ten-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sNoAddressIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The outer layout from slot 0 is not passed to the parent constructor, so this class keeps
     * its own reference to it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Carries source id 2 and is attached to confirmButton, so its clicks post Idle in
     * onPositionClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Carries source id 1 and is attached to iconView, so its clicks request an edit of the shown
     * address.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    static {
        sNoAddressIds.put(R.id.textNoAddress, 9);
    }

    public ReturnMethodBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sNoAddressIds));
    }
    private ReturnMethodBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the returnOrder LiveData and 1 for the ReturnOrderData value
        // it holds.
        super(bindingComponent, root, 2
            , (MafTextButton) bindings[8]
            , (Group) bindings[6]
            , (Group) bindings[7]
            , (ImageView) bindings[5]
            , (MafRadioButton) bindings[1]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.pickupGroup.setTag(null);
        this.shippingGroup.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        // The listeners are created first so that the 0x40 pass scheduled here has them to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask tested in executeBindings and is the only bit that
                // attaches the click listeners, so they are set on a full invalidation only.
                mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports the LiveData and slot 1 the value object; both map their fields 0 and 2
        // to bits inside the 0x6b address mask.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedOptionReturnOrder((MutableLiveData<ReturnOrderData>) object, fieldId);
            case 1 :
                return onChangeSelectedOptionReturnOrderValue((ReturnOrderData) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1 and field 2 sets 0x20, the same bit the value's field 2 sets, so either
     * source re-evaluates the address views.
     */
    private boolean onChangeSelectedOptionReturnOrder(MutableLiveData<ReturnOrderData> SelectedOptionReturnOrder, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 of the value sets 0x2; any id other than 0 and 2 returns false and requests nothing.
     */
    private boolean onChangeSelectedOptionReturnOrderValue(ReturnOrderData SelectedOptionReturnOrderValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 121, 172 and 126 route to the three setters; any other id returns false.
        boolean variableSet = true;
            if (121 == variableId) {
                setReturnMethod((ReturnOrderMethods) variable);
            }
            else if (172 == variableId) {
                setSelectedOption((ReturnOrderViewModel) variable);
            }
            else if (126 == variableId) {
                setConfirmed((Boolean) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setSelectedOption(@Nullable ReturnOrderViewModel SelectedOption) {
        this.selectedOption = SelectedOption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setConfirmed(@Nullable Boolean Confirmed) {
        this.confirmed = Confirmed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        ReturnOrderMethods returnMethod = this.returnMethod;
        ReturnOrderViewModel selectedOption = this.selectedOption;
        Boolean confirmed = this.confirmed;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfirmed = false;
        int returnMethodTitle;
        int returnMethodMessage;

        // With no return method both resource ids fall back to 0; the values are written only when
        // 0x4 or 0x40 is set.
        if ((dirtyFlags & 0x44L) != 0 && returnMethod != null) {
            returnMethodTitle = returnMethod.getTitle();
            returnMethodMessage = returnMethod.getMessage();
        } else {
            returnMethodMessage = 0;
            returnMethodTitle = 0;
        }

        boolean hasAddress;
        int addressVisible;
        int noAddressVisible;
        // Runs on a LiveData change (0x1), a value change (0x2), a new view model (0x8), a field 2
        // change (0x20) or a full invalidation (0x40).
        if ((dirtyFlags & 0x6bL) != 0) {
            LiveData<ReturnOrderData> selectedOptionReturnOrder;
            if (selectedOption != null) {
                selectedOptionReturnOrder = selectedOption.returnOrder;
            } else {
                selectedOptionReturnOrder = null;
            }
            // Registration follows the current view model on each pass; a null view model drops
            // the observer.
            updateLiveDataRegistration(0, selectedOptionReturnOrder);

            ReturnOrderData selectedOptionReturnOrderGetValue;
            if (selectedOptionReturnOrder != null) {
                selectedOptionReturnOrderGetValue = selectedOptionReturnOrder.getValue();
            } else {
                selectedOptionReturnOrderGetValue = null;
            }
            // The value object is observed as well, so changes inside the same ReturnOrderData
            // also reach onFieldChange as slot 1.
            updateRegistration(1, selectedOptionReturnOrderGetValue);

            hasAddress = (selectedOptionReturnOrderGetValue != null ? selectedOptionReturnOrderGetValue.getAddress() : null) != null;
            if (hasAddress) {
                // Bit 0x1000 is set only when an address exists, and it gates the building of the
                // address text below.
                dirtyFlags |= 0x100L | 0x400L | 0x1000L;
            } else {
                dirtyFlags |= 0x80L | 0x200L | 0x800L;
            }

            // Example: with an address, pickupGroup is shown and shippingGroup hidden; without
            // one, the reverse.
            noAddressVisible = hasAddress ? View.GONE : View.VISIBLE;
            addressVisible = hasAddress ? View.VISIBLE : View.GONE;
        } else {
            addressVisible = 0;
            hasAddress = false;
            noAddressVisible = 0;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox maps a null Boolean to false, so the radio button stays unchecked until
            // confirmed is set to true.
            androidxDatabindingViewDataBindingSafeUnboxConfirmed = ViewDataBinding.safeUnbox(confirmed);
        }

        String addressLines;
        // Lines are built only when bit 0x1000 was set in this pass, that is, when the 0x6b block
        // found an address.
        if ((dirtyFlags & 0x1000L) != 0 && selectedOption != null) {
            ReturnOrderData returnOrderData = selectedOption.returnOrder.getValue();
            if (returnOrderData != null) {
                OrderAddress address = returnOrderData.getAddress();
                if (address != null) {
                    // Example: label L, area A, street S, city C and country code K give the lines
                    // L, A, S and "C - K"; a null part is concatenated as the text "null".
                    addressLines = address.getAddressLabel() + "\n" + address.getArea() + "\n" + address.getStreet() + "\n"
                            + address.getCity() + " - " + address.getCountryIso();
                    if (addressLines == null) {
                        addressLines = "";
                    }
                } else {
                    addressLines = "";
                }
            } else {
                addressLines = "";
            }
        } else {
            addressLines = null;
        }

        // Outside the 0x6b mask the text stays null and is not written; inside it, no address
        // gives an empty string, which clears priceText.
        String addressFormatted = (dirtyFlags & 0x6bL) != 0 ? (hasAddress ? addressLines : "") : null;

        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on a 0x40 pass; later passes leave them in place.
            this.confirmButton.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            this.pickupGroup.setVisibility(addressVisible);
            this.shippingGroup.setVisibility(noAddressVisible);
            // The formatted address is shown in priceText.
            TextViewBindingAdapter.setText(this.priceText, addressFormatted);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxConfirmed);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.descriptionText.setText(returnMethodMessage);
            this.titleText.setText(returnMethodTitle);
        }
    }

    // callback impls: 1 edits the current address, 2 posts the return destination event
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Source 1 (icon) edits the shown address; source 2 (confirm) posts Idle.
        // Nothing is posted while no view model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ReturnOrderViewModel selectedOption = this.selectedOption;
                if (selectedOption != null) {
                    selectedOption.events.postValue(new ReturnOrderEvent.Idle());
                }
            }
        } else {
            ReturnOrderViewModel selectedOption = this.selectedOption;
            if (selectedOption != null) {
                // Each step stops on null, so a click with no order, no address or no address id
                // posts nothing.
                ReturnOrderData selectedOptionReturnOrderGetValue = selectedOption.returnOrder.getValue();
                if (selectedOptionReturnOrderGetValue != null) {
                    OrderAddress selectedOptionReturnOrderGetValueAddress = selectedOptionReturnOrderGetValue.getAddress();
                    if (selectedOptionReturnOrderGetValueAddress != null) {
                        Number selectedOptionReturnOrderGetValueAddressId = selectedOptionReturnOrderGetValueAddress.getId();
                        if (selectedOptionReturnOrderGetValueAddressId != null) {
                            // The id is read as a long and then narrowed to int, which keeps only
                            // its low 32 bits.
                            long addressId = selectedOptionReturnOrderGetValueAddressId.longValue();
                            selectedOption.events.postValue(new ReturnOrderEvent.EditAddress((int) addressId));
                        }
                    }
                }
            }
        }
    }
}
