/*
 * Declares the view fields and the two bindable variables of the parking availability card. A
 * concrete subclass supplies the views through the constructor and implements the two abstract
 * setters, which are how callers change the store or the click handler. Of the nineteen views the
 * constructor receives, eight are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlemex.NorleMexActions;
import com.landerel.maf.data.usecases.stores.Store;

/**
 * Base of the nearest-parking availability card binding (ParkingAvailabilityBinding): the included percentage label,
 * the views it binds and its two variables, the store and the parking click handler. The card indicator, the
 * guidelines and the views found by id only are accepted but not kept.
 */
public abstract class BaseParkingAvailabilityBinding extends ViewDataBinding {
    /**
     * A nested binding for an included layout, so the percentage label's own views are reached
     * through it rather than directly.
     */
    @NonNull
    public final ArcProgressLabelBinding progressLabel;
    @NonNull
    public final TextView availableText;
    @NonNull
    public final TextView clickArea;
    @NonNull
    public final TextView entranceText;
    @NonNull
    public final TextView fullMessageText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View colorBar;
    @Bindable
    protected Store store;
    @Bindable
    protected NorleMexActions parkingHandler;

    /**
     * Several parameters share a type (six Guidelines, many TextViews and Views). A caller that
     * passes them in a different order assigns views to the wrong fields with no error, so the
     * order must follow this signature exactly.
     */
    protected BaseParkingAvailabilityBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardIndicatorAvailable, Guideline guidelineAvailableStart, Guideline guidelineEnd,
            Guideline guidelineFloorStart, Guideline guidelinePercentageEnd, Guideline guidelinePercentageStart,
            Guideline guidelineStart, ArcProgressLabelBinding progressLabel, TextView textAvailable,
            TextView availableText, TextView clickArea, TextView textNearestSpaces, TextView entranceText,
            TextView fullMessageText, TextView infoText, TextView nameText, View viewAvailable, View colorBar,
            View viewLineBottom) {
        super(bindingComponent, root, localFieldCount);
        this.progressLabel = progressLabel;
        this.availableText = availableText;
        this.clickArea = clickArea;
        this.entranceText = entranceText;
        this.fullMessageText = fullMessageText;
        this.infoText = infoText;
        this.nameText = nameText;
        this.colorBar = colorBar;
    }

    /**
     * Both setters accept null, as their annotations show.
     */
    public abstract void setStore(@Nullable Store store);

    public abstract void setParkingHandler(@Nullable NorleMexActions parkingHandler);
}
