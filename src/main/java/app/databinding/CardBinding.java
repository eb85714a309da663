/*
 * Base binding for a card layout that exposes its root ConstraintLayout and its title and subtitle
 * TextViews; the icon and label views are taken by the constructor without being stored, and the
 * card has no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public CardBinding(
            Object component,
            View view,
            int localFieldCount,
            ConstraintLayout rootLayout,
            ImageView imageIcon,
            TextView titleView,
            TextView labelView,
            TextView subtitleView
    ) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
