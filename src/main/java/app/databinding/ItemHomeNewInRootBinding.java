/*
 * Keeps references to the views of a product strip row: a title, a label, the product list and the
 * shop-all button. Each is looked up once from the inflated layout. No data is bound here; the
 * caller fills the texts, feeds the list and attaches the button's listener.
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
import com.dranotix.malls.features.calnedex.presentation.newin.view.NewInConstraint;

/**
 * Binding of R.layout.item_home_new_in_root: a titled strip of products and its "shop all" button.
 */
public class ItemHomeNewInRootBinding extends StoreRowBinding {

    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final NewInConstraint recyclerView;
    @NonNull
    public final Button buttonShopNewProducts;

    public ItemHomeNewInRootBinding(@NonNull View root) {
        super(root);
        this.titleTv = root.findViewById(R.id.titleTv);
        this.textLabel = root.findViewById(R.id.textLabel);
        // The generic lookup casts to NewInConstraint at this assignment, so the layout's
        // recyclerProducts view must be of that type or construction throws ClassCastException.
        this.recyclerView = root.findViewById(R.id.recyclerProducts);
        this.buttonShopNewProducts = root.findViewById(R.id.buttonShopNewProducts);
    }

    @NonNull
    public static ItemHomeNewInRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemHomeNewInRootBinding(inflater.inflate(R.layout.item_home_new_in_root, parent, attachToParent));
    }
}
