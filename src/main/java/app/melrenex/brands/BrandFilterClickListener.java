/*
 * Applies the chosen brand filters when the view is tapped, by calling back into the brand-filter
 * fragment that owns the view.
 */
package app.melrenex.brands;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.melrenex.brandfilter.ProductFilterBrandsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BrandFilterClickListener implements View.OnClickListener {

    public final ProductFilterBrandsFragment fragment;

    public BrandFilterClickListener(ProductFilterBrandsFragment productFilterBrandsFragment) {
        this.fragment = productFilterBrandsFragment;
    }

    @Override
    public final void onClick(View view) {
        ProductFilterBrandsFragment fragment = this.fragment;
        // A null fragment throws here, so applySelectedFilters is never reached with one.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment applies whatever selection it holds at the moment of the tap.
        fragment.applySelectedFilters();
    }
}
