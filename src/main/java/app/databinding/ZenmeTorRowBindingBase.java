/*
 * Abstract base for the reserved-parking row's data binding: of the seventeen views its subclass
 * passes in, it keeps seven as public fields and declares the reservation variable, set through
 * the abstract setZenmeTor. The field holding that variable is named zenmeTor, without the m
 * prefix the other bindings use.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor;

/**
 * Base of the reserved-parking row binding (row_reserved_parking): the views ZenmeTorRowBinding binds
 * and its one variable, the reservation. The label views are accepted but not kept.
 */
public abstract class ZenmeTorRowBindingBase extends ViewDataBinding {
    @Bindable
    protected ZenmeTor zenmeTor;

    @NonNull
    public final TextView rowZenmeTorTimeRemaining;
    @NonNull
    public final TextView rowZenmeTorWhere;
    @NonNull
    public final ImageView rowZenmeTorMoreImage;
    @NonNull
    public final TextView rowZenmeTorParkingFee;
    @NonNull
    public final TextView rowZenmeTorPlateNumber;
    @NonNull
    public final TextView rowZenmeTorStartTime;
    @NonNull
    public final TextView rowZenmeTorStatusChip;

    /**
     * Arguments are positional; kept are timeRemaining, where, moreImage, parkingFee, plateNumber,
     * startTime and statusChip. rowZenmeTorWhere comes from where, not whereValue, and bottomLine,
     * carIcon and whereValue are dropped along with the labels.
     */
    protected ZenmeTorRowBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomLine,
            ImageView carIcon, TextView durationLabel, TextView timeRemaining, TextView label, TextView locationLabel,
            TextView where, ImageView moreImage, TextView parkingFeeLabel, TextView parkingFee, TextView vehicleLabel,
            TextView plateNumber, TextView whenLabel, TextView startTime, TextView whereLabel, TextView whereValue,
            TextView statusChip) {
        super(bindingComponent, root, localFieldCount);
        this.rowZenmeTorTimeRemaining = timeRemaining;
        this.rowZenmeTorWhere = where;
        this.rowZenmeTorMoreImage = moreImage;
        this.rowZenmeTorParkingFee = parkingFee;
        this.rowZenmeTorPlateNumber = plateNumber;
        this.rowZenmeTorStartTime = startTime;
        this.rowZenmeTorStatusChip = statusChip;
    }

    public abstract void setZenmeTor(@Nullable ZenmeTor zenmeTor);
}
