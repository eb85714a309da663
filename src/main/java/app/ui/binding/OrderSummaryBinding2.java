/*
 * Declares the data-binding holder for an order-progress summary, with step labels, step texts and
 * connecting line views. It also has a setSummary hook for the order-details view model. The
 * constructor maps its generically named parameters onto step-named fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutProgress;

    @NonNull
    public final MaterialTextView textStepThreeLabel;

    @NonNull
    public final View lineStepTwoStart;

    @NonNull
    public final TextView textStepTwo;


    @NonNull
    public final MaterialTextView textStepTwoLabel;

    @NonNull
    public final View lineStepThree;

    @NonNull
    public final TextView textStepThree;


    @NonNull
    public final View lineStepTwoEnd;

    /**
     * Parameter and field names do not line up: rootLayout becomes layoutProgress, titleText
     * becomes textStepThreeLabel, valueText becomes textStepTwo, totalLabel becomes
     * textStepTwoLabel and totalText becomes textStepThree. The icons dividerTwoIcon,
     * dividerThreeIcon and dividerOneIcon become lineStepThree, lineStepTwoStart and
     * lineStepTwoEnd, so reordering the arguments changes which view each field holds.
     */
    public OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleLayout, ConstraintLayout rootLayout, ConstraintLayout dividerOne, ConstraintLayout dividerTwo, ConstraintLayout valueLayout, MaterialTextView subtitleText, MaterialTextView titleText, TextView valueText, MaterialTextView totalLabel, TextView totalValue, TextView totalText, View divider, View dividerTwoIcon, View dividerOneIcon, View dividerThreeIcon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.layoutProgress = rootLayout;
        this.textStepThreeLabel = titleText;
        this.textStepTwo = valueText;
        this.textStepTwoLabel = totalLabel;

        this.textStepThree = totalText;

        this.lineStepThree = dividerTwoIcon;
        this.lineStepTwoStart = dividerThreeIcon;
        this.lineStepTwoEnd = dividerOneIcon;

    }

    public abstract void setSummary(@Nullable OrderDetailsViewModel summary);

}
