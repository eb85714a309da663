/*
 * Fragment that lists one store's gallery images and has a title bar, a back button and a button
 * to find the store on the map. onAttach reads the store, title and image paths from the
 * arguments. The presenter is built lazily from those paths, so onAttach must run before the first
 * createPresenter call. onViewCreated then wires the click handlers and the adapter, and the
 * handlers reach back into this fragment for its store, navigator and presenter.
 */
package app.store.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.annotation.Priority
import app.di.component.AppComponent
import presentation.fragment.BaseFragment
import app.navigation.Navigator
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import app.ui.util.toArrayList
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.store.gallery.images.StoreGalleryImagesPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView

@Priority(R.string.sn_store_gallery_images)
internal class StoreGalleryImagesFragment :
    BaseFragment<StoreGalleryImagesPresenter>(),
    StoreGalleryImagesView {

    /**
     * Set in onAttach by casting the parent fragment, so this fragment must sit inside a parent
     * that implements Navigator, or that cast throws.
     */
    lateinit var navigationInterface: Navigator
    /**
     * Read by NavigateToStoreClickHandler; null when the arguments carry no store.
     */
    var store: Store? = null
    private var title: String? = null
    lateinit var adapter: GalleryImageAdapter
    /**
     * One entry per gallery item, and a missing path becomes an empty string so positions stay
     * aligned: paths a, null, b give [a, "", b].
     */
    private lateinit var storeImages: ArrayList<String>

    private val presenter: StoreGalleryImagesPresenter by lazy {
        // touch the presentation component before the presenter is built
        presentationComponent
        // storeImages is lateinit, so building the presenter before onAttach throws.
        StoreGalleryImagesPresenterImpl(this, storeImages)
    }

    override val layoutId: Int = R.layout.fragment_store_gallery_images

    override fun createPresenter(): StoreGalleryImagesPresenter = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationInterface = parentFragment as Navigator
        store = arguments?.getParcelable("store")
        title = arguments?.getString("title")
        // With no store or no gallery the list is empty, and the adapter shows no rows.
        storeImages = store?.storeGallery
                ?.map { it.imagePath.orEmpty() }
                ?.toArrayList() ?: ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // inject dependencies from the presentation component
        with(presentationComponent as AppComponent.ActivityComponentImpl) {
            analyticsManager = AppComponent.getAnalyticsManager(appComponent)
            remoteConfigManager = AppComponent.getMallConfig(appComponent)
            appPreferencesManager = appComponent.preferencesManager.get()
        }
        // The manager fields are assigned first, so they are already set when the base onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.text = title
        // The navigate button's visibility follows the navigation flag from remoteConfigManager.
        view.findViewById<MaterialButton>(R.id.buttonNavigateToStore)?.setVisibleOrGone(remoteConfigManager.isNavigationEnabled())

        view.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener(GalleryBackClickHandler(this))
        view.findViewById<MaterialButton>(R.id.buttonNavigateToStore)?.setOnSafeClickListener(NavigateToStoreClickHandler(this))

        // createPresenter returns the same lazy instance each time, so the adapter and the click
        // action share one presenter.
        adapter = GalleryImageAdapter(createPresenter())

        view.findViewById<BaseRecyclerView>(R.id.recyclerStoreImages)?.setAdapter(adapter)

        adapter.let {
            it.notifyDataSetChanged()
            // A clicked row's position goes to GalleryImageClickAction, which resolves it to a
            // path through the presenter.
            it.setOnItemClickListener(GalleryImageClickAction(this))
        }
    }

}
