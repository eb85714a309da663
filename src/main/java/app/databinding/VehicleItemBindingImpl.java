/*
 * Shows a vehicle's plate as one subtitle line. Calling setVehicle, or setVariable with id 167,
 * stores the Vehicle, sets dirty bit 0x1, notifies observers and requests a rebind.
 * executeBindings reads the code, number and state, upper-cases the state and fills the
 * smart_parking_vehicle_plate format string with the three values. invalidateAll sets bit 0x2, so
 * the first pass binds too. Only the subtitle is bound; the edit button and the divider are only
 * handed to VehicleBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belongi.citycenter.R;
import com.landerel.maf.data.usecases.tps.vms.Vehicle;

import java.util.Locale;

public class VehicleItemBindingImpl extends VehicleBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The divider and the edit button take slots 2 and 3. Slot 0 is the root and slot 1 is the
        // subtitle, both read in the constructor.
        VIEW_IDS.put(R.id.viewDivider, 2);
        VIEW_IDS.put(R.id.buttonEditVehicle, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public VehicleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // The views are mapped once and handed on by index.
    private VehicleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow VehicleBinding's parameter order: the edit button from slot 3, the
        // subtitle from slot 1 and the divider from slot 2.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (167 == variableId) {
            setVehicle((Vehicle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVehicle(@Nullable Vehicle Vehicle) {
        // The vehicle is stored before the flag is raised, so the rebind requested below formats
        // the new plate.
        this.mVehicle = Vehicle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a setVehicle during the run raises the flag
        // again instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Vehicle vehicle = this.mVehicle;
        java.lang.String stateUpper = null;
        java.lang.String vehicleState = null;
        java.lang.String number = null;
        java.lang.String vehicleCode = null;
        java.lang.String vehicleNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null vehicle leaves the code, state and number all null.
            if (vehicle != null) {
                // read vehicle.code
                vehicleCode = vehicle.getCode();
                // read vehicle.state
                vehicleState = vehicle.getState();
                // read vehicle.number
                vehicleNumber = vehicle.getNumber();
            }


            // Locale.ROOT keeps the upper-casing independent of the device language. For example,
            // a state "dxb" becomes "DXB" on any locale.
            if (vehicleState != null) {
                // read vehicle.state.toUpperCase(Locale.ROOT)
                stateUpper = vehicleState.toUpperCase(Locale.ROOT);
            }
            // read String.format(subtitle.getResources().getString(R.string.smart_parking_vehicle_plate), vehicle.code, vehicle.number, vehicle.state.toUpperCase(Locale.ROOT))
            number = java.lang.String.format(subtitle.getResources().getString(R.string.smart_parking_vehicle_plate), vehicleCode, vehicleNumber, stateUpper);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, number);
        }
    }
}
