/*
 * Shows one product tile. setProduct stores the product and pushes its title and image into views
 * found once at construction, and getProduct returns the last product stored. The product field is
 * public, so it can also be assigned directly; only setProduct keeps the field and the views in
 * step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;
import com.bumptech.glide.Glide;
import com.landerel.maf.data.usecases.stores.Product;

/**
 * Binding of R.layout.item_entertaiment_image, one experience of a store (its image and title).
 */
public class ItemEntertaimentImageBinding extends StoreRowBinding {

    @Nullable
    public Product product;
    @NonNull
    public final View container;
    @NonNull
    public final ImageView imageProduct;
    @NonNull
    public final TextView textProductTitle;

    public ItemEntertaimentImageBinding(@NonNull View root) {
        super(root);
        this.container = root.findViewById(R.id.container);
        this.imageProduct = root.findViewById(R.id.imageProduct);
        this.textProductTitle = root.findViewById(R.id.textProductTitle);
    }

    @Nullable
    public Product getProduct() {
        return product;
    }

    public void setProduct(@Nullable Product product) {
        this.product = product;
        // A null product clears the title instead of leaving the text of whatever was shown
        // before, which matters when a reused view is bound again.
        textProductTitle.setText(product == null ? null : product.getTitle());
        // An image is loaded only when both the product and its image are non-null; every other
        // case falls to the else branch.
        if (product != null && product.getImage() != null) {
            Glide.with(imageProduct).load(product.getImage()).into(imageProduct);
        } else {
            // Clearing first cancels any Glide request still pending for this view from an earlier
            // bind, so a late result cannot land on a tile that now has no image. The drawable is
            // then emptied so the old picture does not stay visible.
            Glide.with(imageProduct).clear(imageProduct);
            imageProduct.setImageDrawable(null);
        }
    }

    @NonNull
    public static ItemEntertaimentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemEntertaimentImageBinding(inflater.inflate(R.layout.item_entertaiment_image, parent, attachToParent));
    }
}
