/*
 * Back button handler for the catalogue top bar that forwards the tap to the host activity's back
 * press.
 */
package app.store.pdfcatalogues

import android.view.View

internal class BackClickHandler(
    private val fragment: StorePdfCataloguesFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}
