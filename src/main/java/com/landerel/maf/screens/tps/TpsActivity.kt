/*
 * Callers build the launch intent with newIntent, and onCreate reads its four extras back to
 * create the container fragment inside layoutTpsContainer. The presenter is assigned before
 * super.onCreate. The fragment is added only on first creation. A missing tab index reads as 0,
 * and missing flags read as false.
 */
package com.landerel.maf.screens.tps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.tps.TpsPresenter
import app.tps.TpsScreen
import com.belongi.citycenter.R
import com.landerel.maf.screens.common.views.BaseMvpActivity
import com.landerel.maf.screens.tps.navigation_container.TpsNavigationContainerFragment

/**
 * Host activity of the ticketless-parking (TPS) flow: it holds TpsNavigationContainerFragment, opened
 * at the screen and home-page tab of the intent; the container's closeTpsActivity() finishes it.
 */
class TpsActivity : BaseMvpActivity<TpsView, TpsPresenter>(), TpsView {

    override val firebaseScreenName: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the presenter come before super.onCreate, which is the same order the
        // store fragment uses.
        presentationComponent.inject(this)
        injectedPresenter = TpsPresenter()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tps)
        // After recreation the fragment manager restores the container itself, so adding it again
        // would stack a second container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.layoutTpsContainer,
                TpsNavigationContainerFragment.newInstance(
                    intent.getSerializableExtra(EXTRA_SCREEN) as TpsScreen?,
                    intent.getBooleanExtra(EXTRA_FROM_RESERVATION, false),
                    intent.getBooleanExtra(EXTRA_FROM_ON_BOARDING, false),
                    intent.getIntExtra(EXTRA_TAB_INDEX, 0)
                )
            ).commit()
        }
    }

    companion object {
        /**
         * The keys are private, so other code must build intents through newIntent.
         */
        private const val EXTRA_SCREEN = "TPS_FLOW_TYPE"
        private const val EXTRA_TAB_INDEX = "TPS_FLOW_HOME_TAP_INDEX"
        private const val EXTRA_FROM_RESERVATION = "IS_FROM_RESERVE_PARKING"
        private const val EXTRA_FROM_ON_BOARDING = "TPS_IS_FROM_ON_BOARDING"

        /**
         * screen may be null, and the cast in onCreate accepts that. isFromReservation is false
         * unless given.
         */
        fun newIntent(context: Context, screen: TpsScreen?, tabIndex: Int, isFromOnBoarding: Boolean, isFromReservation: Boolean = false): Intent =
            Intent(context, TpsActivity::class.java)
                .putExtra(EXTRA_SCREEN, screen)
                .putExtra(EXTRA_TAB_INDEX, tabIndex)
                .putExtra(EXTRA_FROM_ON_BOARDING, isFromOnBoarding)
                .putExtra(EXTRA_FROM_RESERVATION, isFromReservation)
    }
}
