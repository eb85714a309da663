/*
 * Declares the twelve variables of the smart-parking binding as nullable protected fields. All
 * twelve have abstract setters, which FragmentSmartParkingBindingImpl implements by storing the
 * value and rebinding. Eight of them also have getters; title, message, count and selected can
 * only be set.
 */
package com.landerel.maf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.parking.ParkingSummary;

import app.auth.model.IdentityInfo;
import app.home.listeners.ParkingState;

/**
 * Base binding for fragment_smart_parking: greeting, my vehicles (parkingState, count, expanded,
 * selected = vehicle limits reached), general information (loading = shown, summary, title,
 * message) and my reservations (enabled = shown, displayMode).
 */
public abstract class FragmentSmartParkingBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mExpanded;
    /**
     * This ParkingState is the reservation pager's type. It is spelled out in full because the
     * imported ParkingState of the vehicles section has the same name.
     */
    @Bindable
    protected app.parking.reservation.pager.ParkingState mDisplayMode;
    /**
     * Chooses which vehicles layout shows: not logged in, no vehicles or has vehicles.
     */
    @Bindable
    protected ParkingState mParkingState;
    @Bindable
    protected ParkingSummary mSummary;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mSubtitle;
    /**
     * Source of the first name appended to the greeting.
     */
    @Bindable
    protected IdentityInfo mOwner;
    /**
     * Filled into the my-vehicles count string; null clears that text.
     */
    @Bindable
    protected Integer mCount;
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mEnabled;
    /**
     * When true, hides the add-vehicle button.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * The implementation passes 0 local fields, as it observes none.
     */
    public FragmentSmartParkingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable public Boolean getExpanded() { return mExpanded; }
    @Nullable public app.parking.reservation.pager.ParkingState getDisplayMode() { return mDisplayMode; }
    @Nullable public ParkingState getParkingState() { return mParkingState; }
    @Nullable public ParkingSummary getSummary() { return mSummary; }
    @Nullable public String getSubtitle() { return mSubtitle; }
    @Nullable public IdentityInfo getOwner() { return mOwner; }
    @Nullable public Boolean getLoading() { return mLoading; }
    @Nullable public Boolean getEnabled() { return mEnabled; }

    public abstract void setExpanded(@Nullable Boolean expanded);
    public abstract void setDisplayMode(@Nullable app.parking.reservation.pager.ParkingState displayMode);
    public abstract void setParkingState(@Nullable ParkingState parkingState);
    public abstract void setSummary(@Nullable ParkingSummary summary);
    public abstract void setTitle(@Nullable String title);
    public abstract void setMessage(@Nullable String message);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setOwner(@Nullable IdentityInfo owner);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setLoading(@Nullable Boolean loading);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setSelected(@Nullable Boolean selected);
}
