/*
 * Wraps an inflated image row of the store details page and keeps its single image view, found by
 * id at construction; loading a picture into it is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_new_store_detail_image, a row of the new store details page.
 */
public class ItemNewStoreDetailImageBinding extends StoreRowBinding {

    @NonNull
    public final ImageView ivImage;

    public ItemNewStoreDetailImageBinding(@NonNull View root) {
        super(root);
        // If the layout lacks ivImage, the lookup returns null despite the field's @NonNull mark.
        this.ivImage = root.findViewById(R.id.ivImage);
    }

    @NonNull
    public static ItemNewStoreDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemNewStoreDetailImageBinding(inflater.inflate(R.layout.item_new_store_detail_image, parent, attachToParent));
    }
}
