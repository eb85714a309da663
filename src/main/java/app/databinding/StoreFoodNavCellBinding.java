/*
 * Holds the one button of the inflated food navigation row, looked up by id a single time when the
 * binding is built; the StoreRowBinding base accepts no variables and binds nothing, so callers
 * set the button's text and click handling directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.store_food_nav_cell, a row of the new store details page.
 */
public class StoreFoodNavCellBinding extends StoreRowBinding {

    @NonNull
    public final Button button;

    public StoreFoodNavCellBinding(@NonNull View root) {
        super(root);
        this.button = root.findViewById(R.id.button);
    }

    @NonNull
    public static StoreFoodNavCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new StoreFoodNavCellBinding(inflater.inflate(R.layout.store_food_nav_cell, parent, attachToParent));
    }
}
