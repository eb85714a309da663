/*
 * Abstract base binding for a parking summary card. It holds the two dividers, the container and a
 * nested ImageOnlyBinding for the included summary layout. It exposes a bindable ParkingState
 * detail that concrete subclasses store through setDetail. SmartParkingFragmentBinding calls
 * setDetail on its parkingSection with its displayMode value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.parking.reservation.pager.ParkingState;

public abstract class CardSummaryBinding extends ViewDataBinding {
    @Bindable
    public ParkingState mDetail;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageOnlyBinding includedSummary;
    @NonNull
    public final View topDivider;

    public CardSummaryBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                              final View topDivider, final View bottomDivider,
                              final ConstraintLayout container,
                              final ImageOnlyBinding includedSummary,
                              final TextView tvParkingType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        // includedSummary is a binding object, not a view, so callers reach its views through that
        // binding.
        this.includedSummary = includedSummary;
    }

    /**
     * A null detail is allowed by the annotation.
     */
    public abstract void setDetail(@Nullable ParkingState detail);
} // end of class
