/*
 * Keeps the thumbnail image of a video row on the store details page, looked up once when the
 * binding is made; loading the thumbnail is left to the code that holds the binding.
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
 * Binding of R.layout.item_new_store_detail_video, a row of the new store details page.
 */
public class ItemNewStoreDetailVideoBinding extends StoreRowBinding {

    @NonNull
    public final ImageView ivThumbnail;

    public ItemNewStoreDetailVideoBinding(@NonNull View root) {
        super(root);
        // A layout without ivThumbnail yields null here, breaking the field's @NonNull promise.
        this.ivThumbnail = root.findViewById(R.id.ivThumbnail);
    }

    @NonNull
    public static ItemNewStoreDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemNewStoreDetailVideoBinding(inflater.inflate(R.layout.item_new_store_detail_video, parent, attachToParent));
    }
}
