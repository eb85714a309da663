/*
 * Catalogue presenter contract with the page count and a non-null URL by position.
 */
package app.store.pdfcatalogues

import app.holder.consumer.PresenterContract

interface StorePdfCataloguesPresenter : PresenterContract {
    fun getPageCount(): Int

    fun getCatalogueUrl(position: Int): String
}
