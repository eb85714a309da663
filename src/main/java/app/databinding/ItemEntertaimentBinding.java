/*
 * Holds direct references to the title label and the nested list of this row. They are found once
 * by id, so whoever fills the row need not search the view tree again. inflate builds the view
 * from its layout and wraps it in one step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_entertaiment, a row of the new store details page.
 */
public class ItemEntertaimentBinding extends StoreRowBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView recyclerView;

    public ItemEntertaimentBinding(@NonNull View root) {
        super(root);
        // findViewById returns null for an id the layout lacks, so these @NonNull fields hold only
        // while the layout keeps both ids.
        this.title = root.findViewById(R.id.title);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    @NonNull
    public static ItemEntertaimentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemEntertaimentBinding(inflater.inflate(R.layout.item_entertaiment, parent, attachToParent));
    }
}
