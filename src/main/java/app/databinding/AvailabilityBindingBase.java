/*
 * Holds the four view references of an icon-and-title layout as public final fields. A subclass
 * looks the views up and passes them through the constructor, and callers then reach each view
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the icon-and-title binding (IconTitleBinding): its root and the three views found by id.
 */
public abstract class AvailabilityBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final TextView textViewSubtitle;
    @NonNull
    public final TextView textViewTitle;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores each
     * given view as it is. Nothing here checks the views for null.
     */
    protected AvailabilityBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
            ImageView imageViewIcon, TextView textViewSubtitle, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageViewIcon = imageViewIcon;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }
}
