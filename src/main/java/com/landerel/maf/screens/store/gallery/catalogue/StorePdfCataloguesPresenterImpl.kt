/*
 * Presents a fixed list of PDF catalogue URL strings, handed in with the view through assisted
 * injection, and answers the page count and the URL for each position from that list.
 */
package com.landerel.maf.screens.store.gallery.catalogue

import app.store.pdfcatalogues.StorePdfCataloguesPresenter
import app.store.pdfcatalogues.StorePdfCataloguesView
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.landerel.maf.ui.base.mvp.BasePresenter

class StorePdfCataloguesPresenterImpl @AssistedInject constructor(
    @Assisted view: StorePdfCataloguesView,
    @Assisted private val storePdfCatalogues: ArrayList<String>
) : BasePresenter<StorePdfCataloguesView>(view), StorePdfCataloguesPresenter {

    override fun getPageCount(): Int {
        return storePdfCatalogues.size
    }

    /**
     * Indexes the list directly, so a position outside 0 until getPageCount() throws
     * IndexOutOfBoundsException.
     */
    override fun getCatalogueUrl(position: Int): String {
        return storePdfCatalogues[position]
    }
}
