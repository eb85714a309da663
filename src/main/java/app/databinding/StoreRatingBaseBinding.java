package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the store rating binding (StoreRatingBinding), whose views are all found by id and none bound: it keeps none
 * of them.
 */
public abstract class StoreRatingBaseBinding extends ViewDataBinding {

    protected StoreRatingBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout3,
            RatingBar ratingBar, TextView textView, ImageView textView10, TextView textView2, TextView textView9,
            TextView tvAvarageCost, TextView tvCuisine, TextView tvNumberOfVotes, TextView tvRatingNumber, View view4) {
        super(bindingComponent, root, localFieldCount);
    }
}
