/*
 * Drives a payment option card for the TABBY payment type. The paymentMethods variable is an
 * observable registered under local field id 0, and its selected flag decides whether the card is
 * visible and the radio button is checked. Checking the radio button calls back into
 * onItemChecked. That method marks only the TABBY entries in the paymentOption view model's list
 * as selected and stores the first one as the credit payment method. The check listener is
 * attached only during a full rebind.
 */
package app.ui.binding;

import ai.tabby.android.ui.TabbyInstallmentsWidget;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.core.binding.ViewBindingAdaptersKt;
import app.ui.listeners2.CheckedChangeListener;
import app.payment.viewmodel.PaymentMethodsViewModel;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType;

import java.util.ArrayList;

public class TabbyPaymentMethodBinding extends PaymentMethodBinding implements CheckedChangeListener.CheckedCallback {

    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.layoutViewSeparator, 3);
        viewIdIndex.put(R.id.textViewTabbyPaymentTitle, 4);
        viewIdIndex.put(R.id.textViewTabbyPaymentDescription, 5);
        viewIdIndex.put(R.id.imageCreditsLogos, 6);
        viewIdIndex.put(R.id.widgetTabbyInstallments, 7);
    }

    /**
     * The bits are 0x1 for a replaced or wholly changed paymentMethods, 0x2 for a replaced
     * paymentOption, 0x4 for a change to field 126 of paymentMethods, and 0x8 for a full
     * invalidate.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public TabbyPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // The array has eight slots: 0 is the root, 1 and 2 are the tagged button and card, and 3
        // to 7 are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private TabbyPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, Object[] binding) {
        super(bindingComponent, root, 1, (ImageView) binding[6], (View) binding[3], (CardView) binding[2],
                (AppCompatRadioButton) binding[1], (MaterialTextView) binding[5], (MaterialTextView) binding[4],
                (TabbyInstallmentsWidget) binding[7]);

        this.card.setTag(null);

        this.rootLayout = (ConstraintLayout) binding[0];
        this.rootLayout.setTag(null);

        this.radioButton.setTag(null);

        super.setRootTag(root);

        // The listener is created once, after the views are mapped, so the same instance is
        // attached on every full rebind.
        this.checkedChangeListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        PaymentMethodsData paymentMethods;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        paymentMethods = this.paymentMethods;
        boolean paymentMethodsSelected = false;

        // 0xd omits 0x2, so a new paymentOption alone leaves the card and button as they are. A
        // null paymentMethods counts as not selected, which hides the card and unchecks the
        // button.
        if ((dirtyFlags & 0xdL) != 0L && paymentMethods != null) {

            // read paymentMethods.selected
            paymentMethodsSelected = paymentMethods.getSelected();
        }

        if ((dirtyFlags & 0xdL) != 0L) {

            ViewBindingAdaptersKt.setVisible(this.card, paymentMethodsSelected);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, paymentMethodsSelected);
        }
        // The listener is attached only when the 0x8 bit from invalidateAll is set, such as on the
        // rebind the constructor requests.
        if ((dirtyFlags & 8L) != 0) {
            this.radioButton.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public final void onItemChecked(int itemPosition, CompoundButton button, boolean isChecked) {
        // itemPosition, button and isChecked are not read, so the same selection runs on every
        // callback.
        PaymentMethodsViewModel viewModelIsNull = this.paymentOption;

        // selects Tabby in the list and stores it as the credit payment method
        if (viewModelIsNull != null) {

            ArrayList<PaymentMethodsData> paymentMethodsDatum = viewModelIsNull.paymentMethodsData.getValue();

            if (paymentMethodsDatum != null) {

                for (PaymentMethodsData it : paymentMethodsDatum) {

                    // Every entry is overwritten, so an earlier selection of any other type is
                    // cleared.
                    it.setSelected(it.getPaymentType() == PaymentType.TABBY);
                }
            }
            ArrayList<PaymentMethodsData> paymentMethodsDatum1 = viewModelIsNull.paymentMethodsData.getValue();
            // find stays null when the list is null or holds no TABBY entry, and that null is then
            // stored.
            PaymentMethodsData find = null;

            if (paymentMethodsDatum1 != null) {

                for (PaymentMethodsData it : paymentMethodsDatum1) {

                    if (it.getPaymentType() == PaymentType.TABBY) {
                        find = it;
                        break;
                    }
                }
            }

            viewModelIsNull.creditPaymentMethod = find;
        }
    }

    @Override
    public void setPaymentMethods(@Nullable PaymentMethodsData paymentMethods) {
        // Registering first means later property changes on this object reach onFieldChange with
        // local id 0. A null argument drops the earlier registration.
        updateRegistration(0, paymentMethods);
        this.paymentMethods = paymentMethods;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPaymentOption(@Nullable PaymentMethodsViewModel viewModel) {
        this.paymentOption = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // This notifies id 172, the id that setVariable routes to this setter.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xd mask and also passes the listener check, so one bit
            // refreshes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePaymentMethodsData((PaymentMethodsData) object, fieldId);
        }
        return false;
    }

    private boolean onChangePaymentMethodsData(PaymentMethodsData paymentMethods, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                // Field 126 sets 0x4, which lies inside the 0xd mask, so the card and the button
                // refresh.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 102 goes to setPaymentMethods and id 172 goes to setPaymentOption. Any other id
        // returns false.
        if (102 == variableId) {
            setPaymentMethods((PaymentMethodsData) variable);
        } else if (172 == variableId) {
            setPaymentOption((PaymentMethodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
