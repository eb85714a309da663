/*
 * Binds the inflated opening-status row: a title and a subtitle text view plus one button, each
 * found by id when the binding is built. The StoreRowBinding base binds no variables, so callers
 * write both texts and handle the button.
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
 * Binding of R.layout.store_openeing_status_cell, a row of the new store details page.
 */
public class StoreOpeneingStatusCellBinding extends StoreRowBinding {

    @NonNull
    public final TextView storeStatusTitleTv;
    @NonNull
    public final TextView storeStatusSubtitleTv;
    @NonNull
    public final Button btn;

    public StoreOpeneingStatusCellBinding(@NonNull View root) {
        super(root);
        this.storeStatusTitleTv = root.findViewById(R.id.storeStatusTitleTv);
        this.storeStatusSubtitleTv = root.findViewById(R.id.storeStatusSubtitleTv);
        this.btn = root.findViewById(R.id.btn);
    }

    @NonNull
    public static StoreOpeneingStatusCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, inflate returns the parent, which then
        // becomes the root searched for the three ids.
        return new StoreOpeneingStatusCellBinding(inflater.inflate(R.layout.store_openeing_status_cell, parent, attachToParent));
    }
}
