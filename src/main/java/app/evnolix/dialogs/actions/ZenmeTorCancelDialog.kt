/*
 * A bottom sheet for the reserved parking cancel action. It shows the car plate passed in its
 * arguments and hands the cancel button's clicks to an ActionDialogPositiveListener that is given
 * this dialog. onAttach reads the plate, which is why it is ready by the time onViewCreated writes
 * it into the view. onCreate sets the analytics manager before the base class runs.
 */
package app.evnolix.dialogs.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belongi.citycenter.R
import com.landerel.maf.view.ServiceItemView
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment

/**
 * Shows the cancel action for a reserved parking together with its car plate.
 */
class ZenmeTorCancelDialog : BaseBottomSheetFragment() {

    /**
     * Stays null if there are no arguments or the key is absent, and the plate TextView then gets
     * null text.
     */
    private var carPlate: String? = null

    var onConfirm: (() -> Unit)? = null

    override val firebaseScreenName: Int? get() =
        R.string.sn_reserved_parking_cancel_dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        carPlate = arguments?.getString(KEY_CAR_PLATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is filled before the base class's onCreate
        // runs. The cast throws ClassCastException if presentationComponent is any other
        // implementation.
        analyticsManager =
            AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.reserved_parking_cancel_action_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls skip the wiring without an error if the inflated layout lacks either id.
        view.findViewById<ServiceItemView>(R.id.btnZenmeTorMoreActionsCancel)
            ?.setOnClickListener(ActionDialogPositiveListener(this))
        view.findViewById<TextView>(R.id.moreActionsZenmeTorCarPlateNumber)?.text = carPlate

    }

    companion object {
        /**
         * Callers must store the plate under this key. ZenmeTorDeleteDialog declares the same
         * string, so one argument bundle fits either dialog.
         */
        const val KEY_CAR_PLATE = "KEY_CAR_PLATE"
    }
}
