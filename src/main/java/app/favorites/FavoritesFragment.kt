/*
 * Hosts the favorites screen, forwarding item actions to its presenter and applying the
 * FavoritesView calls to its layouts. onViewCreated starts loading; the view methods toggle
 * progress, error and empty layouts, build either a single tab fragment or a tabbed pager, and
 * route opens through the NavigationRouter host. Refreshed lists reach child pages through two
 * observables: favoritesObservable feeds the single tab fragment, and the pager adapter's
 * observable feeds pager pages. Clicks and removals arriving through FavoriteItemListener go to
 * the presenter, and each removal is also tracked in analytics.
 */
package app.favorites

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.annotation.Priority
import app.databinding.BaseShopOnlineBinding
import app.di.component.AppComponent
import presentation.fragment.BindingFragment
import app.home.NavigationRouter
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.FavoriteType
import com.landerel.maf.data.usecases.home.Event
import com.landerel.maf.data.usecases.home.Offer
import com.landerel.maf.data.usecases.stores.Store
import com.landerel.maf.screens.favorites.FavoritesPagerAdapter
import com.landerel.maf.screens.favorites.FavoritesPresenterImpl
import kotlinx.android.synthetic.main.fragment_favorites.*

@Priority(R.string.sn_favorites)
internal class FavoritesFragment : BindingFragment<FavoritesPresenter>(), FavoritesView, FavoriteItemListener {

    override val layoutId: Int = R.layout.fragment_favorites

    // Built on first access of presenter, which requires presentationComponent to be the activity
    // component implementation; createPresenter and every callback share this one instance.
    private val presenterLazy = lazy {
        val component = presentationComponent as AppComponent.ActivityComponentImpl
        FavoritesPresenterImpl(this, component.favoriteRepository)
    }
    private var navigator: NavigationRouter? = null
    private var pagerAdapter: FavoritesPagerAdapter? = null
    // Feeds the single tab fragment added by showFavorites; its observers are removed in showError
    // and onDetach.
    private val favoritesObservable = ChangeNotifyingObservable()

    companion object {
        const val TAB_INDEX = 0
    }

    val presenter: FavoritesPresenter
        get() = presenterLazy.value

    override fun createPresenter() = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement NavigationRouter, and the open methods then
        // do nothing.
        navigator = context as? NavigationRouter
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
        // Removing observers keeps both observables from holding child pages after this fragment
        // leaves its activity.
        pagerAdapter?.favoritesObservable?.deleteObservers()
        favoritesObservable.deleteObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (presentationComponent as AppComponent.ActivityComponentImpl).inject(this)
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
        }
        // The home action triggers back navigation, but the base result is still returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let { setupToolbar(it, getString(R.string.favorites_title), true) }
        // Loading starts only after the view and toolbar are set up, since the view methods write
        // to these views.
        presenter.loadFavorites()
    }

    override fun showProgress() {
        (binding as BaseShopOnlineBinding).setVisible(true)
    }

    override fun hideTabs() {
        groupTabs?.visibility = GONE
        // Observers are cleared before the adapter is dropped, and the pager is given a null
        // adapter so it no longer shows the old tabs.
        pagerAdapter?.favoritesObservable?.deleteObservers()
        pagerAdapter = null
        viewPagerTypes?.adapter = pagerAdapter
    }

    override fun hideProgress() {
        (binding as BaseShopOnlineBinding).setVisible(false)
    }

    override fun showError() {
        layoutFavoritesContainer?.visibility = GONE
        // childFragmentManager is read only while the fragment is added, since it throws when the
        // fragment is not attached.
        val tabFragment = if (isAdded) childFragmentManager.findFragmentByTag("favorites") else null
        if (tabFragment != null) {
            childFragmentManager.beginTransaction().remove(tabFragment).commit()
        }
        // The removed tab fragment must no longer receive list updates.
        favoritesObservable.deleteObservers()
    }

    // Does nothing; the empty layout is shown only by showEmptyState.
    override fun showEmpty() {}

    override fun showEmptyState() {
        layoutEmptyState?.visibility = VISIBLE
    }

    override fun onItemRemove(type: FavoriteType?, item: Any) {
        presenter.onItemRemove(type, item)
        analyticsManager.trackEvent("favorite", getString(R.string.sn_favorites), getString(R.string.action_remove_favorite_item))
    }

    override fun onItemClick(item: Any) {
        presenter.onItemClick(item)
    }

    override fun showFavorites(type: FavoriteType?, favoritesList: List<Any>) {
        val container = layoutFavoritesContainer
        container?.visibility = VISIBLE
        if (container != null) {
            val manager = childFragmentManager
            if (manager != null) {
                // The first call creates and adds the tab fragment; later calls, finding it by the
                // same tag, push the new list through the observable instead.
                if (manager.findFragmentByTag("favorites") == null) {
                    val tabFragment = FavoritesTabFragment()
                    type?.let {
                        // Without a type, the tab fragment gets no arguments at all.
                        tabFragment.arguments = Bundle().apply { putSerializable("favoriteType", it) }
                    }
                    // The list is copied into items and the observer registered before the commit,
                    // so the fragment starts with data and later notifications reach it.
                    tabFragment.items.clear()
                    tabFragment.items.addAll(favoritesList)
                    favoritesObservable.addObserver(tabFragment)
                    // commitAllowingStateLoss lets this run after state is saved, at the cost of
                    // the change being lost if the activity is restored.
                    childFragmentManager.beginTransaction().replace(container.id, tabFragment, "favorites").commitAllowingStateLoss()
                } else {
                    favoritesObservable.notifyObservers(favoritesList)
                }
            }
        }
    }

    override fun showPagerItems(allTabsList: ArrayList<FavoritesPagerAdapter.PagerItem>) {
        groupTabs?.visibility = VISIBLE
        val currentContext = context
        if (currentContext != null) {
            pagerAdapter = FavoritesPagerAdapter(currentContext, childFragmentManager, allTabsList)
            viewPagerTypes?.adapter = pagerAdapter
            // Keeps every page alive: with 4 tabs the limit is 3, so no page is destroyed while
            // swiping.
            viewPagerTypes?.offscreenPageLimit = allTabsList.size - 1
            tabLayoutTypes?.setupWithViewPager(viewPagerTypes)
        }
    }

    override fun showFavoriteType(removedFavoriteType: FavoriteType) {
        val adapter = pagerAdapter
        if (adapter != null) {
            val itemPosition = adapter.tabs.indexOfFirst { it.type == removedFavoriteType }
            // A type with no matching tab, or a missing pager adapter, leaves the pager unchanged.
            if (itemPosition != -1) {
                // Removal happens first, so count is the new size: with three tabs and index 1
                // removed, baseItemId grows by 2 + 1 = 3.
                adapter.tabs.removeAt(itemPosition)
                // Shift the item id base so the remaining pages get new ids
                adapter.baseItemId += adapter.count.toLong() + itemPosition
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun updateTab(tabData: FavoritesPagerAdapter.PagerItem) {
        val adapter = pagerAdapter
        if (adapter != null) {
            // Expects a tab of the same type to be present; indexOfFirst returns -1 otherwise.
            val itemPosition = adapter.tabs.indexOfFirst { it.type == tabData.type }
            // The tab's list is cleared and refilled in place, so anything holding that list sees
            // the new contents before observers are notified.
            adapter.tabs[itemPosition].favoritesList.clear()
            adapter.tabs[itemPosition].favoritesList.addAll(tabData.favoritesList)
            adapter.favoritesObservable.notifyObservers(tabData)
        }
    }

    override fun openStore(store: Store) {
        navigator?.openStoreDetailFragment(androidx.appcompat.R.id.home, store)
    }

    override fun openOffer(offer: Offer) {
        // Offers and events both open through openEventDetails.
        navigator?.openEventDetails(offer)
    }

    override fun openEvent(event: Event) {
        navigator?.openEventDetails(event)
    }
}
