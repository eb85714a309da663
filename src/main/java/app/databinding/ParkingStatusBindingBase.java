/*
 * Abstract base for a data binding that has no variables. The subclass looks up its views and
 * passes them in, and the constructor keeps the layout root and four views as public final fields
 * for callers. It holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the parking navigation binding (NavigationBinding): its root and the four views found by id.
 */
public abstract class ParkingStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView directionTextView;
    @NonNull
    public final ImageView navigationImageView;
    @NonNull
    public final ImageView parkingNavigateButton;
    @NonNull
    public final TextView textView6;

    protected ParkingStatusBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
            TextView directionTextView, ImageView navigationImageView, ImageView parkingNavigateButton, TextView textView6) {
        // rootLayout is its own argument, separate from root, and is kept as given. The two
        // ImageViews and the two TextViews share types, so a subclass must pass them in this
        // signature's order or the fields swap silently.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.directionTextView = directionTextView;
        this.navigationImageView = navigationImageView;
        this.parkingNavigateButton = parkingNavigateButton;
        this.textView6 = textView6;
    }
}
