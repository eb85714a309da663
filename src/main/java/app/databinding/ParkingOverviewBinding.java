/*
 * Declares the binding for the parking overview screen: five bindable values (available, subtitle,
 * highlighted, summary and showDetails) and seven stored views, which are three service items and
 * four text views. The setters are abstract; the implementation turns the Boolean flags into item
 * visibility and the summary into percentage and total-spaces text. The constructor takes twenty
 * views but keeps only those seven, so the rest are reachable only through the layout itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landerel.maf.data.usecases.parking.ParkingSummary;
import com.landerel.maf.view.SmartParkingServiceItemView;

public abstract class ParkingOverviewBinding extends ViewDataBinding {
    @NonNull
    public final SmartParkingServiceItemView availableItem;
    @NonNull
    public final SmartParkingServiceItemView occupiedItem;
    @NonNull
    public final SmartParkingServiceItemView totalItem;
    @NonNull
    public final TextView availablePercentageText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView occupiedPercentageText;
    @NonNull
    public final TextView totalSpacesText;
    
    /**
     * Each field is written by its setter in the implementation, where a null Boolean behaves as
     * false.
     */
    @Bindable
    public Boolean available;
    @Bindable
    public String subtitle;
    @Bindable
    public Boolean highlighted;
    @Bindable
    public ParkingSummary summary;
    @Bindable
    public Boolean showDetails;

    /**
     * Parameter order must match the casts in the implementation. Several parameters share a type,
     * such as the three service items and the seven text views, so a reordering would compile and
     * still hand the fields the wrong views.
     */
    public ParkingOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.lzyzsd.circleprogress.ArcProgress arcProgress
        , SmartParkingServiceItemView availableItem
        , SmartParkingServiceItemView occupiedItem
        , SmartParkingServiceItemView totalItem
        , View layoutParkingOutOffService
        , RelativeLayout layoutTop
        , android.widget.FrameLayout lytArchProgress
        , androidx.constraintlayout.widget.ConstraintLayout lytAvailableParkingInfo
        , androidx.appcompat.widget.AppCompatImageView planMyVisitCarProfile
        , android.widget.ImageButton planMyVisitTopBarBack
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.core.widget.NestedScrollView scrollView
        , View separatorView
        , TextView textTitle
        , TextView txAvailable
        , TextView availablePercentageText
        , TextView subtitleText
        , TextView txOccupied
        , TextView occupiedPercentageText
        , TextView totalSpacesText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availableItem = availableItem;
        this.occupiedItem = occupiedItem;
        this.totalItem = totalItem;
        this.availablePercentageText = availablePercentageText;
        this.subtitleText = subtitleText;
        this.occupiedPercentageText = occupiedPercentageText;
        this.totalSpacesText = totalSpacesText;
    }

    public abstract void setAvailable(@Nullable Boolean available);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    /**
     * The summary supplies both percentage strings and the total parking count shown in the
     * total-spaces text.
     */
    public abstract void setSummary(@Nullable ParkingSummary summary);

    public abstract void setShowDetails(@Nullable Boolean showDetails);

}
