/*
 * Forwards a tap on any view to the adapter's onPdfClicked callback, ignoring which view was
 * tapped.
 */
package app.eventdetails

import android.view.View

class PdfClickListener(private val adapter: EventDetailsAdapter, private val pdfItem: EventDetailsAdapter.PDFItem) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onPdfClicked(pdfItem)
    }
}
