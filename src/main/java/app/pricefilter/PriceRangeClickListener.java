/*
 * Turns a click on any view it is attached to into a call to the held PriceRangeFragment's
 * submitPriceRange; the clicked view itself is ignored.
 */
package app.pricefilter;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.productsfilter.pricerange.PriceRangeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PriceRangeClickListener implements View.OnClickListener {
    public final PriceRangeFragment fragment;

    public PriceRangeClickListener(PriceRangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PriceRangeFragment fragment = this.fragment;
        // A null fragment fails here, before the submit is attempted.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.submitPriceRange();
    }
}
