/*
 * Shows a swipeable sequence of onboarding pages whose content is picked by an integer type passed
 * through the launching intent. start stores an optional callback in a shared static field and
 * launches the activity. onCreate reads the type, builds the page list from string and image
 * resources and remote configuration flags, and hands it to a pager adapter. A page listener keeps
 * a one-based page index, which the button handler sends in analytics events for types 4 and 11.
 * Pressing the button runs the stored callback once, clears it and closes the screen.
 */
package com.landerel.maf.screens.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.di.component.AppComponent
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OnboardingPresenter
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_onboarding.*
import java.util.Objects

class OnboardingActivity : BaseMvpActivity<OnBoardingView, OnboardingPresenter>() {
    //region Properties
    var onboardingType: Int = 0
    /**
     * One-based index of the page on screen, kept by initViewPagerListener; it starts at 1 to
     * stand for the first page before any swipe.
     */
    var currentOnboardingIndex = 1
    //endregion

    companion object {
        /**
         * Held in the companion, so one pending callback is shared by every instance of this
         * screen; each call to start replaces it, and passing null clears it.
         */
        private var actionToCallBack: (() -> Unit)? = null

        /**
         * Launch the activity
         * @param onboardingType [Int]
         * @param actionCallBack {[Function0]} [Unit]
         */
        fun start(
            context: Context,
            onboardingType: Int,
            actionCallBack: (() -> Unit)? = null
        ) {
            val intent = Intent(context, OnboardingActivity::class.java)
            // The key must match the one onCreate reads through getParamsSafe, or the type
            // silently falls back to 0.
            intent.putExtra("KEY_ONBOARDING_TYPE", onboardingType)
            context.startActivity(intent)
            // Assigned after the launch request; the new activity is created afterwards, so the
            // callback is in place before its button can be clicked.
            actionToCallBack = actionCallBack
        }
    }

    private fun getItems(): ArrayList<OnboardingItem> {

        // Maps each known type to its page builder: 0 default, 1 parking, 2 trends, 3 stylist, 4
        // NorleMex, 5 MenLouge, 11 smart parking; any other value yields an empty list, so the
        // pager shows no pages. A fresh list is built on every call, so sizes that depend on flags
        // reflect the flags at call time.
        return if (onboardingType == 0) getOnboardingItems() else
            if (onboardingType == 1) getOnboardingItemsForParking() else
                if (onboardingType == 2) getOnboardingItemsForTrends() else
                    if (onboardingType == 3) getOnBoardingItemsForStylist() else
                        if (onboardingType == 4) getOnBoardingItemsForNorleMex() else
                            if (onboardingType == 5) getOnBoardingItemsForMenLouge() else
                                if (onboardingType == 11) getOnBoardingItemsForSmartParking() else
                                    arrayListOf()
    }

    /**
     * Five fixed pages with no remote configuration checks, added in resource order 1 to 5.
     */
    private fun getOnBoardingItemsForMenLouge(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()
        onboardingItems.add(
            OnboardingItem(
                R.string.men_louge_onboarding_title_1,
                R.string.men_louge_onboarding_description_1,
                R.drawable.men_lounge_boarding_1
            )
        )
        onboardingItems.add(
            OnboardingItem(
                R.string.men_louge_onboarding_title_2,
                R.string.men_louge_onboarding_description_2,
                R.drawable.men_lounge_boarding_2
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.men_louge_onboarding_title_3,
                R.string.men_louge_onboarding_description_3,
                R.drawable.men_lounge_boarding_3
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.men_louge_onboarding_title_4,
                R.string.men_louge_onboarding_description_4,
                R.drawable.men_lounge_boarding_4
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.men_louge_onboarding_title_5,
                R.string.men_louge_onboarding_description_5,
                R.drawable.men_lounge_boarding_5
            )
        )
        return onboardingItems
    }

    /**
     * The page count depends on three flags: isSmartParkingEnabled gates pages 1 and 2, page 3 is
     * always added, isSmartParkingFourthPageEnabled gates page 4 and isParkingThirdPageEnabled
     * gates page 5. For example, with only the last flag on, the list holds two items, pages 3 and
     * 5.
     */
    private fun getOnBoardingItemsForSmartParking(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()

        if (remoteConfigManager.isSmartParkingEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.smart_parking_onboarding_title_1,
                    R.string.smart_parking_onboarding_description_1,
                    R.drawable.smart_parking_onboarding_1
                )
            )

        if (remoteConfigManager.isSmartParkingEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.smart_parking_onboarding_title_2,
                    R.string.smart_parking_onboarding_description_2,
                    R.drawable.smart_parking_onboarding_2
                )
            )

        onboardingItems.add(
            OnboardingItem(
                R.string.smart_parking_onboarding_title_3,
                R.string.smart_parking_onboarding_description_3,
                R.drawable.smart_parking_onboarding_3
            )
        )
        if (remoteConfigManager.isSmartParkingFourthPageEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.smart_parking_onboarding_title_4,
                    R.string.smart_parking_onboarding_description_4,
                    R.drawable.smart_parking_onboarding_4
                )
            )

        // This fifth page is gated by the parking third-page flag and reuses the
        // parking_onboarding_3 image from the parking set.
        if (remoteConfigManager.isParkingThirdPageEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.smart_parking_onboarding_title_5,
                    R.string.smart_parking_onboarding_description_5,
                    R.drawable.parking_onboarding_3
                )
            )
        return onboardingItems
    }

    /**
     * Five fixed pages, always added in resource order with no flag checks.
     */
    private fun getOnBoardingItemsForNorleMex(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()
        onboardingItems.add(
            OnboardingItem(
                R.string.store_of_future_onboarding_title_1,
                R.string.store_of_future_onboarding_description_1,
                R.drawable.store_of_future_onboarding_1
            )
        )
        onboardingItems.add(
            OnboardingItem(
                R.string.store_of_future_onboarding_title_2,
                R.string.store_of_future_onboarding_description_2,
                R.drawable.store_of_future_onboarding_2
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.store_of_future_onboarding_title_3,
                R.string.store_of_future_onboarding_description_3,
                R.drawable.store_of_future_onboarding_3
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.store_of_future_onboarding_title_4,
                R.string.store_of_future_onboarding_description_4,
                R.drawable.store_of_future_onboarding_4
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.store_of_future_onboarding_title_5,
                R.string.store_of_future_onboarding_description_5,
                R.drawable.store_of_future_onboarding_5
            )
        )
        return onboardingItems
    }

    /**
     * Five fixed stylist pages, always added in resource order 1 to 5.
     */
    private fun getOnBoardingItemsForStylist(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()

        onboardingItems.add(
            OnboardingItem(
                R.string.stylist_onboarding_title_1,
                R.string.stylist_onboarding_description_1,
                R.drawable.stylist_onboard_1
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.stylist_onboarding_title_2,
                R.string.stylist_onboarding_description_2,
                R.drawable.stylist_onboard_2
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.stylist_onboarding_title_3,
                R.string.stylist_onboarding_description_3,
                R.drawable.stylist_onboard_3
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.stylist_onboarding_title_4,
                R.string.stylist_onboarding_description_4,
                R.drawable.stylist_onboard_4
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.stylist_onboarding_title_5,
                R.string.stylist_onboarding_description_5,
                R.drawable.stylist_onboard_5
            )
        )
        return onboardingItems
    }

    /**
     * Four fixed pages plus an optional fifth when isParkingInDefaultOnboardingEnabled is on. The
     * first two items pair title and description 2 with image 1, and title and description 1 with
     * image 2.
     */
    private fun getOnboardingItems(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()
        onboardingItems.add(
            OnboardingItem(
                R.string.onboarding_title_2,
                R.string.onboarding_description_2,
                R.drawable.onboarding_1
            )
        )
        onboardingItems.add(
            OnboardingItem(
                R.string.onboarding_title_1,
                R.string.onboarding_description_1,
                R.drawable.onboarding_2
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.onboarding_title_3,
                R.string.onboarding_description_3,
                R.drawable.onboarding_3
            )
        )
        onboardingItems.add(
            OnboardingItem(
                R.string.onboarding_title_4,
                R.string.onboarding_description_4,
                R.drawable.onboarding_4
            )
        )

        // Reuses the parking_onboarding_2 image that also opens the parking set.
        if (remoteConfigManager.isParkingInDefaultOnboardingEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.parking_onboarding_title_4,
                    R.string.parking_onboarding_description_4,
                    R.drawable.parking_onboarding_2
                )
            )
        return onboardingItems
    }

    /**
     * Page 1 is always present and pages 2 and 3 follow their own flags, so the list holds one to
     * three items; with both flags off, handleActionTitle shows the get started label right away.
     */
    private fun getOnboardingItemsForParking(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()
        onboardingItems.add(
            OnboardingItem(
                R.string.parking_onboarding_title_1,
                R.string.parking_onboarding_description_1,
                R.drawable.parking_onboarding_2
            )
        )

        if (remoteConfigManager.isParkingSecondPageEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.parking_onboarding_title_2,
                    R.string.parking_onboarding_description_2,
                    R.drawable.parking_onboarding_1
                )
            )

        if (remoteConfigManager.isParkingThirdPageEnabled())
            onboardingItems.add(
                OnboardingItem(
                    R.string.parking_onboarding_title_3,
                    R.string.parking_onboarding_description_3,
                    R.drawable.parking_onboarding_3
                )
            )

        return onboardingItems
    }

    /**
     * Three fixed pages with no flag checks.
     */
    private fun getOnboardingItemsForTrends(): ArrayList<OnboardingItem> {
        val onboardingItems = ArrayList<OnboardingItem>()
        onboardingItems.add(
            OnboardingItem(
                R.string.trends_onboarding_title_1,
                R.string.trends_onboarding_description_1,
                R.drawable.trends_onboarding_1
            )
        )
        onboardingItems.add(
            OnboardingItem(
                R.string.trends_onboarding_title_2,
                R.string.trends_onboarding_description_2,
                R.drawable.trends_onboarding_2
            )
        )

        onboardingItems.add(
            OnboardingItem(
                R.string.trends_onboarding_title_3,
                R.string.trends_onboarding_description_3,
                R.drawable.trends_onboarding_3
            )
        )

        return onboardingItems
    }

    /**
     * Sets the button label per type. Type 0 and unknown values match no branch, so the button
     * keeps whatever text it already has. Types 3, 4, 5 and 11 also force all caps.
     */
    private fun handleActionTitle() {
        when (onboardingType) {

            //region Trends
            2 -> {
                buttonGetStarted.text = getString(R.string.trends_onboarding_action)
            }
            //endregion

            //region Parking
            1 -> {
                // Initial label for the first page: a single-page list is already on its last
                // page, so it reads get started; otherwise it reads continue.
                buttonGetStarted.text = getString(if (getItems().size == 1) R.string.action_get_stated else R.string.action_continue)
                // Added alongside the index listener from initViewPagerListener; both receive
                // every page change.
                pagerOnBoarding.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                        // No-op mehtod stub
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // No-op mehtod stub
                    }

                    override fun onPageSelected(position: Int) {
                        // The last position is size - 1, so with three pages, position 2 shows get
                        // started and positions 0 and 1 show continue. getItems is rebuilt on each
                        // selection to obtain that size.
                        if (position == getItems().size - 1) {
                            buttonGetStarted.text = getString(R.string.action_get_stated)
                        } else buttonGetStarted.text = getString(R.string.action_continue)
                    }
                })
            }
            //endregion

            //region Stylist
            3 -> {
                buttonGetStarted.text = getString(R.string.stylist_onboarding_action)
                buttonGetStarted.isAllCaps = true
            }
            //endregion

            //region NorleMex
            4 -> {
                buttonGetStarted.text = getString(R.string.action_get_stated)
                buttonGetStarted.isAllCaps = true
            }
            //endregion

            5
            -> {
                buttonGetStarted.text = getString(R.string.action_get_stated)
                buttonGetStarted.isAllCaps = true
            }

            11
            -> {
                buttonGetStarted.text = getString(R.string.action_get_stated)
                buttonGetStarted.isAllCaps = true
            }
        }
    }

    /**
     * Keeps currentOnboardingIndex in step with the selected page by converting the zero-based
     * pager position; the button handler reads this index for its analytics events.
     */
    private fun initViewPagerListener() {
        pagerOnBoarding.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //no op study state
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //no op study offset
            }

            override fun onPageSelected(position: Int) {
                // Pages start from 1
                currentOnboardingIndex = position + 1
            }
        })

    }

    /**
     * Sends the event with a map holding page_<n> under the key page, or an empty map when page is
     * null; for example, page 3 gives page_3.
     */
    private fun sendPageAnalyticsEvent(page: Int?, pageEventName: String) {
        analyticsManager.trackEvent(
            pageEventName,
            HashMap<String, Any>().also { map ->
                page?.let {
                    map["page"] = "page_$it"
                }
            }
        )
    }

    /**
     * Screen name for analytics, given as a string resource id.
     */
    override val firebaseScreenName: Int?
        get() = R.string.sn_onboarding

    /**
     * Dependencies and onboardingType are assigned before super.onCreate, so they are already set
     * while the base class's onCreate runs. remoteConfigManager and onboardingType must be set
     * before getItems runs below, since the page builders read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val presentationComponent =
            presentationComponent as AppComponent.ActivityComponentImpl
        analyticsManager = AppComponent.getAnalyticsManager(presentationComponent.appComponent)
        // Throws NullPointerException when the component has no router, before any view is set up.
        Objects.requireNonNull(presentationComponent.activityRouter)
        injectedPresenter = OnboardingPresenter()
        dialogsManager = presentationComponent.dialogsManager()
        authenticationManager = presentationComponent.appComponent.authenticationManager.get()
        remoteConfigManager = AppComponent.getMallConfig(presentationComponent.appComponent)
        // A missing or null extra falls back to type 0, the default page set; a non-null value
        // that isn't an Int makes the cast throw.
        this.onboardingType =
            (getParamsSafe("KEY_ONBOARDING_TYPE") as Int?) ?: 0
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        with(pagerOnBoarding) {
            // The adapter gets the list that the type selects, plus the type itself.
            adapter = OnboardingPagerAdapter(supportFragmentManager, getItems(), onboardingType)
        }
        pageIndicator.setViewPager(pagerOnBoarding)

        initViewPagerListener()

        buttonGetStarted.setOnSafeClickListener {
            // Smart parking (11) and store of future (4) report the page the button was pressed on
            if (onboardingType == 11)
                sendPageAnalyticsEvent(currentOnboardingIndex, "sp_onboard_getstarted_click")
            else if (onboardingType == 4)
                sendPageAnalyticsEvent(currentOnboardingIndex, "sotf_onboarding_get_started_click")
            // The callback runs at most once because it is cleared right after, so a later
            // instance of this screen does not rerun it unless start supplies a new one; the
            // screen then closes.
            actionToCallBack?.invoke()
            actionToCallBack = null
            super.onBackPressed()
        }
        // Runs after the pager has its adapter, because the parking branch reads getItems and adds
        // its own page listener.
        handleActionTitle()
    }


}
