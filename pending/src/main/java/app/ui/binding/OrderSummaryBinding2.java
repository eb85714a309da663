package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import app.order.itemdetails.viewmodel.OrderDetailsViewModel;

/**
 * Order summary with a title, a value, a total label and a total, plus three divider views.
 */
public abstract class OrderSummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final TextView valueText;


    @NonNull
    public final MaterialTextView totalLabel;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final TextView totalText;


    @NonNull
    public final View dividerThree;

    /**
     * Many arguments share ConstraintLayout, MaterialTextView, TextView or View types. A swapped
     * argument still compiles but binds the wrong view.
     */
    public OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleLayout, ConstraintLayout rootLayout, ConstraintLayout dividerOne, ConstraintLayout dividerTwo, ConstraintLayout valueLayout, MaterialTextView subtitleText, MaterialTextView titleText, TextView valueText, MaterialTextView totalLabel, TextView totalValue, TextView totalText, View divider, View dividerTwoIcon, View dividerOneIcon, View dividerThreeIcon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.totalLabel = totalLabel;

        this.totalText = totalText;

        this.dividerOne = dividerTwoIcon;
        this.dividerTwo = dividerThreeIcon;
        this.dividerThree = dividerOneIcon;

    }

    public abstract void setSummary(@Nullable OrderDetailsViewModel summary);

}
