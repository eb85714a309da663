/*
 * Screen that lists announcements. It builds its presenter lazily from the activity component and
 * fills the base fragment's dependencies before creation. When the view is created it finds its
 * views, shows a loading animation, starts loading and attaches an adapter that reads straight
 * from the presenter. An optional announcement id from the arguments picks a row to scroll to. The
 * presenter calls back through the view methods to toggle progress, open a link in the parent's
 * web view or follow a deep link.
 */
package app.announcements.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.annotation.Priority
import app.navigation.Navigator as ContentListener
import app.data.announcements.AnnouncementRepository
import app.di.component.AppComponent
import app.home.NavigationRouter
import app.ui.util.setGifImage
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.announcements.Announcement
import com.landerel.maf.screens.announcements.AnnouncementsListPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BaseFragment

@Priority(R.string.sn_announcements_list)
class AnnouncementsFragment : BaseFragment<AnnouncementsPresenter>(), AnnouncementsView {

    private var navigator: NavigationRouter? = null
    private var contentListener: ContentListener? = null

    lateinit var adapter: AnnouncementsAdapter
    lateinit var progressAnnouncements: ImageView
    lateinit var textTitle: TextView
    lateinit var imageTopBarBack: ImageButton
    lateinit var announcementsRecycleView: BaseRecyclerView

    /**
     * Built on first use. The cast needs the component to be that implementation, or it throws
     * ClassCastException.
     */
    val presenter: AnnouncementsPresenter by lazy {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        AnnouncementsListPresenterImpl(this, component.announcementRepositoryFactory.get() as AnnouncementRepository, component.appComponent.schedulersProvider.get())
    }

    override fun createPresenter() = presenter

    private var announcementId: String? = null

    companion object {
        private const val KEY_ANNOUNCEMENT_ID: String = "KEY_ANNOUNCEMENT_ID"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = activity as? NavigationRouter
        // The web-view host is looked up on the parent fragment, then on the grandparent. If
        // neither implements it, opening an announcement does nothing.
        contentListener = (parentFragment as? ContentListener) ?: (parentFragment?.parentFragment as? ContentListener)
    }


    override val layoutId: Int
        get() = R.layout.fragment_announcements_list


    override fun onCreate(savedInstanceState: Bundle?) {
        injectProperties()
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(KEY_ANNOUNCEMENT_ID)?.let { id ->
                announcementId = id
            }
        }

    }

    // Fills the base fragment's dependencies before it is created
    private fun injectProperties() {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        appPreferencesManager = component.appComponent.preferencesManager.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireViewById throws if an id is absent from the inflated layout, so all four ids must
        // exist in that layout.
        progressAnnouncements = view.requireViewById(R.id.progressAnnouncements)
        textTitle = view.requireViewById(R.id.textTitle)
        imageTopBarBack = view.requireViewById(R.id.imageTopBarBack)
        announcementsRecycleView = view.requireViewById(R.id.announcementsRecycleView)


        setGifImage(progressAnnouncements, R.raw.mafgif)

        textTitle.text = getString(R.string.title_general_announcement)
        // Loading starts before the adapter is attached, so the adapter's first count and the
        // scroll lookup see whatever the presenter holds at that moment.
        presenter.loadAnnouncements()

        imageTopBarBack.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        initAdapter()
    }

    override fun initAdapter() {
        adapter = AnnouncementsAdapter(presenter)
        announcementsRecycleView.adapter = adapter
        adapter.notifyDataSetChanged()
        announcementId?.let { scrollToSelectedAnnouncement(it) }
    }

    private fun scrollToSelectedAnnouncement(announcementId: String) {

        // Finds the row by id in the presenter's current list; indexOfFirst gives -1 when no id
        // matches.
        val index = presenter.getAnnouncements().indexOfFirst {
            it.id == announcementId
        }
        announcementsRecycleView.scrollToPosition(index)
    }

    override fun openAnnouncement(announcement: Announcement) {
        val link = announcement.link
        // An announcement without a link opens nothing. A missing title falls back to the link
        // text as the page title.
        if (link != null) {
            contentListener?.showWebView(link,
                    announcement.title ?: link,
                    getString(R.string.sn_announcements_list))
        }
    }

    override fun showProgress() {
        progressAnnouncements.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressAnnouncements.visibility = View.GONE
    }

    override fun navigateToDeepLink(deepLink: String?) {
        deepLink?.let { navigator?.navigateToDeepLink(it, "") }
    }
}
