package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belongi.citycenter.R;

/**
 * Binding of R.layout.item_store_detail_description, the description row of the new store details page; its
 * "read more" link is the base's readMoreText.
 */
public class ItemStoreDetailDescriptionBinding extends DescriptionBindingBase {

    @NonNull
    public final TextView textReadMore;

    public ItemStoreDetailDescriptionBinding(@NonNull View root) {
        super(root, root.findViewById(R.id.textDescription), root.findViewById(R.id.textReadMore));
        this.textReadMore = readMoreText;
    }

    @NonNull
    public static ItemStoreDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ItemStoreDetailDescriptionBinding(inflater.inflate(R.layout.item_store_detail_description, parent, attachToParent));
    }
}
