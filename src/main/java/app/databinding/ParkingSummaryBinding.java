/*
 * Declares the binding for a parking summary screen: bindable values for the vehicle, parking
 * state, display mode, texts, counts and flags, one abstract setter per value for a concrete
 * subclass to implement, and references to three included child bindings and a title view. It
 * holds no rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landerel.maf.data.usecases.parking.ParkingSummary;
import app.auth.model.IdentityInfo;
import app.home.listeners.ParkingState;
import app.home.listeners.parking.ParkingListener;

public abstract class ParkingSummaryBinding extends ViewDataBinding {
    @Bindable
    public IdentityInfo vehicle;

    @Bindable
    public String message;

    @Bindable
    public Boolean enabled;

    @Bindable
    public Boolean expanded;

    @Bindable
    public ParkingSummary summary;

    @Bindable
    public String subtitle;

    @Bindable
    public Integer count;

    @Bindable
    public Boolean loading;

    @Bindable
    public Boolean selected;

    /**
     * This ParkingState is app.home.listeners.ParkingState, while displayMode below uses a
     * different type of the same simple name from app.parking.reservation.pager.
     */
    @Bindable
    public ParkingState parkingState;

    @Bindable
    public ParkingListener parkingListener;
    @Bindable
    public app.parking.reservation.pager.ParkingState displayMode;

    @Bindable
    public String title;

    /**
     * The included overlay, card and error-state layouts are exposed as their own bindings, so
     * callers set their variables through these fields.
     */
    @NonNull
    public final OverlayBinding smartParkingLayout;
    @NonNull
    public final CardSummaryBinding parkingSection;
    @NonNull
    public final ParkingSummaryBinding2 errorState;
    @NonNull
    public final TextView titleView;

    public ParkingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, OverlayBinding smartParkingLayout, CardSummaryBinding parkingSection, View divider, ParkingSummaryBinding2 errorState, View loadingView, SwipeRefreshLayout swipeToRefresh, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartParkingLayout = smartParkingLayout;
        this.parkingSection = parkingSection;
        this.errorState = errorState;
        this.titleView = titleView;
    }

    public abstract void setMessage(@Nullable String message);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSummary(@Nullable ParkingSummary summary);

    public abstract void setVehicle(@Nullable IdentityInfo vehicle);

    public abstract void setParkingListener(@Nullable ParkingListener parkingListener);

    public abstract void setDisplayMode(@Nullable app.parking.reservation.pager.ParkingState displayMode);

    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setParkingState(@Nullable ParkingState parkingState);
}
