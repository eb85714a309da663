/*
 * Shows a reservations card for a ParkingState, where EMPTY_STATE, FILLED_STATE and LOADING each
 * switch one view's visibility. It owns an included progress layout whose binding is treated as
 * part of this one: invalidation, pending-binding checks, the lifecycle owner and execution are
 * all forwarded to it. setDetail marks bit 0x2 and requests a rebind. executeBindings recomputes
 * the three visibility flags only when the state changed or a full invalidation is pending, and
 * runs the included binding on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.parking.reservation.pager.ParkingState;
import app.core.binding.ViewBindingAdaptersKt;
import com.belongi.citycenter.R;

public class ReservationsBinding extends CardSummaryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total. Slot 3 is filled by inflating layout_maf_progress
        // as an include inside the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includeLayoutPropertyNames = new String[]{"layout_maf_progress"};
        int[] includeLayoutIndexes = new int[]{3};
        int[] includeLayoutResources = new int[]{R.layout.layout_maf_progress};
        sIncludes.setIncludes(0, includeLayoutPropertyNames, includeLayoutIndexes, includeLayoutResources);
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions are mapped to slots 1, 2 and 4.
        sViewsWithIds.put(R.id.layoutReservationsFilled, 1);
        sViewsWithIds.put(R.id.layoutReservationsEmpty, 2);
        sViewsWithIds.put(R.id.textYourReservations, 4);
    }

    // 0x1: includedSummary, 0x2: detail, 0x4: invalidate all
    public long mDirtyFlags = -1L;

    public ReservationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReservationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count of 1 gives the included binding the observed slot 0.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageOnlyBinding) bindings[3]
                , (TextView) bindings[4]
                );
        this.container.setTag(null);
        // Links the included binding to this one, so its rebinds are driven through this binding.
        setContainedBinding(this.includedSummary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its first pass also writes all of its
        // values.
        this.includedSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (this.includedSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (117 == variableId) {
            setDetail((ParkingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable ParkingState Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included layout as well.
        this.includedSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedSummary((ImageOnlyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedSummary(ImageOnlyBinding IncludedSummary, int fieldId) {
        // Field id 0 sets 0x1. Because 0x1 & 0x6 is 0, the next pass only runs the included
        // binding and leaves the visibilities unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkingState detail = mDetail;
        boolean detailFILLEDSTATE = false;
        boolean detailLOADING = false;
        boolean detailEMPTYSTATE = false;

        // 0x6 means detail or invalidate-all. When this block is skipped, the three flags stay
        // false but are not applied, because the setter block below checks the same mask.
        if ((dirtyFlags & 0x6L) != 0) {
                // read detail == ParkingState.FILLED_STATE
                detailFILLEDSTATE = (detail) == (ParkingState.FILLED_STATE);
                // read detail == ParkingState.LOADING
                detailLOADING = (detail) == (ParkingState.LOADING);
                // read detail == ParkingState.EMPTY_STATE
                detailEMPTYSTATE = (detail) == (ParkingState.EMPTY_STATE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For each of the three states, exactly one of these views gets true. A null detail
            // passes false to all three.
            ViewBindingAdaptersKt.setVisible(this.topDivider, detailEMPTYSTATE);
            ViewBindingAdaptersKt.setVisible(this.bottomDivider, detailFILLEDSTATE);
            ViewBindingAdaptersKt.setVisible(this.includedSummary.getRoot(), detailLOADING);
        }
        // Runs the included binding's pending updates on every pass, even when none of this
        // binding's own bits were set.
        ViewDataBinding.executeBindingsOn(includedSummary);
    }
}
