/*
 * Keeps the catalogue screen's current-page label in step with the pager. Only page selection is
 * handled, and scroll events are ignored.
 */
package app.store.pdfcatalogues

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R

internal class PdfPageChangeListener(private val fragment: StorePdfCataloguesFragment): ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageSelected(position: Int) {
        // Pager positions start at zero and the label starts at one, so position 0 shows 1.
        fragment.view?.findViewById<TextView>(R.id.textCurrentIndex)?.text = (position + 1).toString()
    }
}
