/*
 * Shows a list of categories in a RecyclerView, with optional promotional banners chosen by the
 * root category's name and remote config flags. onCreate builds the presenter and its dependencies
 * by hand, then hands it the category relay and the title. onViewCreated wires the views and asks
 * the presenter to load categories, which arrive through onCategoriesFetched. Taps on items and
 * banners go to the presenter. The view's navigation callbacks route through the parent fragment's
 * Navigator, or through the host activity's NavigationRouter for the stylist.
 */
package com.landerel.maf.screens.categorylist

import app.di.component.AppComponent
import app.screens.categorylist.CategoryListPresenterImpl
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screens.categorylist.CategoryAdapter
import app.screens.categorylist.CategoryListPresenter
import app.home.NavigationRouter
import app.home.ProductListSource
import app.navigation.Navigator
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.categories.Category
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.ArrayList
import java.util.Locale

class CategoryListFragment : BaseMvpFragment<CategoryListView, CategoryListPresenter>(), CategoryListView {

    override val firebaseScreenName: Int?
        get() = R.string.sn_sub_categories

    /**
     * The lambda reads presenter only when an item is tapped, so building the adapter at
     * construction does not need the presenter to exist yet.
     */
    private val adapter: CategoryAdapter = CategoryAdapter {
        presenter.openCategoryDetails(it)
    }

    /**
     * This is set only by newInstance and is not stored in the arguments, so a system-recreated
     * fragment leaves it uninitialized, which onCreate checks before use.
     */
    lateinit var categoryRelay: BehaviorRelay<ArrayList<Category>>

    /**
     * Only its name is read, by bindViews, and a null root or name leaves all three banners in
     * their layout state.
     */
    @JvmField
    var rootCategory: Category? = null

    /**
     * This stays null when the host activity is not a NavigationRouter, and openPersonalStylist
     * then does nothing.
     */
    private var activityInterface: NavigationRouter? = null
    private lateinit var navigationInterface: Navigator

    companion object {
        fun newInstance(title: String, categoryRelay: BehaviorRelay<ArrayList<Category>>): CategoryListFragment = CategoryListFragment().apply {
            this.categoryRelay = categoryRelay
            arguments = Bundle().apply { putString("KEY_TITLE", title) }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityInterface = activity as? NavigationRouter
        // Unlike the safe cast above, this hard cast throws ClassCastException when the parent
        // fragment is not a Navigator, so the fragment must be hosted inside one.
        navigationInterface = parentFragment as Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = getPresentationComponent() as AppComponent.ActivityComponentImpl
        // These fields are assigned before super.onCreate, so the base class's onCreate already
        // sees them.
        injectedPresenter = CategoryListPresenterImpl()
        analyticsManager = AppComponent.getAnalyticsManager(component.appComponent)
        ecommerceAnalyticsManager = component.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(component.appComponent)
        super.onCreate(savedInstanceState)
        if (::categoryRelay.isInitialized) {
            presenter.setCategoryRelay(categoryRelay)
        }
        // The title is read back from the arguments bundle under the same key newInstance wrote,
        // so it survives recreation even when the relay does not.
        presenter.title = getParamsSafe("KEY_TITLE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and click listeners are attached before loadCategories, so results delivered
        // during that call have a list to render into. bindViews relies on the title set in
        // onCreate.
        initRecyclerView()
        initViews()
        presenter.loadCategories()
        bindViews()
    }

    private fun bindViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<TextView>(R.id.textTitle)?.text = presenter.title
        // Lowercasing with Locale.ENGLISH keeps the comparison independent of the device locale.
        // For example, "Dining" becomes "dining", so only the book-table banner can show, gated by
        // its flag. "Shopping" makes the online-shop and stylist banners eligible, each under its
        // own flag. Any other name hides all three.
        rootCategory?.name?.let { rootName ->

            view?.findViewById<ConstraintLayout>(R.id.layoutBookTable)
                    ?.let { it.setVisibleOrGone(rootName.lowercase(Locale.ENGLISH) == "dining" && remoteConfigManager.isFlagEnabled("dining_booking_banner_visibility")) }

            view?.findViewById<ConstraintLayout>(R.id.layoutShopOnline)
                    ?.let { it.setVisibleOrGone(rootName.lowercase(Locale.ENGLISH) == "shopping" && remoteConfigManager.isOnlineShoppingEnabled()) }

            view?.findViewById<ConstraintLayout>(R.id.layoutPersonalStylist)
                    ?.let { it.setVisibleOrGone(rootName.lowercase(Locale.ENGLISH) == "shopping" && remoteConfigManager.isFlagEnabled("personal_stylist_enabled")) }
        }
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)?.let {
            it.setOnSafeClickListener { activity?.onBackPressed() }
        }
        // A no-op listener makes the fragment view consume taps rather than letting them fall through.
        view?.setOnClickListener { /*Do Nothing*/ }

        // Banner taps go to the presenter rather than navigating here, and the actual navigation
        // is done by the view callbacks further down.
        view?.findViewById<ConstraintLayout>(R.id.layoutBookTable)?.let { bookTableLayout ->
            bookTableLayout.setOnSafeClickListener {
                presenter.showBookATableStores()
            }
        }

        view?.findViewById<ConstraintLayout>(R.id.layoutShopOnline)?.let { shopOnlineLayout ->
            shopOnlineLayout.setOnSafeClickListener {
                presenter.showShopOnlineStores2()
            }
        }

        view?.findViewById<ConstraintLayout>(R.id.layoutPersonalStylist)?.let { personalStylistLayout ->
            personalStylistLayout.setOnSafeClickListener {
                presenter.openPersonalStylist2()
            }
        }
    }

    private fun initRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.recyclerCategories)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.recyclerCategories)?.layoutManager = LinearLayoutManager(fragmentContext)
    }

    /**
     * A null list is ignored and keeps the previous rows and count. Otherwise the adapter's list
     * is replaced wholesale, and for three categories "3" is formatted into displaying_n_results.
     */
    override fun onCategoriesFetched(categories: ArrayList<Category>?) {
        if (categories != null) {
            adapter.datasource.clear()
            adapter.datasource.addAll(categories)
            adapter.notifyDataSetChanged()
            view?.findViewById<TextView>(R.id.textResultCount)?.text = getString(R.string.displaying_n_results, categories.size.toString())
        }
    }

    override fun showCategoryDetails(categoryItem: Category) {
        navigationInterface.showCategoryDetails(categoryItem)
    }

    override fun showShopOnlineStores() {
        navigationInterface.showShopOnlineStores()
        // This is the only navigation callback here that also records an analytics event.
        analyticsManager.trackEvent("store_online_shopping", getString(R.string.area_sub_categories), getString(R.string.action_banner_tapped))
    }

    override fun showBookATableAvailableStores() {
        navigationInterface.showBookATableAvailableStores()
    }

    override fun openPersonalStylist() {
        activityInterface?.navigateToStylist(ProductListSource.FROM_SHOPPING_CATEGORY)
    }
}
