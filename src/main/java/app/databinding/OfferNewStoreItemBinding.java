/*
 * Holds the views of an offer row and the offer last shown in it. setOffer keeps the offer in the
 * public field and writes its title into offerName. offerTitle and btnSign are only looked up
 * here, and the caller fills or wires them.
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
import com.landerel.maf.data.usecases.home.Offer;

/**
 * Binding of R.layout.offer_new_store_item, the store's offer row of the new store details page.
 */
public class OfferNewStoreItemBinding extends StoreRowBinding {

    @Nullable
    public Offer offer;
    @NonNull
    public final TextView offerName;
    @NonNull
    public final TextView offerTitle;
    @NonNull
    public final Button btnSign;

    public OfferNewStoreItemBinding(@NonNull View root) {
        super(root);
        this.offerName = root.findViewById(R.id.offerName);
        this.offerTitle = root.findViewById(R.id.offerTitle);
        this.btnSign = root.findViewById(R.id.btnSign);
    }

    /** Shows the offer's title; its subtitle goes in offerTitle. */
    public void setOffer(@Nullable Offer offer) {
        // Later reads of the public field see this stored offer. Assigning the field directly,
        // instead of calling this method, leaves offerName unchanged.
        this.offer = offer;
        // A null offer clears offerName, so a reused row shows no stale title.
        offerName.setText(offer == null ? null : offer.getTitle());
    }

    @NonNull
    public static OfferNewStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new OfferNewStoreItemBinding(inflater.inflate(R.layout.offer_new_store_item, parent, attachToParent));
    }
}
