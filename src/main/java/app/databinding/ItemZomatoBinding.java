/*
 * Collects the five views of a rating row: a rating bar, the rating and vote-count labels, the
 * cuisines label and the average cost label. Each is found by id when the binding is made. It
 * binds no data; whoever holds the binding sets the rating and the texts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_zomato, a row of the new store details page.
 */
public class ItemZomatoBinding extends StoreRowBinding {

    @NonNull
    public final RatingBar averageRatingBar;
    @NonNull
    public final TextView avgCostForTowTxtView;
    @NonNull
    public final TextView cuisinesTxtView;
    @NonNull
    public final TextView averageRatingTxtView;
    @NonNull
    public final TextView numberOfVotesTextView;

    public ItemZomatoBinding(@NonNull View root) {
        super(root);
        this.averageRatingBar = root.findViewById(R.id.averageRatingBar);
        this.avgCostForTowTxtView = root.findViewById(R.id.avgCostForTowTxtView);
        this.cuisinesTxtView = root.findViewById(R.id.cuisinesTxtView);
        this.averageRatingTxtView = root.findViewById(R.id.averageRatingTxtView);
        // Lookups run only in the constructor, so the fields point at the same views for the life
        // of the binding; an id renamed in the layout leaves the matching field null.
        this.numberOfVotesTextView = root.findViewById(R.id.numberOfVotesTextView);
    }

    @NonNull
    public static ItemZomatoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemZomatoBinding(inflater.inflate(R.layout.item_zomato, parent, attachToParent));
    }
}
