/*
 * Binds the inflated parking row's title, subtitle and button, finding each by id once in the
 * constructor; StoreRowBinding leaves the binding without variables, so callers fill the texts and
 * set the button's listener.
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
 * Binding of R.layout.store_parking_cell, a row of the new store details page.
 */
public class StoreParkingCellBinding extends StoreRowBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Button button;

    /**
     * The root's tree must contain all three ids with matching view types, or the lookup yields
     * null or the assignment throws ClassCastException.
     */
    public StoreParkingCellBinding(@NonNull View root) {
        super(root);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.button = root.findViewById(R.id.button);
    }

    @NonNull
    public static StoreParkingCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new StoreParkingCellBinding(inflater.inflate(R.layout.store_parking_cell, parent, attachToParent));
    }
}
