/*
 * Runs the TPS flow as a stack of child screens in one container view. Each navigation call adds a
 * new screen on top with a slide transition, and back presses, clear and closeTpsActivity remove
 * them. onAttach reads the reservation and onboarding flags and the tab index from the arguments
 * that newInstance wrote. onCreate detects a restore, and onResume picks the first screen once.
 * Every show method goes through beginTransaction then commitTransaction, which share
 * currentTransaction. Back handling and retry treat the last entry of
 * childFragmentManager.fragments as the screen on top.
 */
package com.landerel.maf.screens.tps.navigation_container

import android.content.Context
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.belongi.citycenter.R
import com.landerel.maf.data.usecases.tps.payment.Card
import presentation.fragment.BaseFragment
import com.landerel.maf.screens.common.views.BaseMvpFragment
import com.landerel.maf.screens.profile.paymentmethod.PaymentMethodFragment
import com.landerel.maf.screens.evnolix.container.EvnoLixContainerFragment
import app.tps.TpsErrorInfo
import app.tps.TpsScreen
import com.landerel.maf.screens.tps.add_card_successful.AddCardSuccessfulFragment
import com.landerel.maf.screens.tps.add_vehicle.AddVehicleFragment
import com.landerel.maf.screens.tps.add_vehicle_successful.AddVehicleSuccessfulFragment
import com.landerel.maf.screens.tps.card_list.CardListFragment
import com.landerel.maf.screens.tps.how_it_works.HowItWorksFragment
import com.landerel.maf.screens.tps.payment_error.PaymentErrorFragment
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoFragment
import com.landerel.maf.screens.tps.tps_home_page.TpsHomePageFragment
import com.landerel.maf.screens.tps.tps_home_page.my_vehicles.vehicle_deleted.VehicleDeletedFragment
import app.tps.cardlist.CardFlowType
import com.landerel.maf.screens.profile.vehiclelist.VehicleListFragment
import zenmetor.cancelled.ZenmeTorCancelledFragment
import zenmetor.deleted.ZenmeTorDeletedFragment
import app.tps.navigation.TpsNavigationContainerPresenter
import app.tps.navigation.TpsNavigator

/**
 * Acts as the TpsNavigator: each show or open call adds one child to layoutFragmentContainer and
 * removes nothing, so screens pile up beneath each other until back handling,
 * retryHandlingCardData or clear removes them.
 */
class TpsNavigationContainerFragment :
    BaseMvpFragment<TpsNavigationContainerView, TpsNavigationContainerPresenter>(),
    TpsNavigator {

    /**
     * Filled from the arguments in onAttach, defaulting to 0, and replaced by
     * setCurrentHomePageTab; it is only read when a new home page is built.
     */
    private var tabIndex: Int? = null
    /**
     * Read from the arguments in onAttach; in onResume it is checked before isFromReservation, so
     * it wins if both are set.
     */
    var isFromOnBoarding: Boolean = false
    var isFromReservation: Boolean = false
    /**
     * Becomes true once the first screen has been added, or at once on a restore, so onResume adds
     * the first screen a single time.
     */
    var isActivityCreated: Boolean = false

    /**
     * Holds the transaction opened by beginTransaction and not yet committed; it is null whenever
     * nothing is pending.
     */
    private var currentTransaction: FragmentTransaction? = null
    /**
     * Records the screen the flow was opened on; showTpsHomePageFragment uses it to send home
     * requests to the vehicle list or payment method screen instead.
     */
    var tpsFlowType: TpsScreen? = null
    /**
     * Keeps the most recently built home page so refreshMyVehiclesData can reach it; building a
     * new home page replaces it.
     */
    var tpsHomePageFragment: TpsHomePageFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are in place before the base
        // class's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // On a restore the fragment manager brings back the child screens itself, so the flag is
        // set to stop onResume adding a duplicate first screen. onAttach has already run, so both
        // flags are read from arguments here.
        if (savedInstanceState != null) {
            isActivityCreated = true
            if (!isFromOnBoarding && !isFromReservation) {
                tpsFlowType = arguments?.getSerializable(TPS_FLOW_TYPE) as TpsScreen?
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no parent passed, the root view gets no layout params from the container; the
        // fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_navigation_container, null, false)
    }

    override val firebaseScreenName: Int? get() {
        return null
    }

    // Reuses the pending transaction until commitTransaction() is called
    fun beginTransaction(): FragmentTransaction {
        // While a transaction is pending, further adds join it, and one commitTransaction commits
        // them together.
        if (currentTransaction != null) return currentTransaction!!

        return childFragmentManager.beginTransaction().also { currentTransaction = it }
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the first screen appear once, and not again after a restore. Later resumes, such as
        // returning from the background, do not add another screen.
        if (isActivityCreated == false) {
            isActivityCreated = true

            // Example: with both flags false and TPS_FLOW_TYPE holding HOME_PAGE, the else branch
            // runs and showTpsHomePageFragment is called.
            when {
                isFromOnBoarding -> {
                    showAddVehicleFragment(
                        tpsWizardFlowType = CardFlowType.ADD_VEHICLE_AND_CARD,
                        tpsFlowType = null,
                        isFromReservation = false,
                        isFromOnBoarding = isFromOnBoarding,
                    )
                }

                isFromReservation -> {
                    showAddVehicleFragment(
                        tpsWizardFlowType = null,
                        tpsFlowType = null,
                        isFromReservation = isFromReservation,
                    )
                }

                else -> {
                    // The non-null cast needs a TpsScreen stored under TPS_FLOW_TYPE whenever
                    // neither flag is set; a null or missing value makes the cast throw.
                    tpsFlowType = arguments?.getSerializable(TPS_FLOW_TYPE) as TpsScreen
                    // Any other TpsScreen value adds nothing, and the container stays empty.
                    when (tpsFlowType) {
                        TpsScreen.HOW_IT_WORKS -> showHowItWorksFragment()
                        TpsScreen.HOME_PAGE -> showTpsHomePageFragment()
                        TpsScreen.VEHICLE_LIST -> showVehicleListFragment()
                        TpsScreen.PAYMENT_METHOD -> showPaymentMethodFragment()
                        else -> {}
                    }
                }
            }
        }
    }

    fun commitTransaction() {
        // commitAllowingStateLoss lets the commit proceed even after the state has been saved.
        // Clearing the field afterward makes the next beginTransaction open a new transaction.
        currentTransaction?.commitAllowingStateLoss()
        currentTransaction = null
    }

    override fun showStaticCardInfoFragment(
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?,
        previousCardId: String?,
    ) {
        // The argument keys written here are the ones StaticCardInfoFragment reads back; the same
        // keys recur in the other card screens below.
        beginTransaction().add(R.id.layoutFragmentContainer, StaticCardInfoFragment().apply {
            arguments = Bundle()
            requireArguments().putString("KEY_VEHICLE_ID", vehicleId)
            requireArguments().putString("KEY_CARD_ID", cardId)
            requireArguments().putString("KEY_PREVIOUS_CARD_ID", previousCardId)
            requireArguments().putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
            requireArguments().putSerializable(TPS_FLOW_TYPE, tpsFlowType)
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showPaymentErrorFragment(
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?,
        errorInfo: TpsErrorInfo?,
        errorMessage: String?,
    ) {
        // Refuses to stack a second error screen on top of an existing one. last() needs at least
        // one child, and every child must cast to BaseMvpFragment.
        val fragmentsList = childFragmentManager.fragments.map { it as BaseMvpFragment<*, *> }
        val lastFragment = fragmentsList.last()

        if (lastFragment is PaymentErrorFragment) {
            return
        }

        val transaction = beginTransaction()
        transaction.add(R.id.layoutFragmentContainer, PaymentErrorFragment().apply {
            arguments = Bundle()
            arguments!!.putString("KEY_VEHICLE_ID", vehicleId)
            arguments!!.putString("KEY_CARD_ID", cardId)
            arguments!!.putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
            arguments!!.putSerializable(TPS_FLOW_TYPE, tpsFlowType)
            arguments!!.putSerializable("TPS_ERROR", errorInfo)
            arguments!!.putString("KEY_ERROR_MESSAGE", errorMessage)
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showCardListFragment(
        cards: ArrayList<Card>?,
        vehicleId: String?,
        cardId: String?,
        tpsWizardFlowType: CardFlowType?,
        tpsFlowType: TpsScreen?
    ) {
        // The card list travels in the Bundle as a parcelable list under KEY_CARDS, together with
        // the same vehicle, card and flow keys as the other card screens.
        beginTransaction().add(R.id.layoutFragmentContainer, CardListFragment().apply {
            arguments = Bundle()
            arguments!!.putParcelableArrayList("KEY_CARDS", cards)
            arguments!!.putString("KEY_VEHICLE_ID", vehicleId)
            arguments!!.putString("KEY_CARD_ID", cardId)
            arguments!!.putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
            arguments!!.putSerializable(TPS_FLOW_TYPE, tpsFlowType)
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun clear() {
        // A separate transaction is used here, not currentTransaction, so a pending add is neither
        // committed nor removed by this clear.
        onReady {
            val transaction = childFragmentManager.beginTransaction()
            childFragmentManager.fragments.forEach(
                action = {
                    if (it.isAdded) transaction.remove(it)
                }
            )
            transaction.commitAllowingStateLoss()
        }
    }

    fun showFragment(fragment: BaseMvpFragment<*, *>) {
        // BaseMvpFragment screens are tagged with generateTag(), while BaseFragment screens below
        // are tagged with their class name.
        beginTransaction().add(R.id.layoutFragmentContainer, fragment, fragment.generateTag())
        commitTransaction()
    }

    fun showFragment(fragment: BaseFragment<*>) {
        beginTransaction().add(R.id.layoutFragmentContainer, fragment, fragment.javaClass.name)
        commitTransaction()
    }

    override fun closeTpsActivity() {
        // If no home page is in the stack, the host activity is finished. Otherwise every child is
        // removed and a new home page is added, which showTpsHomePageFragment may turn into the
        // vehicle list or payment method screen.
        val fragmentsList = childFragmentManager.fragments.filterIsInstance<TpsHomePageFragment>()
        if (fragmentsList.isEmpty()) {
            activity?.finish()
        } else {
            clear()
            showTpsHomePageFragment()
        }
    }

    override fun openEvnoLixFragment() {
        showFragment(EvnoLixContainerFragment().also {
            // This is the only screen here that slides in from the bottom; all the others slide
            // from the right.
            it.enterTransition = Slide(Gravity.BOTTOM)
            it.exitTransition = Slide(Gravity.BOTTOM)
        })
    }

    override fun openZenmeTorDeletedFragment() {
        showFragment(ZenmeTorDeletedFragment())
    }

    override fun openZenmeTorCancelledFragment() {
        showFragment(ZenmeTorCancelledFragment())
    }

    override fun onBackPressed(): Boolean {
        // A hidden container consumes the back press without changing any screen.
        if (this.isHidden) return true

        try {
            // With only one screen left, this returns false and leaves the back press to the
            // caller.
            if (childFragmentManager.fragments.size == 1) return false

            // Any exception, such as a failed cast or an empty list, ends up in the catch block
            // below and returns false.
            val fragmentsList = childFragmentManager.fragments.map { it as BaseMvpFragment<*, *> }
            val fragment = fragmentsList.last()
            // If the top screen does not handle back itself, it is asked to finish(). Both
            // branches then commit any transaction left pending and report the press as handled.
            return if (fragment.onBackPressed()) {
                commitTransaction()
                true
            } else {
                fragment.finish()
                commitTransaction()
                true
            }
        } catch (e: Exception) {
            return false
        }
    }

    override fun retryHandlingCardData() {
        // A mutable copy lets the removed error screen be dropped, so that the screen beneath it
        // can be found.
        val fragmentsList = childFragmentManager.fragments.map { it as BaseMvpFragment<*, *> }.toMutableList()
        val lastFragment = fragmentsList.last()

        if (lastFragment is PaymentErrorFragment) {
            // commit() is asynchronous; popBackStackImmediate runs the pending operations first,
            // so the removal is applied before the code continues.
            childFragmentManager.beginTransaction()
                .remove(lastFragment).commit()
            childFragmentManager.popBackStackImmediate()
            fragmentsList.removeLast()
        }

        // If the error screen was the only child, this last() throws on the now empty list.
        val currentFragment = fragmentsList.last()
        // The retry goes only to a StaticCardInfoFragment; with any other screen on top, nothing
        // happens.
        if (currentFragment is StaticCardInfoFragment) {
            currentFragment.retryHandlingCardData()
        }
    }

    override fun setCurrentHomePageTab(tabIndex: Int) {
        // Only stored here. An existing home page keeps its tab, and the stored value is used by
        // the next home page that gets built.
        this.tabIndex = tabIndex
    }

    override fun refreshMyVehiclesData() {
        // Reaches only the home page most recently built here, and does nothing if none has been
        // built.
        this.tpsHomePageFragment?.refreshMyVehiclesData()
    }

    override fun showHowItWorksFragment() {
        beginTransaction().add(R.id.layoutFragmentContainer, HowItWorksFragment().also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showPaymentMethodFragment() {
        beginTransaction().add(R.id.layoutFragmentContainer, PaymentMethodFragment().also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showAddVehicleFragment(
        tpsWizardFlowType: CardFlowType?,
        tpsFlowType: TpsScreen?,
        isFromReservation: Boolean,
        isFromOnBoarding: Boolean?,
    ) {
        beginTransaction().add(R.id.layoutFragmentContainer, AddVehicleFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_FROM_RESERVE_PARKING", isFromReservation)
                // A null onboarding value is stored as false, so the argument is always present as
                // a Boolean.
                putBoolean(TPS_IS_FROM_ON_BOARDING, isFromOnBoarding ?: false)
                putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
                putSerializable(TPS_FLOW_TYPE, tpsFlowType)
            }
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showAddVehicleSuccessfulFragment(
        vehicleId: String,
        tpsWizardFlowType: CardFlowType?,
        isFromReservation: Boolean,
        tpsFlowType: TpsScreen?,
        isFromOnBoarding: Boolean?,
    ) {
        // The arguments are built by AddVehicleSuccessfulFragment.newInstance rather than by hand
        // here.
        beginTransaction().add(
            R.id.layoutFragmentContainer, AddVehicleSuccessfulFragment.newInstance(
                vehicleId,
                tpsWizardFlowType,
                isFromReservation,
                tpsFlowType,
                isFromOnBoarding,
            ).also {
                it.enterTransition = Slide(Gravity.RIGHT)
                it.exitTransition = Slide(Gravity.RIGHT)
            })
        commitTransaction()
    }

    override fun showAddCardSuccessfulFragment(
        vehicleId: String?,
        cardId: String,
        previousCardId: String?,
        tpsWizardFlowType: CardFlowType,
        tpsFlowType: TpsScreen?,
    ) {
        beginTransaction().add(R.id.layoutFragmentContainer, AddCardSuccessfulFragment().apply {
            arguments = Bundle()
            arguments!!.putString("KEY_VEHICLE_ID", vehicleId)
            arguments!!.putString("KEY_CARD_ID", cardId)
            arguments!!.putString("KEY_PREVIOUS_CARD_ID", previousCardId)
            arguments!!.putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
            arguments!!.putSerializable(TPS_FLOW_TYPE, tpsFlowType)
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showTpsHomePageFragment() {
        // If the flow was opened on the vehicle list or payment method screen, a home request
        // shows that screen instead of TpsHomePageFragment.
        when (tpsFlowType) {
            TpsScreen.VEHICLE_LIST -> showVehicleListFragment()
            TpsScreen.PAYMENT_METHOD -> showPaymentMethodFragment()
            else -> {
                // The property is copied to a local value so the null check can smart-cast it.
                // Example: a tabIndex of 2 stores KEY_TAB_INDEX = 2, while null leaves the key
                // out.
                val tabIndex = this.tabIndex
                tpsHomePageFragment = TpsHomePageFragment().apply {
                    arguments = Bundle().apply {
                        if (tabIndex != null) {
                            putInt("KEY_TAB_INDEX", tabIndex)
                        }
                    }
                }.also {
                    it.enterTransition = Slide(Gravity.RIGHT)
                    it.exitTransition = Slide(Gravity.RIGHT)
                }
                beginTransaction().add(R.id.layoutFragmentContainer, tpsHomePageFragment!!)
                commitTransaction()
            }
        }
    }

    override fun showVehicleListFragment() {
        beginTransaction().add(R.id.layoutFragmentContainer, VehicleListFragment().also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    override fun showVehicleDeletedFragment(tpsWizardFlowType: CardFlowType) {
        // Only the wizard flow type is passed; the deleted screen gets no vehicle or card ids.
        beginTransaction().add(R.id.layoutFragmentContainer, VehicleDeletedFragment().apply {
            arguments = Bundle()
            arguments!!.putSerializable("TPS_WIZARD_FLOW_TYPE", tpsWizardFlowType)
        }.also {
            it.enterTransition = Slide(Gravity.RIGHT)
            it.exitTransition = Slide(Gravity.RIGHT)
        })
        commitTransaction()
    }

    companion object {
        private const val TPS_FLOW_HOME_TAP_INDEX = "TPS_FLOW_HOME_TAP_INDEX"
        private const val TPS_FLOW_TYPE = "TPS_FLOW_TYPE"
        private const val TPS_IS_FROM_ON_BOARDING = "TPS_IS_FROM_ON_BOARDING"

        /**
         * The values written here are read back in onAttach; the reservation flag shares its key
         * with the one AddVehicleFragment receives.
         */
        fun newInstance(
            tpsFlowType: TpsScreen?,
            isFromReservation: Boolean,
            isFromOnBoarding: Boolean,
            tabIndex: Int
        ): TpsNavigationContainerFragment {
            val args = Bundle().apply {
                putSerializable(TPS_FLOW_TYPE, tpsFlowType)
                putBoolean("IS_FROM_RESERVE_PARKING", isFromReservation)
                putBoolean(TPS_IS_FROM_ON_BOARDING, isFromOnBoarding)
                putInt(TPS_FLOW_HOME_TAP_INDEX, tabIndex)
            }
            return TpsNavigationContainerFragment().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so the flags are set by the time onCreate and onResume
        // check them. A null result becomes false, or 0 for the tab index.
        isFromReservation = getParamsSafe("IS_FROM_RESERVE_PARKING") as Boolean? ?: false
        isFromOnBoarding = getParamsSafe(TPS_IS_FROM_ON_BOARDING) as Boolean? ?: false
        tabIndex = getParamsSafe(TPS_FLOW_HOME_TAP_INDEX) as Int? ?: 0
    }

}
