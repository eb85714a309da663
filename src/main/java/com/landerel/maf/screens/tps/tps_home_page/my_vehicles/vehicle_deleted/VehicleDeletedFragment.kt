/*
 * Shows the confirmation screen displayed after a vehicle is deleted, with a title chosen from the
 * flow type passed in the screen's parameters. Injection happens in onCreate, and the views are
 * set up once the layout exists. The Done button, the navigation bar's cancel icon and the system
 * back press all take the same exit path through onBackPressed.
 */
package com.landerel.maf.screens.tps.tps_home_page.my_vehicles.vehicle_deleted

import app.tps.vehicles.sheets.deleted.VehicleDeletedSheet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tps.cardlist.CardFlowType
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.screens.common.views.BaseMvpFragment

class VehicleDeletedFragment : BaseMvpFragment<VehicleDeletedView, VehicleDeletedSheet>() {

    // region VARIABLES
    override val firebaseScreenName: Int?
        get() = R.string.sn_tps_vehicle_deleted
    // endregion

    override fun onBackPressed(): Boolean {
        // Calls finish() and returns true, so the back event is reported as handled.
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected members are already set when the
        // base class's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vehicle_deleted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The root view and every lookup below are null-safe, so a missing view is skipped
        // silently rather than throwing.
        val layoutNavigationBar: ConstraintLayout? = view?.findViewById(R.id.layoutNavigationBar)

        // The flow type is read from the screen parameters stored under TPS_WIZARD_FLOW_TYPE,
        // which decides the title below.
        val cardFlowType = getParamsSafe<CardFlowType>(TPS_WIZARD_FLOW_TYPE)

        // Only FROM_MENU gets the TPS title; any other flow type falls to the vehicle-list title.
        when (cardFlowType) {
            CardFlowType.FROM_MENU -> {
                layoutNavigationBar?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.tps_title_text)
            }
            else -> {
                layoutNavigationBar?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.vehicle_list)
            }
        }

        // All-caps is applied after the text is chosen, so it affects whichever title branch ran.
        layoutNavigationBar?.findViewById<TextView>(R.id.textTitle)?.isAllCaps = true

        view?.findViewById<MaterialButton>(R.id.buttonDone)?.setOnSafeClickListener {
            onBackPressed()
        }

        layoutNavigationBar?.findViewById<ImageView>(R.id.buttonCancel)?.setOnSafeClickListener {
            onBackPressed()
        }
    }


    companion object {
        private const val TPS_WIZARD_FLOW_TYPE = "TPS_WIZARD_FLOW_TYPE"
    }
}
