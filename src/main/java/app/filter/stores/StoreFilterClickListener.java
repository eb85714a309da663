/*
 * Click handler that calls navigateBack on the ProductFilterStoresFragment it was built with; the
 * clicked view passed to onClick is never read by this listener.
 */
package app.filter.stores;

import android.view.View;

import com.dranotix.malls.features.calnedex.presentation.melrenex.storefilter.ProductFilterStoresFragment;

public final class StoreFilterClickListener implements View.OnClickListener {
   public final ProductFilterStoresFragment fragment;

   public StoreFilterClickListener(ProductFilterStoresFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.navigateBack();
   }
}
