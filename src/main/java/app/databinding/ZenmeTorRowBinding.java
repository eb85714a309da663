/*
 * setZenmeTor stores a ZenmeTor and requests a rebind, and executeBindings walks it down through
 * attributes, reservation, access informations and state to fill seven views. Text values go to
 * five text views. The state supplies resource ids for the status chip's label, text color and
 * background, resolved against the root view's context. Two booleans choose VISIBLE or GONE for
 * the chip and the more image. Flags are swapped out under the object lock, so a change made
 * mid-pass is applied on the next one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor;

/**
 * Binds one ZenmeTor to a row: time remaining, location, fee, plate, start time, a status
 * chip and a more-action image. Bit 0x1 marks a new value and 0x2 a full invalidation.
 */
public class ZenmeTorRowBinding extends ZenmeTorRowBindingBase {

    /**
     * Ten views, slots 8 to 17, are located by id; slots 0 to 7 are absent here, and slot 0 is the
     * root layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_car_icon, 8);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_label, 9);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_vehicle_label, 10);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_where_label, 11);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_where_value, 12);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_when_label, 13);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_duration_label, 14);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_location_label, 15);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_bottom_line, 16);
        sViewsWithIds.put(com.belongi.citycenter.R.id.row_reserved_parking_parking_fee_label, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;
    public ZenmeTorRowBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings returns 18 slots, so indexes 0 to 17 are valid casts in the private
        // constructor.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                18,
                null,
                sViewsWithIds
            )
        );
    }
    private ZenmeTorRowBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // Seventeen views, slots 1 to 17, go to the superclass in its own parameter order, not
        // slot order; any layout change means keeping these casts in step with it.
        super(
            bindingComponent,
            root,
            0,
            (android.view.View) bindings[16],
            (android.widget.ImageView) bindings[8],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[12],
            (android.widget.TextView) bindings[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and on the seven views that executeBindings writes.
        this.rowZenmeTorTimeRemaining.setTag(null);
        this.rowZenmeTorWhere.setTag(null);
        this.rowZenmeTorMoreImage.setTag(null);
        this.rowZenmeTorParkingFee.setTag(null);
        this.rowZenmeTorPlateNumber.setTag(null);
        this.rowZenmeTorStartTime.setTag(null);
        this.rowZenmeTorStatusChip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setZenmeTor(@Nullable ZenmeTor zenmeTor) {
        // Assigns before setting bit 0x1 so the requested pass reads the new row; 118 is the id
        // setVariable accepts.
        this.zenmeTor = zenmeTor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Takes and clears flags under the lock; a setZenmeTor during the rest of the pass sets
        // 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // zenmeTor
        ZenmeTor zenmeTor = this.zenmeTor;
        java.lang.String reservationDuration = null;
        java.lang.String attributesLocation = null;
        int reservationShowMoreActionViewVISIBLEViewGONE = 0;
        java.lang.String reservationFees = null;
        java.lang.String reservationAccessInformationsCarPlate = null;
        java.lang.String reservationStartTime = null;
        int reservationStateTextColorViewGetColorReservationGetContextReservationStateTextColor = 0;
        android.graphics.drawable.Drawable reservationStateBackgroundViewGetDrawableReservationGetContextReservationStateBackground = null;
        int reservationStateIsVisibleViewVISIBLEGONE = 0;
        int reservationStateLabel = 0;
        boolean reservationShowMoreAction = false;
        int reservationStateTextColor = 0;
        boolean reservationStateIsVisible = false;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorAttributes attributes = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorReservation reservation = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorAccessInformations reservationAccessInformations = null;
        com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorState reservationState = null;
        int reservationStateBackground = 0;

        // Either 0x1 or 0x2 reruns the whole read, since there is no per-field dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each step of the chain zenmeTor, attributes, reservation, then
                // accessInformations and state, is guarded. A null at any step leaves everything
                // read below it at the defaults declared above.
                if (zenmeTor != null) {
                    // read zenmeTor.attributes
                    attributes = zenmeTor.getAttributes();
                }


                if (attributes != null) {
                    // read zenmeTor.attributes.location
                    attributesLocation = attributes.getLocation();
                    // read zenmeTor.attributes.reservation
                    reservation = attributes.getReservation();
                }


                // getDuration and getFees take the root view's context, so the reservation
                // produces these two strings with the row's context at bind time.
                if (reservation != null) {
                    // read zenmeTor.attributes.reservation.showMoreAction
                    reservationShowMoreAction = reservation.showMoreAction();
                    // read zenmeTor.attributes.reservation.getDuration(getRoot().getContext())
                    reservationDuration = reservation.getDuration(getRoot().getContext());
                    // read zenmeTor.attributes.reservation.accessInformations
                    reservationAccessInformations = reservation.getAccessInformations();
                    // read zenmeTor.attributes.reservation.state
                    reservationState = reservation.getState();
                    // read zenmeTor.attributes.reservation.getFees(getRoot().getContext())
                    reservationFees = reservation.getFees(getRoot().getContext());
                    // read zenmeTor.attributes.reservation.startTime
                    reservationStartTime = reservation.getStartTime();
                }
            // 0x20 and 0x10 record, in the local copy, whether the more action is shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationShowMoreAction) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read reservationShowMoreAction ? View.VISIBLE : View.GONE
                reservationShowMoreActionViewVISIBLEViewGONE = ((reservationShowMoreAction) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // When the reservation has no access informations, the plate stays null and the
                // plate text is emptied.
                if (reservationAccessInformations != null) {
                    // read zenmeTor.attributes.reservation.accessInformations.carPlate
                    reservationAccessInformationsCarPlate = reservationAccessInformations.getCarPlate();
                }


                // textColor, background and label are resource ids; a null state leaves all three
                // at 0 and isVisible false.
                if (reservationState != null) {
                    // read zenmeTor.attributes.reservation.state.textColor
                    reservationStateTextColor = reservationState.getTextColor();
                    // read zenmeTor.attributes.reservation.state.background
                    reservationStateBackground = reservationState.getBackground();
                    // read zenmeTor.attributes.reservation.state.isVisible
                    reservationStateIsVisible = reservationState.isVisible();
                    // read zenmeTor.attributes.reservation.state.label
                    reservationStateLabel = reservationState.getLabel();
                }
            // 0x8 and 0x4 record, in the local copy, whether the chip is visible.
            if((dirtyFlags & 0x3L) != 0) {
                if(reservationStateIsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), reservationState.textColor)
                if (reservationStateTextColor != 0) {
                    // Guarded by the 0 check because ContextCompat.getColor cannot resolve
                    // resource id 0; left at 0, the color int is fully transparent.
                    reservationStateTextColorViewGetColorReservationGetContextReservationStateTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), reservationStateTextColor);
                }
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), reservationState.background)
                if (reservationStateBackground != 0) {
                    // Likewise a background id of 0 keeps the drawable null, which setBackground
                    // then applies as no background.
                    reservationStateBackgroundViewGetDrawableReservationGetContextReservationStateBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), reservationStateBackground);
                }
                // read reservationState.isVisible ? View.VISIBLE : View.GONE
                reservationStateIsVisibleViewVISIBLEGONE = ((reservationStateIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a state whose isVisible is false makes the chip GONE but still writes its
        // label, color and background; a null state gives GONE, no text, color 0 and no
        // background.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowZenmeTorTimeRemaining, reservationDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowZenmeTorWhere, attributesLocation);
            // showMoreAction stays false when the reservation is null, so the more image is GONE
            // for a row without one.
            this.rowZenmeTorMoreImage.setVisibility(reservationShowMoreActionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowZenmeTorParkingFee, reservationFees);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowZenmeTorPlateNumber, reservationAccessInformationsCarPlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowZenmeTorStartTime, reservationStartTime);
            // Passing null removes any earlier background, so a row rebound with a null state
            // loses the previous chip background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowZenmeTorStatusChip, reservationStateBackgroundViewGetDrawableReservationGetContextReservationStateBackground);
            // Id 0 is not a valid string resource, so the text is cleared instead of calling
            // setText with the id.
            if (reservationStateLabel != 0) {
                this.rowZenmeTorStatusChip.setText(reservationStateLabel);
            }
            else {
                this.rowZenmeTorStatusChip.setText(null);
            }
            // Applied even when the color is 0, which makes the chip text transparent.
            this.rowZenmeTorStatusChip.setTextColor(reservationStateTextColorViewGetColorReservationGetContextReservationStateTextColor);
            this.rowZenmeTorStatusChip.setVisibility(reservationStateIsVisibleViewVISIBLEGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits; any bit in 0x3 makes the next pass rebind
                // every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 118 is handled; other ids return false.
            if (118 == variableId) {
                setZenmeTor((com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
