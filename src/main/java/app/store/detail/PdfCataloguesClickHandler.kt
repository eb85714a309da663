/*
 * Bound to one catalogue item when constructed, it ignores the tapped View and forwards that
 * item's PdfCatalogues value to the listener on every tap.
 */
package app.store.detail

import android.view.View

class PdfCataloguesClickHandler(private val controller : StoreDetailAdapter,private val catalogue : StoreDetailAdapter.PdfCataloguesItem) : (View) -> Unit {
    override fun invoke(view : View) {
        controller.listener.onPdfCataloguesClicked(catalogue.PdfCatalogues)
    }
}
