/*
 * Shows the gift cards screen: a top bar, a tabbed ViewPager with one page per card, a balance
 * query entry and a buy button. onCreate builds the presenter around the gift card repository and
 * hands it the datasource relay. onViewCreated sets up the views and then calls loadGiftCards. The
 * presenter answers through showGiftCards, which builds the pager adapter and links the tabs to
 * it. The balance query goes through the parent fragment when it implements Navigator, which
 * onAttach captures. Remote config flags decide whether the buy button and the balance group are
 * shown.
 */
package com.landerel.maf.screens.giftcard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.landerel.maf.data.usecases.giftcard.GiftCard
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.giftcard.GiftCardsPresenter
import app.giftcard.GiftCardsPresenterImpl
import app.navigation.Navigator
import app.ui.util.setOnSafeClickListener
import app.ui.util.setVisibleOrGone
import app.ui.util.toArrayList
import com.jakewharton.rxrelay2.BehaviorRelay as b

class GiftCardsFragment : BaseMvpFragment<GiftCardsView, GiftCardsPresenter>(), GiftCardsView {

    /**
     * A BehaviorRelay, imported as b; it is read in onCreate, so it must be assigned before then
     * or the lateinit access throws.
     */
    lateinit var datasource: b<ArrayList<GiftCard>>

    private var navigationInterface: Navigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when there is no parent or the parent is not a Navigator; the
        // balance query click then does nothing.
        navigationInterface = parentFragment as? Navigator
    }

    /**
     * Returning true tells the caller the back press is handled after finish().
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    override fun showGiftCards(giftCard: ArrayList<GiftCard>) {
        view?.findViewById<ViewPager>(R.id.viewPagerGiftCards)?.let {
            // Each card is wrapped in a PagerItem and a new adapter is built on each call;
            // childFragmentManager is used because the pages are fragments nested in this one.
            it.adapter = GiftCardsPagerAdapter(childFragmentManager, giftCard.map { GiftCardsPagerAdapter.PagerItem(it) }.toArrayList())
        }
        // setupWithViewPager builds one tab per page, titled by the adapter's getPageTitle, which
        // is the card name.
        view?.findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(view?.findViewById(R.id.viewPagerGiftCards))
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                activity?.onBackPressed()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies taken from the presentation component
        val appComponent = getPresentationComponent() as AppComponent.ActivityComponentImpl
        val giftCardRepository = appComponent.getGiftCardRepository()
        injectedPresenter = GiftCardsPresenterImpl(giftCardRepository)
        analyticsManager = AppComponent.getAnalyticsManager(appComponent.appComponent)
        ecommerceAnalyticsManager = appComponent.appComponent.cacheProvider.get()
        remoteConfigManager = AppComponent.getMallConfig(appComponent.appComponent)
        super.onCreate(savedInstanceState)
        // The relay is handed to the presenter only after super.onCreate has run.
        presenter.setGiftCardsCallback(datasource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gift_cards, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // initViews runs first, so the title, back and balance handlers are in place before any
        // cards load.
        presenter.loadGiftCards()
    }

    private fun initViews() {
        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<TextView>(R.id.textTitle)
            ?.setText(R.string.mall_gift_cards)

        view?.findViewById<RelativeLayout>(R.id.layoutTopBar)
            ?.findViewById<ImageButton>(R.id.imageTopBarBack)
            ?.setOnSafeClickListener {
                activity?.onBackPressed()
            }

        view?.findViewById<View>(R.id.buttonBalanceQuery)?.setOnSafeClickListener {
            navigationInterface?.showBalanceQueryFragment()
        }

        // When the flag is disabled the button is gone, not just hidden; the same holds for the
        // balance group below.
        view?.findViewById<MaterialButton>(R.id.buttonBuyGiftCard)?.setVisibleOrGone(remoteConfigManager.isFlagEnabled("giftcard_button_visibility"))
        view?.findViewById<Group>(R.id.groupBalanceQuery)?.setVisibleOrGone(remoteConfigManager.isFlagEnabled("giftcard_balance_banner_visibility"))
    }

    companion object {

    }

    /**
     * Returns a string resource id as the analytics screen name.
     */
    override val firebaseScreenName: Int? get() {
        return R.string.sn_gift_cards
    }
}
