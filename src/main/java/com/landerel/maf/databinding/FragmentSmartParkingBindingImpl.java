/*
 * Renders the smart-parking layout from the twelve variables, with one dirty flag for the whole
 * binding. Each setter stores its value and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then clears the flag and rewrites the greeting and the
 * vehicles, general-information and reservations sections from the current fields. Views are
 * looked up by id on every pass, through the show and text helpers.
 */
package com.landerel.maf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.parking.ParkingSummary;

import app.auth.model.IdentityInfo;
import app.home.listeners.ParkingState;
import app.user.extensions.auth.IdentityInfoExtensionsKt;

/**
 * Binding of fragment_smart_parking. Each pass pushes every variable into the views it drives.
 */
public class FragmentSmartParkingBindingImpl extends FragmentSmartParkingBinding {

    /**
     * A rebind is pending while this is nonzero; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSmartParkingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // First pass, so every section starts hidden and every text starts empty until values
        // arrive.
        invalidateAll();
    }

    @Override public void setExpanded(@Nullable Boolean expanded) { mExpanded = expanded; invalidateAll(); }
    @Override public void setDisplayMode(@Nullable app.parking.reservation.pager.ParkingState displayMode) { mDisplayMode = displayMode; invalidateAll(); }
    @Override public void setParkingState(@Nullable ParkingState parkingState) { mParkingState = parkingState; invalidateAll(); }
    @Override public void setSummary(@Nullable ParkingSummary summary) { mSummary = summary; invalidateAll(); }
    @Override public void setTitle(@Nullable String title) { mTitle = title; invalidateAll(); }
    @Override public void setMessage(@Nullable String message) { mMessage = message; invalidateAll(); }
    @Override public void setSubtitle(@Nullable String subtitle) { mSubtitle = subtitle; invalidateAll(); }
    @Override public void setOwner(@Nullable IdentityInfo owner) { mOwner = owner; invalidateAll(); }
    @Override public void setCount(@Nullable Integer count) { mCount = count; invalidateAll(); }
    @Override public void setLoading(@Nullable Boolean loading) { mLoading = loading; invalidateAll(); }
    @Override public void setEnabled(@Nullable Boolean enabled) { mEnabled = enabled; invalidateAll(); }
    @Override public void setSelected(@Nullable Boolean selected) { mSelected = selected; invalidateAll(); }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id: values reach this binding only through its typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden section leaves no gap.
     */
    private void show(int id, boolean visible) {
        getRoot().findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void text(int id, CharSequence text) {
        ((TextView) getRoot().findViewById(id)).setText(text);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the views are written, so a setter running meanwhile marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        String name = mOwner == null ? null : IdentityInfoExtensionsKt.customerFirstName(mOwner);
        // With subtitle "Good evening" and first name "Alex", the greeting reads "Good evening,
        // Alex". Without a name it is just the subtitle, and a null subtitle clears it whatever
        // the name.
        text(R.id.textGreeting, mSubtitle == null ? null : name == null ? mSubtitle : mSubtitle + ", " + name);

        // My vehicles: guest, loading, none, a list, or hidden.
        show(R.id.layoutVehiclesGuest, mParkingState == ParkingState.NOT_LOGGED_IN);
        // Each layout matches one state; null or any other state hides all three.
        show(R.id.layoutEmptyVehicles, mParkingState == ParkingState.NO_VEHICLES);
        show(R.id.layoutVehicles, mParkingState == ParkingState.HAS_VEHICLES);
        // The add button shows beside an empty or a filled list, but not when selected is true;
        // null selected counts as false.
        show(R.id.buttonAddVehicle, (mParkingState == ParkingState.NO_VEHICLES || mParkingState == ParkingState.HAS_VEHICLES)
                && !Boolean.TRUE.equals(mSelected));
        // Expanded alone decides whether the vehicle list shows, whatever the parking state.
        show(R.id.recyclerVehicles, Boolean.TRUE.equals(mExpanded));
        // The count is the argument of the smart_parking_my_vehicles format string.
        text(R.id.textVehiclesCount, mCount == null ? null : getRoot().getContext().getString(R.string.smart_parking_my_vehicles, mCount));

        // General information.
        show(R.id.layoutGeneralInformation, Boolean.TRUE.equals(mLoading));
        text(R.id.smartParkingMessage, mTitle);
        text(R.id.txLastUpdated, mMessage);
        text(R.id.txAvailableCount, mSummary == null ? null : mSummary.getAvailablePercentage());
        // Formats the total with the default locale's grouping: 12500 becomes "12,500" in an
        // English locale. With no summary, both numbers are cleared.
        text(R.id.txTotalParking, mSummary == null ? null : String.format("%,d", mSummary.getTotalParking()));

        // My reservations.
        show(R.id.layoutReservations, Boolean.TRUE.equals(mEnabled));
        // The display mode picks one of loading, empty or filled; any other value, null included,
        // hides all three. Enabled alone decides whether the whole section shows.
        show(R.id.progressReservations, mDisplayMode == app.parking.reservation.pager.ParkingState.LOADING);
        show(R.id.layoutReservationsEmpty, mDisplayMode == app.parking.reservation.pager.ParkingState.EMPTY_STATE);
        show(R.id.layoutReservationsFilled, mDisplayMode == app.parking.reservation.pager.ParkingState.FILLED_STATE);
    }
}
