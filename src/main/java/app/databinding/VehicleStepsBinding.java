/*
 * An abstract binding for a layout of vehicle steps. It exposes a button, a constraint Group, an
 * indicator, a separator and a spacer view, and declares no bindable variables or layoutId.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class VehicleStepsBinding extends ViewDataBinding {

    @NonNull
    public final View indicator;
    @NonNull
    public final Group group;
    @NonNull
    public final View separator;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final View spacer;

    public VehicleStepsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , Group group
        , View indicator
        , View separator
        , View stepIndicator0
        , View stepIndicator1
        , View spacer
        , TextView stepDescription0
        , TextView stepDescription1
    ) {
        // Once the base class has the component, root and local field count, the button, group,
        // indicator, separator and spacer are kept as fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.group = group;
        this.indicator = indicator;
        this.separator = separator;
        this.spacer = spacer;
    }

}
