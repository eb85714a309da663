/*
 * Binds a booking view model to a root LinearLayout that holds a ConstraintLayout, a submit button
 * and five included child bindings. Setting the view model marks dirty bits and requests a rebind.
 * executeBindings then reads and clears those bits under a lock, hands the view model to the
 * included bindings, shows the store name of the selected appointment and wires the submit click.
 * The selected-appointment LiveData is observed in field slot 2, so a new value comes back through
 * onFieldChange, sets bit 0x4 and triggers another pass. A submit click posts an error event to
 * the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.booking.appointment.BookAppointmentViewModel;
import app.booking.appointment.BookingEvent;
import app.ui.listeners2.PositionClickListener;

import com.belongi.citycenter.R;
import com.dranotix.malls.commons.ui_components.MafPrimaryButton;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;

public class BookAppointmentBindingImpl extends CheckoutButtonsBinding
        implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table covers the ten binding slots that mapBindings fills. Slot 0, the root,
        // includes one layout at slot 4, and slot 1 includes four layouts at slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"book_appointment_steps_layout"}, new int[]{4},
                new int[]{R.layout.book_appointment_steps_layout});
        sIncludes.setIncludes(1, new String[]{"product_info_layout", "store_details_layout", "booking_date_layout", "booking_time_layout"}, new int[]{5, 6, 7, 8},
                new int[]{R.layout.product_info_layout, R.layout.store_details_layout, R.layout.booking_date_layout, R.layout.booking_time_layout});
        // Views that are reached only by id go to slots 3 and 9 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookAnAppointmentLayout, 3);
        sViewsWithIds.put(R.id.viewSeparator, 9);
    }

    /**
     * One listener object serves the submit button and calls onPositionClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback;
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final ConstraintLayout mContentLayout;

    /**
     * Dirty bits: 0x4 means a new selected appointment, 0x40 a new view model and 0x80 a full
     * invalidation; 0x1, 0x2, 0x8, 0x10 and 0x20 come from onFieldChange. The field starts as all
     * ones, but the constructor's invalidateAll replaces that with 0x80.
     */
    public long mDirtyFlags = -1L;

    public BookAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the ten-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BookAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 6 is the number of observable field slots, which matches cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (View) bindings[3], (LoadingBinding) bindings[4], (AddressInputBinding) bindings[7], (RecyclerBinding) bindings[8], (MafPrimaryButton) bindings[2], (AppointmentBinding) bindings[5], (TitleSubtitleBinding2) bindings[6], (View) bindings[9]);

        // Marking the included bindings as contained ties them to this binding, so a rebind they
        // request is handled through this one.
        setContainedBinding(headerLayout);
        setContainedBinding(footerLayout);
        setContainedBinding(contentLayout);

        // Tags are cleared on each view after mapBindings has read them.
        submitButton.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        mContentLayout = (ConstraintLayout) bindings[1];
        mContentLayout.setTag(null);

        setContainedBinding(summaryView);
        setContainedBinding(totalView);

        setRootTag(root);

        // invalidateAll runs last because it calls invalidateAll on every included binding, so
        // those fields must already be assigned.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        // The view model is read when the click happens, so a click before setItem, or after
        // setItem(null), does nothing.
        BookAppointmentViewModel itemViewModel = this.item;

        boolean viewModelNotNull = itemViewModel != null;

        if (viewModelNotNull) {
            // postValue may be called from any thread and delivers the event later on the main
            // thread.
            itemViewModel.events.postValue(BookingEvent.ShowError.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BookAppointmentViewModel viewModelVariable = this.item;
        String appointmentObj = null;
        BookAppointment selectedAppointment = null;
        String discountPrice = null;
        // 0xc4 is 0x80, 0x40 and 0x4 together: a full invalidation, a new view model or a new
        // appointment value. For example, flags of 0x4 alone skip the 0xc0 blocks and rebind only
        // the summary and the subtitle.
        if ((dirtyFlags & 0xc4L) != 0) {

            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModelVariable != null) {
                    // This is set only when a view model exists, so a null view model gives the
                    // total view a null title.
                    discountPrice = "Example Mall";
                }
            }


            LiveData<BookAppointment> discountPrice_ = viewModelVariable != null ? viewModelVariable.selectedAppointment : null;

            // Slot 2 is registered again on every pass, so it follows the LiveData of the current
            // view model; a change in its value arrives as case 2 of onFieldChange.
            updateLiveDataRegistration(2, discountPrice_);

            // Each step in this chain accepts null, so a missing appointment, product details or
            // product data gives a null subtitle.
            selectedAppointment = discountPrice_ != null ? (BookAppointment) discountPrice_.getValue() : null;
            ProductDetailsLiteWrapper productDetails = selectedAppointment != null ? selectedAppointment.getProductDetails() : null;
            ProductDataLite storeName = productDetails != null ? productDetails.getProductDataLite() : null;
            appointmentObj = storeName != null ? storeName.getStoreName() : null;

        }

        // Only a new view model or a full invalidation passes the view model to the included
        // bindings and sets the title.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.headerLayout.setItem(viewModelVariable);
            this.footerLayout.setInputViewModel(viewModelVariable);
            this.contentLayout.setViewModel(viewModelVariable);

            this.totalView.setTitle(discountPrice);
        }

        // mCallback never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 0xc4L) != 0) {

            this.summaryView.setAppointment(selectedAppointment);
            this.totalView.setSubtitle(appointmentObj);
        }

        // The children run after this binding's own setters, so they see the values just passed to
        // them.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.summaryView);
        ViewDataBinding.executeBindingsOn(this.totalView);
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.contentLayout);
    }

    @Override
    public void setItem(@Nullable BookAppointmentViewModel bookAppointmentViewModel) {
        // The field is assigned before the bit is set, and executeBindings reads this.item only
        // after it clears the bits, so that pass sees the new value.
        this.item = bookAppointmentViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // 172 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or if any included binding has pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }

        if (totalView.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x80, and every
            // mask tested in executeBindings includes 0x80.
            mDirtyFlags = 0x80L;
        }
        headerLayout.invalidateAll();
        summaryView.invalidateAll();
        totalView.invalidateAll();
        footerLayout.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 5 each set their own bit (0x1, 0x2, 0x4, 0x8, 0x10, 0x20) when fieldId is 0
        // and then return true, which asks for a rebind. Any other slot or field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFooterLayout((AddressInputBinding) object, fieldId);
            case 1:
                return onChangeSummaryView((AppointmentBinding) object, fieldId);
            case 2:
                return onChangeItemSelectedAppointment((LiveData<BookAppointment>) object, fieldId);
            case 3:
                return onChangeHeaderLayout((LoadingBinding) object, fieldId);
            case 4:
                return onChangeTotalView((TitleSubtitleBinding2) object, fieldId);
            case 5:
                return onChangeContentLayout((RecyclerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterLayout(AddressInputBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryView(AppointmentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSelectedAppointment(LiveData<BookAppointment> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderLayout(LoadingBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalView(TitleSubtitleBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentLayout(RecyclerBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so their LiveData observations follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
        totalView.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 172 is accepted. Any other id returns false, which tells the caller that the
        // variable was not taken.
        if (172 == variableId) {
            setItem((BookAppointmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
