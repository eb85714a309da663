/*
 * Wraps the inflated direction row, finding its navigation button and image button by id once in
 * the constructor; the inert StoreRowBinding base binds nothing, so callers set listeners on the
 * two fields themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.store_direction_cell, a row of the new store details page.
 */
public class StoreDirectionCellBinding extends StoreRowBinding {

    @NonNull
    public final Button buttonNavigation;
    @NonNull
    public final ImageButton imageButton;

    public StoreDirectionCellBinding(@NonNull View root) {
        super(root);
        this.buttonNavigation = root.findViewById(R.id.buttonNavigation);
        this.imageButton = root.findViewById(R.id.imageButton);
    }

    @NonNull
    public static StoreDirectionCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, inflate returns the parent, so the ids
        // are then searched across the parent's whole view tree.
        return new StoreDirectionCellBinding(inflater.inflate(R.layout.store_direction_cell, parent, attachToParent));
    }
}
