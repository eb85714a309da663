/*
 * Binds one payment method entry to a radio button, an add-payment button and a methods list, all
 * driven by the entry's selected flag: when it is selected, the button and list are shown and the
 * radio is checked. The entry is observed as local field 0. A new entry or a whole-object change
 * sets 0x1, a change to property 126 sets 0x8, a new view model sets 0x4 and a full invalidation
 * sets 0x10. Checking the radio marks the credit entries in the view model's list as selected and
 * stores the first of them on the view model; tapping the button sets a dismiss event. Both
 * handlers read the view model only when they fire.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.commons.ui_components.MafSecondaryButton;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentMethodsData;
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType;

import app.core.binding.ViewBindingAdaptersKt;
import app.payment.viewmodel.PaymentMethodsViewModel;
import app.payment2.PaymentMethodsEvent;
import app.ui.listeners2.CheckedChangeListener;
import app.ui.listeners2.PositionClickListener;

import java.util.ArrayList;

public class PaymentMethodsItemBinding extends PaymentMethodsBinding implements CheckedChangeListener.CheckedCallback, PositionClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray ROOT_VIEW_IDS;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    @Nullable
    public final View.OnClickListener onClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Maps views with no bound values to slots 4 to 7; slots 0 to 3 hold the views whose tags
        // the constructor clears.
        ROOT_VIEW_IDS = new SparseIntArray();
        ROOT_VIEW_IDS.put(R.id.layoutViewSeparator, 4);
        ROOT_VIEW_IDS.put(R.id.textViewCreditPaymentTitle, 5);
        ROOT_VIEW_IDS.put(R.id.textViewCreditPaymentDescription, 6);
        ROOT_VIEW_IDS.put(R.id.ImageCreditsLogos, 7);
    }

    public PaymentMethodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, ROOT_VIEW_IDS));
    }

    private PaymentMethodsItemBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count; setPaymentMethods registers the entry as field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (View) bindings[4], (MafSecondaryButton) bindings[3], (AppCompatRadioButton) bindings[1], (RecyclerView) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        this.addPaymentButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.defaultRadio.setTag(null);
        this.methodsList.setTag(null);
        setRootTag(root);
        // listeners
        this.onCheckedChangeListener = new CheckedChangeListener(this, 1);
        this.onClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 103 still returns true, so callers see the variable as set; a value of another type
        // fails at the cast.
        if (103 == variableId) {
            // the payment type is not bound here; the value is only type-checked
            PaymentType paymentType = (PaymentType) variable;
        }
        else if (102 == variableId) {
            setPaymentMethods((PaymentMethodsData) variable);
        }
        else if (172 == variableId) {
            setPaymentViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethods(@Nullable PaymentMethodsData paymentMethods) {
        // Moves observation to the new entry, so its notifications reach onFieldChange as local
        // field 0.
        updateRegistration(0, paymentMethods);
        this.mPaymentMethods = paymentMethods;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setPaymentViewModel(@Nullable PaymentMethodsViewModel paymentViewModel) {
        // 0x4 is outside every mask in executeBindings; the handlers pick up the new view model
        // the next time they fire.
        this.mPaymentViewModel = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaymentMethods((PaymentMethodsData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentMethods(PaymentMethodsData PaymentMethods, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean methodsPaymentMethodsGetSelected = false;
        PaymentMethodsData methodsPaymentMethods = mPaymentMethods;

        // 0x19 combines 0x1, 0x8 and 0x10; a null entry reads as not selected, which hides the
        // button and list and unchecks the radio.
        if ((dirtyFlags & 0x19L) != 0) {
            if (methodsPaymentMethods != null) {
                // read paymentMethods.selected
                methodsPaymentMethodsGetSelected = methodsPaymentMethods.getSelected();
            }
        }
        // For example, with selected true the button and list become visible and the radio is
        // checked; with false all three flip.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.addPaymentButton, methodsPaymentMethodsGetSelected);
            CompoundButtonBindingAdapter.setChecked(this.defaultRadio, methodsPaymentMethodsGetSelected);
            ViewBindingAdaptersKt.setVisible(this.methodsList, methodsPaymentMethodsGetSelected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // On the first pass the checked state above is applied before this listener is
            // attached, so that initial setChecked does not reach onItemChecked; on later passes a
            // changed checked state does, since the platform calls the listener on programmatic
            // changes too.
            this.addPaymentButton.setOnClickListener(this.onClickListener);
            this.defaultRadio.setOnCheckedChangeListener(this.onCheckedChangeListener);
        }
    }
    @Override
    public final void onPositionClick(int item, View view) {
        PaymentMethodsViewModel paymentViewModel = mPaymentViewModel;
        boolean paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
        if (paymentViewModelJavaLangObjectNull) {
            // setValue dispatches synchronously and must run on the main thread, which is where
            // click callbacks run.
            paymentViewModel.accountHolderData.setValue(PaymentMethodsEvent.Dismiss.INSTANCE);
        }
    }
    @Override
    public final void onItemChecked(int item, CompoundButton button, boolean isChecked) {
        PaymentMethodsViewModel paymentViewModel = mPaymentViewModel;
        boolean paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
        if (paymentViewModelJavaLangObjectNull) {
            // select only the credit entries
            ArrayList<PaymentMethodsData> paymentViewModelPaymentMethodsDataMethodsNewPaymentMethodsIterableData = (ArrayList<PaymentMethodsData>) paymentViewModel.paymentMethodsData.getValue();
            if (paymentViewModelPaymentMethodsDataMethodsNewPaymentMethodsIterableData != null) {
                for (PaymentMethodsData item2 : paymentViewModelPaymentMethodsDataMethodsNewPaymentMethodsIterableData) {
                    // Every entry is rewritten, so a selected non-credit entry becomes unselected;
                    // for example, entries of types non-credit, CREDIT, CREDIT end as false, true,
                    // true.
                    item2.setSelected((item2.getPaymentType()) == (PaymentType.CREDIT));
                }
            }
            // first credit entry, or null when there is no list or no credit entry
            ArrayList<PaymentMethodsData> paymentViewModelPaymentMethodsDataGetValue = (ArrayList<PaymentMethodsData>) paymentViewModel.paymentMethodsData.getValue();
            PaymentMethodsData creditPaymentMethod = null;
            if (paymentViewModelPaymentMethodsDataGetValue != null) {
                // With that same list the second entry is kept, since the loop stops at the first
                // match.
                for (PaymentMethodsData candidate : paymentViewModelPaymentMethodsDataGetValue) {
                    if (candidate.getPaymentType() == PaymentType.CREDIT) {
                        creditPaymentMethod = candidate;
                        break;
                    }
                }
            }
            // The assignment also happens when the result is null, which replaces any earlier
            // choice.
            paymentViewModel.creditPaymentMethod = creditPaymentMethod;
        }
    }
}
