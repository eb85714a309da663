/*
 * Opens an offer from the store's offers item through the adapter's navigation listener. The
 * listener always receives the first offer (offers[0]) with index 0, whichever offer view was
 * clicked.
 */
package app.store.detail2;

import android.view.View;

import com.landerel.maf.data.usecases.home.Offer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {
    public final NewStoreDetailAdapter adapter;
    public final NewStoreDetailAdapter.OffersItem offersItem;

    public OfferClickListener(NewStoreDetailAdapter newStoreDetailAdapter, NewStoreDetailAdapter.OffersItem offersItem) {
        this.adapter = newStoreDetailAdapter;
        this.offersItem = offersItem;
    }

    @Override
    public final void onClick(View view) {
        NewStoreDetailAdapter newStoreDetailAdapter = this.adapter;
        NewStoreDetailAdapter.OffersItem offersItem = this.offersItem;
        Intrinsics.checkNotNullParameter(newStoreDetailAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offersItem, "$offersItem");
        NewStoreDetailAdapter.NavigationListener navigationListener = newStoreDetailAdapter.listener;
        if (navigationListener != null) {
            ArrayList<Offer> offers = offersItem.storeProperties.getOffers();
            // A null offers list fails here. An empty list makes get(0) below throw
            // IndexOutOfBoundsException, so the item must carry at least one offer.
            Intrinsics.checkNotNull(offers);
            Offer offer = offers.get(0);
            Intrinsics.checkNotNullExpressionValue(offer, "offersItem.storeExtendedProperties.offers !![0]");
            // Index 0 matches the element taken above, so the offer and the position reported to
            // the listener agree.
            navigationListener.offerItemClick(offer, 0);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }
}
