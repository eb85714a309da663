/*
 * Wraps a store detail view. The constructor looks up each header view, the search input, the list
 * and the progress bar by id once. inflate builds the view from fragment_new_store_detail and
 * wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.fragment_new_store_detail: the header (back, store name, call, favourite) over the list of
 * the store's rows.
 */
public class FragmentNewStoreDetailBinding extends StoreRowBinding {

    @NonNull
    public final ImageButton buttonGoBack;
    @NonNull
    public final TextView textStoreName;
    @NonNull
    public final Button buttonCall;
    @NonNull
    public final ImageView imageFavorite;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progress;

    /**
     * The fields are non-null only if the given root contains these ids. findViewById returns null
     * for a missing id, whatever the annotations say.
     */
    public FragmentNewStoreDetailBinding(@NonNull View root) {
        super(root);
        this.buttonGoBack = root.findViewById(R.id.buttonGoBack);
        this.textStoreName = root.findViewById(R.id.textStoreName);
        this.buttonCall = root.findViewById(R.id.buttonCall);
        this.imageFavorite = root.findViewById(R.id.imageFavorite);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // This field's id is progressNewStoreDetails, not an id named like the field.
        this.progress = root.findViewById(R.id.progressNewStoreDetails);
    }

    /**
     * attachToParent is passed straight through. With true, LayoutInflater returns the parent, so
     * the parent becomes the wrapped root and the lookups search the whole parent.
     */
    @NonNull
    public static FragmentNewStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentNewStoreDetailBinding(inflater.inflate(R.layout.fragment_new_store_detail, parent, attachToParent));
    }
}
