/*
 * Shows the introductory how-it-works screen of the TPS flow and starts the add-vehicle-and-card
 * wizard from its Get Started button. Dependencies are injected before super.onCreate, and views
 * are bound in onViewCreated. The navigator used for the wizard is looked up in onAttach, from the
 * parent or grandparent fragment.
 */
package com.landerel.maf.screens.tps.how_it_works

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.tps.cardlist.CardFlowType
import app.tps.howitworks.HowItWorksPresenter
import app.tps.navigation.TpsNavigator
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.common.views.BaseMvpFragment
import java.util.Objects

class HowItWorksFragment : BaseMvpFragment<HowItWorksView, HowItWorksPresenter>(), HowItWorksView {

    private var navigationInterface: TpsNavigator? = null

    private lateinit var layoutTopBar: RelativeLayout

    override val firebaseScreenName: Int? get() =
        R.string.sn_tps_how_it_works

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the presenter and the managers before the base class sets up
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_how_it_works, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The layout must contain layoutTop or the !! throws; view is non-null here because
        // initViews runs from onViewCreated.
        layoutTopBar = view?.findViewById<RelativeLayout>(R.id.layoutTop)!!

        layoutTopBar.findViewById<TextView>(R.id.textTitle).setText(R.string.tps_title_text)
        // The top-bar back arrow goes through the activity's back handling instead of calling
        // finish directly.
        layoutTopBar.findViewById<View>(R.id.imageTopBarBack).setOnSafeClickListener {
            activity?.onBackPressed()
        }
        view?.findViewById<MaterialButton>(R.id.buttonGetStarted)?.setOnSafeClickListener {
            // If onAttach found no navigator, the tap does nothing.
            navigationInterface?.showAddVehicleFragment(CardFlowType.ADD_VEHICLE_AND_CARD, null, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the parent first and then one level higher; if neither implements TpsNavigator,
        // the field stays null.
        navigationInterface = (this.parentFragment as? TpsNavigator)
            ?: (this.parentFragment?.parentFragment as? TpsNavigator)
    }

    /**
     * Returning true marks the back press as handled after finish.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    companion object
}
