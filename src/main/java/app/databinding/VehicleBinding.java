/*
 * An abstract binding for a vehicle row with a title TextView and an AppCompat subtitle, carrying
 * one bindable Vehicle in mVehicle. A subclass sets that value through setVehicle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.tps.vms.Vehicle;

public abstract class VehicleBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    public static final int layoutId;
    @NonNull
    public final AppCompatTextView subtitle;

    static {
        layoutId = 0;
    }

    public VehicleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , AppCompatTextView subtitle
        , View separator
    ) {
        // The base constructor records the component, root and local field count. After that, only
        // the title and subtitle are kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setVehicle(@Nullable Vehicle vehicle);

    @Bindable
    public Vehicle mVehicle;
}
