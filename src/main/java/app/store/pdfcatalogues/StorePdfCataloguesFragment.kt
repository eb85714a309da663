/*
 * Fragment that pages through a store's PDF catalogues, one PdfViewerFragment per URL, with a top
 * bar, a back button and labels for the current and total page. onAttach reads the URLs from the
 * arguments, the presenter is built lazily from them, and the pager adapter reads the count and
 * URLs through that presenter. PdfPageChangeListener updates the current-page label as pages are
 * selected.
 */
package app.store.pdfcatalogues

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.annotation.Priority
import app.di.component.AppComponent
import presentation.fragment.BaseFragment
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.store.gallery.catalogue.StorePdfCataloguesPresenterImpl

@Priority(R.string.sn_store_gallery_catalogues)
internal class StorePdfCataloguesFragment :
    BaseFragment<StorePdfCataloguesPresenter>(),
    StorePdfCataloguesView {
    /**
     * An absent argument list becomes empty, which gives a pager with no pages and a total of 0.
     */
    private lateinit var storePdfCatalogues: ArrayList<String>
    private lateinit var adapter: PdfCataloguesPagerAdapter

    private val presenter: StorePdfCataloguesPresenter by lazy {
        // touch the presentation component before the presenter is built
        presentationComponent
        // storePdfCatalogues is lateinit, so this requires onAttach to have run.
        StorePdfCataloguesPresenterImpl(this, storePdfCatalogues)
    }

    override val layoutId: Int = R.layout.fragment_store_pdf_catalogues

    override public fun createPresenter(): StorePdfCataloguesPresenter = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storePdfCatalogues = arguments?.getStringArrayList("storePdfCatalogues") ?: ArrayList()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject dependencies from the presentation component
        with(presentationComponent as AppComponent.ActivityComponentImpl) {
            analyticsManager = AppComponent.getAnalyticsManager(appComponent)
            remoteConfigManager = AppComponent.getMallConfig(appComponent)
            appPreferencesManager = appComponent.preferencesManager.get()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.label_store_pdf_catalogue_viewer)
        // The total comes from the argument list's size, while the pager's page count comes from
        // the presenter.
        view.findViewById<TextView>(R.id.textTotalCount)?.text = storePdfCatalogues.size.toString()
        // The label starts at 1 for the first page, and later values come from
        // PdfPageChangeListener.
        view.findViewById<TextView>(R.id.textCurrentIndex)?.text = "1"

        view.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener(BackClickHandler(this))

        // The listener finds the label through this fragment's view, so it updates only while that
        // view exists.
        view.findViewById<ViewPager>(R.id.pagerPdfCatalogues)?.addOnPageChangeListener(PdfPageChangeListener(this))

        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        adapter = PdfCataloguesPagerAdapter(childFragmentManager, presenter)
        view.findViewById<ViewPager>(R.id.pagerPdfCatalogues)?.adapter = adapter
    }



}
