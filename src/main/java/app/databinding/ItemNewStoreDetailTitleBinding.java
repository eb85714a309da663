/*
 * Holds the title label of a heading row on the store details page, found by id once. inflate
 * creates the view from its layout and wraps it; setting the text is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_new_store_detail_title, a row of the new store details page.
 */
public class ItemNewStoreDetailTitleBinding extends StoreRowBinding {

    @NonNull
    public final TextView title;

    public ItemNewStoreDetailTitleBinding(@NonNull View root) {
        super(root);
        // A layout without the title id would leave this @NonNull field null.
        this.title = root.findViewById(R.id.title);
    }

    @NonNull
    public static ItemNewStoreDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemNewStoreDetailTitleBinding(inflater.inflate(R.layout.item_new_store_detail_title, parent, attachToParent));
    }
}
