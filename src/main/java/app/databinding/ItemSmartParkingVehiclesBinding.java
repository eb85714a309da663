/*
 * Binds one vehicle row of a list. setVehicle stores the vehicle and schedules a rebind, and
 * executeBindings later writes the vehicle's plate number into the label. The constructor tags the
 * root with this binding and marks it dirty, so a bind is requested even before any vehicle is
 * set; it then shows an empty plate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.tps.vms.Vehicle;

/**
 * Binding of item_smart_parking_vehicles: one vehicle of the smart parking tab, its plate and its
 * edit button. The adapter listens on title, the edit button: the tab reacts to taps whose view is
 * R.id.buttonEditVehicle.
 */
public class ItemSmartParkingVehiclesBinding extends ViewDataBinding {

    @NonNull
    public final View title;
    @NonNull
    public final TextView textVehiclePlate;
    @Bindable
    protected Vehicle mVehicle;

    private long mDirtyFlags = -1L;

    public ItemSmartParkingVehiclesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        title = root.findViewById(R.id.buttonEditVehicle);
        textVehiclePlate = root.findViewById(R.id.textVehiclePlate);
        // setRootTag lets DataBindingUtil.getBinding find this binding from its root view later,
        // for example when a reused row is bound again.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSmartParkingVehiclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The instance comes from DataBindingUtil, which picks the binding class mapped to this
        // layout; the generic return is cast to this class, so the mapping must produce it.
        return DataBindingUtil.inflate(inflater, R.layout.item_smart_parking_vehicles, root, attachToRoot);
    }

    public void setVehicle(@Nullable Vehicle vehicle) {
        mVehicle = vehicle;
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The vehicle can only be set through setVehicle; false tells the caller the id is not
        // handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before writing means a setVehicle made during this run marks the binding
            // dirty again rather than being lost.
            mDirtyFlags = 0;
        }
        // A null vehicle clears the plate label.
        textVehiclePlate.setText(mVehicle == null ? null : mVehicle.getPlateNumber());
    }
}
