/*
 * Pager adapter that creates one PdfViewerFragment per catalogue and takes the page count and URLs
 * from the presenter. Only the current page's fragment is resumed.
 */
package app.store.pdfcatalogues

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PdfCataloguesPagerAdapter(fragmentManager: FragmentManager, private val presenter: StorePdfCataloguesPresenter): FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = presenter.getPageCount()

    override fun getItem(position: Int): Fragment {
        val pdfUrl = presenter.getCatalogueUrl(position)

        val fragment = PdfViewerFragment()
        val bundle = Bundle()
        // The key must match the one PdfViewerFragment.loadPdf reads back.
        bundle.putString("PdfCataloguesUrl", pdfUrl)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The catalogue URL itself serves as the page title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return presenter.getCatalogueUrl(position)
    }

}
