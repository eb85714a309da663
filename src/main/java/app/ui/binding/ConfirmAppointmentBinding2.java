/*
 * Binds the appointment confirmation screen: it shows the chosen date and time, passes the booking
 * to an included detail layout, toggles two views by a checked flag and turns two clicks into
 * loading events on the view model. Setters and change callbacks set dirty bits and request a
 * rebind. executeBindings snapshots and clears the bits under the lock, then updates only the
 * views whose masks match. It observes the view model's booking LiveData, so a lifecycle owner
 * must be set for those updates to arrive; that owner, invalidation and execution are all
 * forwarded to the two included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentViewModel;

import app.melrobex.booking.confirm.ConfirmEvent;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

/**
 * Dirty bits: 1 detailSection, 2 layoutUserInfo, 4 bookAppointmentData LiveData, 8 checked, 16
 * viewModel, 32 full rebind.
 */
public class ConfirmAppointmentBinding2 extends ConfirmAppointmentBinding implements PositionClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsMap;
    @Nullable
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;
    @Nullable
    public final View.OnClickListener nextClickListener;
    @NonNull
    public final ConstraintLayout stepsLayout;
    @NonNull
    public final ConstraintLayout contactLayout;

    static {
        // Eighteen slots match the count given to mapBindings. Index 2 (the contact layout) hosts
        // two included layouts, whose bindings land in slots 7 and 8 and are later cast to the
        // detail and user-info bindings.
        IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(2, new String[]{"product_info_layout", "layout_user_info_booking"}, new int[]{7, 8}, new int[]{R.layout.product_info_layout, R.layout.layout_user_info_booking});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // Plain view ids are routed into slots 9 to 17 through this map.
        sparseIntArray.put(R.id.bookAppointmentStepsLayout, 9);
        sparseIntArray.put(R.id.stepTextTitle, 10);
        sparseIntArray.put(R.id.stepCounterCurrentTextTitle, 11);
        sparseIntArray.put(R.id.stepCounterTotalTextTitle, 12);
        sparseIntArray.put(R.id.stepIndicatorProgressBar, 13);
        sparseIntArray.put(R.id.viewSeparator, 14);
        sparseIntArray.put(R.id.textDateAndTime, 15);
        sparseIntArray.put(R.id.textContactDetails, 16);
        sparseIntArray.put(R.id.textContactDetailsValue, 17);
    }

    public ConfirmAppointmentBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 18, includedLayouts, viewIdsMap));
    }

    private ConfirmAppointmentBinding2(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Passes 3 as the local field count, which sizes the observer slots behind the ids that
        // onFieldChange switches on.
        super(component, root, 3, (ConstraintLayout) bindings[9], (MafPrimaryButton) bindings[6], (CheckBox) bindings[4], (AddressFormBinding) bindings[8], (AppointmentBinding) bindings[7], (TextView) bindings[11], (TextView) bindings[12], (ProgressBar) bindings[13], (TextView) bindings[10], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[1], (View) bindings[14]);
        // The ids passed here are the adapterPosition values that onPositionClick switches on: 2 for
        // this listener, 1 for the next one.
        this.backClickListener = new PositionClickListener(this, 2);
        this.nextClickListener = new PositionClickListener(this, 1);
        this.dirtyFlags = -1;
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // raised through this parent.
        setContainedBinding(this.layoutUserInfo);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.stepsLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.contactLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        setContainedBinding(this.detailSection);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones flags with bit 32 and also invalidates both included
        // bindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override // app.ui.listeners2.PositionClickListener.ClickCallback
    public final void onPositionClick(int adapterPosition, View view) {
        // Id 1 comes from nextClickListener on the icon and posts HideLoading. Id 2 comes from
        // backClickListener on the submit button and posts ShowLoading. Any other id, or a null
        // view model, posts nothing.
        if (adapterPosition != 1) {
            if (adapterPosition == 2) {
                ConfirmAppointmentViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.singleEvents.postValue(ConfirmEvent.ShowLoading.INSTANCE);
                }
            }
        } else {
            ConfirmAppointmentViewModel viewModel2 = this.mViewModel;
            boolean viewModelNotNull2 = viewModel2 != null;
            if (viewModelNotNull2) {
                viewModel2.singleEvents.postValue(ConfirmEvent.HideLoading.INSTANCE);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        int checkedVMVisibleGONE;
        String appointmentString;
        LiveData<BookAppointment> bookAppointmentData;
        BookAppointment data = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        ConfirmAppointmentViewModel viewModel = this.mViewModel;
        // Mask 40 is the checked bit (8) plus the full-rebind bit (32). For example,
        // setChecked(true) leaves flags of 8: 8 & 40 = 8, so visibility is set, while 8 & 52 = 0
        // and 8 & 32 = 0 leave the booking text and the listeners as they are.
        long dirtyFlags3 = dirtyFlags2 & 40;
        if (dirtyFlags3 != 0) {
            boolean checkedVM = ViewDataBinding.safeUnbox(checked);
            if (dirtyFlags3 != 0) {
                if (checkedVM) {
                    // Bits 128 and 64 only record which branch was taken in the local copy; no
                    // later mask reads them.
                    dirtyFlags2 |= 128;
                } else {
                    dirtyFlags2 |= 64;
                }
            }
            // True shows the views, while false or null hides them.
            checkedVMVisibleGONE = checkedVM ? View.VISIBLE : View.GONE;
        } else {
            // This default is never applied, because the views are updated under the same mask
            // that computes the real value.
            checkedVMVisibleGONE = View.VISIBLE;
        }
        // Mask 52 combines the booking LiveData bit (4), the view model bit (16) and the
        // full-rebind bit (32). A new view model or a new booking value therefore rebuilds the
        // date and time text.
        long dirtyFlags4 = dirtyFlags2 & 52;
        if (dirtyFlags4 != 0) {
            if (viewModel != null) {
                bookAppointmentData = viewModel.bookAppointmentData;
            } else {
                bookAppointmentData = null;
            }
            // Registers observation of the current LiveData under local field id 2. Switching view
            // models moves the observer to the new source, and a null source clears the
            // registration.
            updateLiveDataRegistration(2, bookAppointmentData);
            data = bookAppointmentData != null ? bookAppointmentData.getValue() : null;
            String date = null;
            String timeStr = null;
            if (data != null) {
                date = data.getSelectedDate();
                timeStr = data.getSelectedTime();
            }
            // The date, the separator and the time are joined in two concatPair calls. When there
            // is no booking, date and time are passed as null.
            appointmentString = MiscHelpersKt.concatPair(MiscHelpersKt.concatPair(date, " | "), timeStr);
        } else {
            appointmentString = null;
        }
        if ((dirtyFlags2 & 32) != 0) {
            // The listeners never change, so they are attached only on a full rebind.
            this.submitButton.setOnClickListener(this.backClickListener);
            this.iconView.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags2 & 40) != 0) {
            this.termsCheckBox.setVisibility(checkedVMVisibleGONE);
            this.messageText.setVisibility(checkedVMVisibleGONE);
        }
        if (dirtyFlags4 != 0) {
            this.detailSection.setAppointment(data);
            TextViewBindingAdapter.setText(this.titleText, appointmentString);
        }
        // Both included bindings are executed on every pass, whatever bits were dirty, so their
        // own pending changes are flushed together with the parent's.
        ViewDataBinding.executeBindingsOn(this.detailSection);
        ViewDataBinding.executeBindingsOn(this.layoutUserInfo);
    }

    @Override // app.ui.binding.ConfirmAppointmentBinding
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own bits are checked under the lock, and the included bindings are then
        // asked outside it. If either one is pending, the whole binding counts as pending.
        if (this.detailSection.hasPendingBindings()) {
            return true;
        }
        return this.layoutUserInfo.hasPendingBindings();
    }

    @Override // app.ui.binding.ConfirmAppointmentBinding
    public void setViewModel(@Nullable ConfirmAppointmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.detailSection.invalidateAll();
        this.layoutUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration order: 0 detailSection, 1 layoutUserInfo, 2
        // bookAppointmentData.
        switch (localFieldId) {
            case 0:
                return onChangeDetailSection((AppointmentBinding) object, fieldId);
            case 1:
                return onChangeSummarySection((AddressFormBinding) object, fieldId);
            case 2:
                return onChangeViewModelBookAppointmentData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetailSection(AppointmentBinding appointmentBinding, int fieldId) {
        // Only field id 0 sets the detail bit; any other id returns false, so no rebind is
        // requested. Bits 1 and 2 are read by no mask in executeBindings, but the rebind they
        // trigger still executes both included bindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSummarySection(AddressFormBinding addressFormBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelBookAppointmentData(LiveData<BookAppointment> liveData, int fieldId) {
        // Bit 4 falls inside mask 52, so a new booking value refreshes the detail section and the
        // date and time text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is given to this binding and to both included bindings, so LiveData
        // observed by any of them can deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.detailSection.setLifecycleOwner(lifecycleOwner);
        this.layoutUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Id 70 sets the checked flag and 172 sets the view model; other ids return false.
        if (70 == variableId) {
            setChecked((Boolean) object);
        } else if (172 != variableId) {
            return false;
        } else {
            setViewModel((ConfirmAppointmentViewModel) object);
        }
        return true;
    }
}
