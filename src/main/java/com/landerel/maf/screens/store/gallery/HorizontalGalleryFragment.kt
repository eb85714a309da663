/*
 * Shows a swipeable horizontal gallery of image URLs, with a "current / total" counter and left
 * and right arrow buttons. onCreate builds the fragment's dependencies from the activity component
 * and gives the presenter the URL list from the arguments. onViewCreated then sets up a
 * RecyclerView that snaps page by page; the snap listener keeps the counter in step as the user
 * swipes. When no list is present, the fragment finishes instead of wiring the controls.
 * newInstance stores the list and an optional starting index under the keys that are read back
 * later.
 */
package com.landerel.maf.screens.store.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponent
import app.store.detail.gallery.HorizontalGalleryPresenter
import app.store.detail.gallery.HorizontalGalleryPresenterImpl
import app.ui.util.attachSnapHelper
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpFragment
import i.a0.a.g.f.widget.OnSnapPositionChangeListener
import i.a0.a.g.f.widget.SnapHelperCallbacks
import java.util.Objects
import app.store.detail.gallery.GalleryAdapter

class HorizontalGalleryFragment : BaseMvpFragment<HorizontalGalleryView, HorizontalGalleryPresenter>(), HorizontalGalleryView, OnSnapPositionChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken straight from the presentation component.
        val appComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        Objects.requireNonNull(appComponent.activityPresenter)
        injectedPresenter = HorizontalGalleryPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(appComponent.appComponent)
        ecommerceAnalyticsManager = appComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(appComponent.appComponent)
        super.onCreate(savedInstanceState)

        // A missing argument leaves images null, which makes initViews finish the fragment.
        presenter.images = getParamsSafe("KEY_MENU_ITEMS") as ArrayList<String>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LayoutInflater.from(fragmentContext).inflate(R.layout.fragment_horizontal_gallery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        preloadImages()
    }

    override val firebaseScreenName: Int?
        get() = R.string.sn_store_gallery

    /**
     * Both fields are assigned only inside initViews, when images is non-null and recyclerMenu is
     * found; the arrow listeners read layoutManager afterwards.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var snapHelper: PagerSnapHelper

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.gallery)
        presenter.images?.let {
            snapHelper = PagerSnapHelper()

            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.let {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                it.layoutManager = layoutManager
            }
            // The fragment is registered as the snap listener, so onSnapPositionChange receives
            // each settled page and updates the counter.
            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.attachSnapHelper(snapHelper, SnapHelperCallbacks.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, this)
            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.adapter = GalleryAdapter(it)
            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.adapter?.notifyDataSetChanged()

            view?.findViewById<TextView>(R.id.textTotalCount)?.text = it.size.toString()

            (getParamsSafe("KEY_FIRST_INDEX") as Int?)?.let { index ->
                view?.findViewById<TextView>(R.id.textCurrentIndex)?.text = (index + 1).toString()
                // The starting index is zero-based. For example, a firstIndex of 2 sets the label
                // to "3" and jumps straight to the third image. With no index, the label reads "1"
                // and the list stays at position 0.
                view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.scrollToPosition(index)
            } ?: run {
                view?.findViewById<TextView>(R.id.textCurrentIndex)?.text = "1"
            }

        } ?: run {
            // Returning here skips wiring the back and arrow buttons for a gallery that has
            // nothing to show.
            finish()
            return
        }

        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        view?.findViewById<ImageView>(R.id.imageLeft)?.setOnClickListener {
            // Steps back from the first visible page, clamped at 0. For example, if page 0 is
            // visible, -1 becomes 0.
            var prevPosition = layoutManager.findFirstVisibleItemPosition() - 1
            if (prevPosition < 0) {
                prevPosition = 0
            }
            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.smoothScrollToPosition(prevPosition)
        }

        view?.findViewById<ImageView>(R.id.imageRight)?.setOnClickListener {

            // Steps forward, clamped to the last index. For example, with 5 images and page 4
            // visible, 5 becomes 4.
            var prevPosition = layoutManager.findFirstVisibleItemPosition() + 1
            view?.findViewById<RecyclerView>(R.id.recyclerMenu)?.let { recyclerView ->
                if (prevPosition > presenter.images!!.size - 1) {
                    prevPosition = presenter.images!!.size - 1
                }
                recyclerView.smoothScrollToPosition(prevPosition)
            }
        }
    }

    override fun onSnapPositionChange(position: Int) {
        // Positions are zero-based, so position 0 displays "1".
        view?.findViewById<TextView>(R.id.textCurrentIndex)?.text = (position + 1).toString()
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled once the fragment has finished itself.
        finish()
        return true
    }

    private fun preloadImages() {
        // Each URL is loaded into the image loader's cache ahead of time, so swiping shows images
        // without waiting. When images is null, nothing is loaded.
        presenter.images?.forEach { url ->
            fragmentContext.getImageLoader()
                    .load(url)
                    .preload()
        }

    }

    companion object {
        fun newInstance(items: ArrayList<String>, firstIndex: Int?): HorizontalGalleryFragment = HorizontalGalleryFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("KEY_MENU_ITEMS", items)
                // The index is only stored when it is non-null, so its absence later reads back as
                // null and the counter defaults to 1.
                firstIndex?.let { putInt("KEY_FIRST_INDEX", it) }
            }
        }
    }
}
