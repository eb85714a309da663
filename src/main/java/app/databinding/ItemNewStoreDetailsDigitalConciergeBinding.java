/*
 * Holds the four views of a row on the store details page: an image, a title, a subtitle and a
 * button, each found by id when the binding is built. It binds no data; callers fill the views and
 * attach the button's click handler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_new_store_details_digital_concierge, a row of the new store details page.
 */
public class ItemNewStoreDetailsDigitalConciergeBinding extends StoreRowBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Button btnSign;

    public ItemNewStoreDetailsDigitalConciergeBinding(@NonNull View root) {
        super(root);
        this.image = root.findViewById(R.id.image);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        // Each lookup casts to its field's type at assignment, so a view of another type under one
        // of these ids throws ClassCastException while the binding is built.
        this.btnSign = root.findViewById(R.id.btnSign);
    }

    @NonNull
    public static ItemNewStoreDetailsDigitalConciergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemNewStoreDetailsDigitalConciergeBinding(inflater.inflate(R.layout.item_new_store_details_digital_concierge, parent, attachToParent));
    }
}
