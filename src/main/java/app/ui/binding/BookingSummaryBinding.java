/*
 * Binds a booking summary screen to a SummaryViewModel: the booking held in the model's
 * bookingLiveData fills a header include, a footer include and two text labels, and the close
 * button posts an Idle event back to the model. setItem, onFieldChange and invalidateAll only set
 * bits in mDirtyFlags and request a rebind, while executeBindings later takes and clears those
 * bits under the lock and updates just the views whose bits are set. Registering bookingLiveData
 * during executeBindings is what lets later booking changes come back through onFieldChange as bit
 * 0x2. The two includes receive the lifecycle owner, invalidation and execution together with this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belongi.citycenter.R;
import com.google.android.material.textview.MaterialTextView;
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDataLite;
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper;

import app.booking.summary.SummaryEvent;
import app.booking.summary.SummaryViewModel;
import app.ui.listeners2.PositionClickListener;
import app.util.MiscHelpersKt;

/**
 * Implements PositionClickListener.ClickCallback so the single close-button listener created in
 * the constructor routes its clicks back to onPositionClick.
 */
public class BookingSummaryBinding extends ImageButtonBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the two layouts included inside the view at slot 1: store_details_layout fills
     * binding slot 5 and layout_product_info fills slot 6, and 20 is the total slot count that is
     * also passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"store_details_layout", "layout_product_info"}, new int[]{5, 6}, new int[]{R.layout.store_details_layout, R.layout.layout_product_info});
        // Views located by resource id, each mapped to its slot in the array that mapBindings
        // fills; tagged views and the two includes take the lower slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.imageCover, 9);
        sViewsWithIds.put(R.id.viewGradient, 10);
        sViewsWithIds.put(R.id.imageSuccess, 11);
        sViewsWithIds.put(R.id.textBookingSummaryTitle, 12);
        sViewsWithIds.put(R.id.viewCoverSeparator, 13);
        sViewsWithIds.put(R.id.textDescription, 14);
        sViewsWithIds.put(R.id.viewDescriptionSeparator, 15);
        sViewsWithIds.put(R.id.textDateAndTime, 16);
        sViewsWithIds.put(R.id.textItem, 17);
        sViewsWithIds.put(R.id.viewItemSeparator, 18);
        sViewsWithIds.put(R.id.viewBottomSeparator, 19);
    }

    /**
     * Pending-change bits, named in the flag mapping at the end; it starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x10 before any pass, and this class reads and
     * writes it only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Close-button listener, created once in the constructor with id 1 and attached in
     * executeBindings only when bit 0x10 is set.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    public BookingSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 20-slot array of views and include bindings that
        // the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields this binding tracks, matching the three
        // cases handled in onFieldChange.
        super(bindingComponent, root, 3
                , (Guideline) bindings[8]
                , (Guideline) bindings[7]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (BookAppointmentBinding) bindings[6]
                , (TitleSubtitleBinding2) bindings[5]
                , (MaterialTextView) bindings[12]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[4]
                , (MaterialTextView) bindings[14]
                , (AppCompatTextView) bindings[17]
                , (MaterialTextView) bindings[3]
                , (View) bindings[19]
                , (View) bindings[13]
                , (View) bindings[15]
                , (View) bindings[10]
                , (View) bindings[18]
        );
        // Clearing the view tags drops the binding markers that mapBindings used to locate these
        // views.
        this.closeButton.setTag(null);
        setContainedBinding(this.headerInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.footerInclude);
        this.titleLabel.setTag(null);
        this.bodyLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 1);
        // Sets bit 0x10 and requests the first full pass, so the views are filled even before
        // setItem is called, from a null model.
        invalidateAll();
    }

    /**
     * Reads mItem once into a local so the null check and the post see the same model, then sends
     * SummaryEvent.Idle to the model's events; with no model bound the click does nothing.
     */
    @Override
    public final void onPositionClick(int viewType, View view) {
        // localize variables for thread safety
        // itemViewModel
        SummaryViewModel itemViewModel = mItem;
        // itemViewModel != null
        boolean itemViewModelNonNull = false;

        itemViewModelNonNull = (itemViewModel != null ? true : false);
        if (itemViewModelNonNull) {
            itemViewModel.events.postValue(SummaryEvent.Idle.INSTANCE);
        }
    }

    /**
     * Takes the pending bits and zeroes them under the lock, so changes that arrive during the
     * pass set fresh bits and cause another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemViewModel
        SummaryViewModel itemViewModel = mItem;
        // itemViewModel != null ? mall name : null
        java.lang.String itemViewModelMallName = null;
        // itemViewModel.bookingLiveData.getValue()
        BookAppointment bookingLiveDataGetValue = null;
        // String.format(@string/calnedex_booking_request_number, $0 == null ? null : $0.getBookedId())
        java.lang.String stringFormatBookingRequestNumber = null;
        // selected date + " | " + selected time
        java.lang.String selectedDateAndTime = null;
        // $0.getProductDetails().getProductDataLite().getStoreName()
        java.lang.String productDataLiteStoreName = null;

        // 0x1a is bits 0x2, 0x8 and 0x10: the booking value changed, the model changed, or a full
        // invalidate; any of them recomputes every booking-derived value.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The mall name depends only on the model itself (0x8) or a full invalidate (0x10),
            // not on the booking, and is a fixed literal whenever a model is bound.
            if ((dirtyFlags & 0x18L) != 0 && itemViewModel != null) {
                itemViewModelMallName = "Example Mall";
            }
            LiveData<BookAppointment> bookingLiveData = null;
            // read itemViewModel.bookingLiveData
            if (itemViewModel != null) {
                bookingLiveData = itemViewModel.bookingLiveData;
            } else {
                bookingLiveData = null;
            }
            // Registers the booking LiveData as local field 1, or drops the registration when it
            // is null, so later value changes arrive through onFieldChange as bit 0x2; it is
            // redone on each pass because a new model can carry a different LiveData.
            updateLiveDataRegistration(1, bookingLiveData);

            if (bookingLiveData != null) {
                // read itemViewModel.bookingLiveData.getValue()
                bookingLiveDataGetValue = bookingLiveData.getValue();
            } else {
                bookingLiveDataGetValue = null;
            }

            java.lang.String bookingLiveDataValueGetBookedId = null;
            ProductDetailsLiteWrapper bookingLiveDataValueGetProductDetails = null;
            java.lang.String bookingLiveDataValueGetSelectedDate = null;
            java.lang.String bookingLiveDataValueGetSelectedTime = null;
            // With no booking value every extracted field stays null, and the views below are
            // written from those nulls.
            if (bookingLiveDataGetValue != null) {
                bookingLiveDataValueGetBookedId = bookingLiveDataGetValue.getBookedId();
                bookingLiveDataValueGetProductDetails = bookingLiveDataGetValue.getProductDetails();
                bookingLiveDataValueGetSelectedDate = bookingLiveDataGetValue.getSelectedDate();
                bookingLiveDataValueGetSelectedTime = bookingLiveDataGetValue.getSelectedTime();
            }
            // The format string is read from the label's resources; a missing booking or id passes
            // null as the single format argument.
            stringFormatBookingRequestNumber = java.lang.String.format(this.bodyLabel.getResources().getString(R.string.calnedex_booking_request_number), bookingLiveDataValueGetBookedId);
            // Date and time are joined in two steps, first the date with the " | " separator and
            // then that result with the time; how null parts are handled is up to concatPair.
            java.lang.String selectedDateSeparator = MiscHelpersKt.concatPair(bookingLiveDataValueGetSelectedDate, " | ");
            ProductDataLite bookingLiveDataValueGetProductDetailsGetProductDataLite = null;
            if (bookingLiveDataValueGetProductDetails != null) {
                bookingLiveDataValueGetProductDetailsGetProductDataLite = bookingLiveDataValueGetProductDetails.getProductDataLite();
            }
            selectedDateAndTime = MiscHelpersKt.concatPair(selectedDateSeparator, bookingLiveDataValueGetSelectedTime);
            // The store name needs both the product details and their ProductDataLite; if either
            // is missing the result is null.
            productDataLiteStoreName = bookingLiveDataValueGetProductDetailsGetProductDataLite != null ? bookingLiveDataValueGetProductDetailsGetProductDataLite.getStoreName() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // mCallback8 is final, so the listener is attached only on the full-invalidate bit.
            this.closeButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The whole booking goes to the header include, which renders it when
            // executeBindingsOn runs it below.
            this.headerInclude.setBookAppointment(bookingLiveDataGetValue);
            this.footerInclude.setSubtitle(productDataLiteStoreName);
            TextViewBindingAdapter.setText(this.titleLabel, selectedDateAndTime);
            TextViewBindingAdapter.setText(this.bodyLabel, stringFormatBookingRequestNumber);
        }
        // Uses the same 0x18 condition under which the mall name was computed, so the value set
        // here is the one derived above.
        if ((dirtyFlags & 0x18L) != 0) {
            this.footerInclude.setTitle(itemViewModelMallName);
        }
        // Both includes run their own pending bindings after this binding has pushed new values
        // into them; bits 0x1 and 0x4 are not tested in this method, and the includes are executed
        // here on every pass.
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the model's so callers can tell the variable was not
        // applied.
        boolean variableSet = true;
        // 172: binding id of the view model variable
        if (172 == variableId) {
            setItem((SummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SummaryViewModel item) {
        // Marking bit 0x8 makes the next pass recompute every model-derived value and re-register
        // the model's LiveData before the property change is announced and the pass is scheduled.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the changed source and only a fieldId of 0 marks it dirty; returning
        // true tells the base class a rebind is needed, and any other combination returns false.
        switch (localFieldId) {
            case 0:
                // headerInclude
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                // item.bookingLiveData
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2:
                // footerInclude
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so any LiveData they bind is observed under the same
        // lifecycle as this binding.
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits: 0x10 alone passes every mask tested in
            // executeBindings (0x1a, 0x18 and 0x10), so one pass refreshes all views.
            mDirtyFlags = 0x10L;
        }
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the same lock that executeBindings uses, then asks each
        // include, and reports pending work if any of the three has some.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): item.bookingLiveData
        flag 2 (0x4L): footerInclude
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
