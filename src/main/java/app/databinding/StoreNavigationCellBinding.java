/*
 * Binds the inflated navigation row's title text and button, both looked up by id once at
 * construction; the StoreRowBinding base has no variables, so callers fill the title and attach
 * the click handler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.store_navigation_cell, a row of the new store details page.
 */
public class StoreNavigationCellBinding extends StoreRowBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final Button btn;

    public StoreNavigationCellBinding(@NonNull View root) {
        super(root);
        // Both ids must exist in the root's tree with these view types; findViewById returns null
        // for an absent id.
        this.title = root.findViewById(R.id.title);
        this.btn = root.findViewById(R.id.btn);
    }

    @NonNull
    public static StoreNavigationCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new StoreNavigationCellBinding(inflater.inflate(R.layout.store_navigation_cell, parent, attachToParent));
    }
}
