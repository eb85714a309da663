/*
 * Abstract binding for a vehicle list screen with an add button, top bar, empty state view, scroll
 * view, maximum-vehicle text and RecyclerView; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractVehicleListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonAddVehicle;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View layoutTopBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    /**
     * Keeps four of the seven views: add button, root layout, top bar and recycler; the scroll
     * view, maximum text and empty state container are passed but not stored.
     */
    public AbstractVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonAddVehicle
        , android.widget.RelativeLayout rootLayout
        , android.view.View layoutTopBar
        , androidx.recyclerview.widget.RecyclerView recyclerview
        , androidx.core.widget.NestedScrollView scrollVehicleList
        , android.widget.TextView textMaximumVehicle
        , android.view.View vehicleListEmptyStateContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddVehicle = buttonAddVehicle;
        this.rootLayout = rootLayout;
        this.layoutTopBar = layoutTopBar;
        this.recyclerview = recyclerview;
    }
}
