/*
 * Binds one ZenmeTor reservation into a layout of text views: the start date, car plate and time
 * range go into three of them, and textPrice gets a click listener once. setReservation (bit 0x2)
 * drives the text, read through a chain of getters that stops at the first null. setParkingStatus
 * (bit 0x1) only stores the listener, which onItemClick reads at click time. invalidateAll sets
 * bit 0x4, which both refreshes the text and attaches the listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Shows a ZenmeTor in three text views. A click on textPrice reaches parkingStatus through
 * ItemClickCallback.
 */
public class ZenmeTorItemBinding extends ParkingBinding implements app.ui.listeners.PositionClickListener.ItemClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 have no entry here; they are the four bound text views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.guidelineStart, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.imageCarIcon, 7);
        sViewsWithIds.put(R.id.viewBottomLine, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ZenmeTorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the root, 1 to 4 the text views, 5 to 8 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ZenmeTorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 6 is passed before slot 5; a cast
        // that does not match the view in a slot throws at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLabel.setTag(null);
        this.textPlate.setTag(null);
        this.textTime.setTag(null);
        this.textPrice.setTag(null);
        // mCallback1 is then created with this binding as its callback and id 1; onItemClick
        // ignores both the id and the clicked view.
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 attaches the click listener, so it is set on the pass after
                // construction or after a later invalidateAll; the setters do not reattach it.
                mDirtyFlags = 0x4L;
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
        // Id 83 takes the close listener and 119 the reservation; a wrong type fails at the cast,
        // and unknown ids return false.
        if (83 == variableId) {
            setParkingStatus((app.parking.reservation.pager.PagerCloseListener) variable);
        }
        else if (119 == variableId) {
            setReservation((com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingStatus(@Nullable app.parking.reservation.pager.PagerCloseListener ParkingStatus) {
        this.parkingStatus = ParkingStatus;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so a new listener changes no view; it
            // takes effect on the next click because onItemClick reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setReservation(@Nullable com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor Reservation) {
        this.reservation = Reservation;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass rewrites all three texts from this
            // reservation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is no field
        // change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // parkingStatus
        app.parking.reservation.pager.PagerCloseListener parkingStatus = this.parkingStatus;
        // parkingStatus != null
        boolean parkingStatusJavaLangObjectNull = false;



        // A null listener makes the click do nothing rather than throw.
        parkingStatusJavaLangObjectNull = (parkingStatus) != (null);
        if (parkingStatusJavaLangObjectNull) {



            parkingStatus.onCloseRequested();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under the lock, so reservation changes during the pass
            // schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String reservationAttributesReservationAccessInformationsCarPlate = null;
        java.lang.String reservationAttributesReservationTimeRange = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor reservation = this.reservation;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorAccessInformations reservationAttributesReservationAccessInformations = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorReservation reservationAttributesReservation = null;
        java.lang.String reservationAttributesReservationStartDateFormatted = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorAttributes reservationAttributes = null;

        // A null at any level (reservation, attributes, reservation details, access information)
        // leaves every later value null; for example, details without access information still
        // fill the date and time but clear the plate.
        if ((dirtyFlags & 0x6L) != 0) {

                if (reservation != null) {
                    // read reservation.attributes
                    reservationAttributes = reservation.getAttributes();
                }


                if (reservationAttributes != null) {
                    // read reservation.attributes.reservation
                    reservationAttributesReservation = reservationAttributes.getReservation();
                }


                if (reservationAttributesReservation != null) {
                    // read reservation.attributes.reservation.accessInformations
                    reservationAttributesReservationAccessInformations = reservationAttributesReservation.getAccessInformations();
                    // read reservation.attributes.reservation.timeRange
                    reservationAttributesReservationTimeRange = reservationAttributesReservation.getTimeRange();
                    // read reservation.attributes.reservation.startDateFormatted
                    reservationAttributesReservationStartDateFormatted = reservationAttributesReservation.getStartDateFormatted();
                }


                if (reservationAttributesReservationAccessInformations != null) {
                    // read reservation.attributes.reservation.accessInformations.carPlate
                    reservationAttributesReservationAccessInformationsCarPlate = reservationAttributesReservationAccessInformations.getCarPlate();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // startDateFormatted goes into textLabel, the car plate into textPlate, and timeRange
            // into textTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, reservationAttributesReservationStartDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlate, reservationAttributesReservationAccessInformationsCarPlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, reservationAttributesReservationTimeRange);
        }
        // Checked apart from 0x6 so that setReservation alone does not reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textPrice.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkingStatus
        flag 1 (0x2L): reservation
        flag 2 (0x4L): null
    flag mapping end*/
}
