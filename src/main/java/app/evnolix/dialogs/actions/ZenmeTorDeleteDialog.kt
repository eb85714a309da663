/*
 * A bottom sheet for the reserved parking delete action, mirroring the cancel dialog. It shows the
 * car plate from its arguments and passes the delete button's clicks to an
 * ActionDialogNegativeListener built with this dialog. The plate is read in onAttach, ahead of
 * view creation. The analytics manager is assigned in onCreate before the superclass call.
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
 * Shows the delete action for a reserved parking together with its car plate.
 */
class ZenmeTorDeleteDialog : BaseBottomSheetFragment() {

    /**
     * Null when arguments are missing or carry no KEY_CAR_PLATE entry, and that null is then
     * written to the plate TextView.
     */
    private var carPlate: String? = null

    var onConfirm: (() -> Unit)? = null

    override val firebaseScreenName: Int? get() =
        R.string.sn_reserved_parking_delete_dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        carPlate = arguments?.getString(KEY_CAR_PLATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate. It throws ClassCastException unless presentationComponent
        // is AppComponent.ActivityComponentImpl.
        analyticsManager =
            AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.reserved_parking_delete_action_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups use safe calls, so a missing id leaves that view untouched.
        view.findViewById<ServiceItemView>(R.id.btnZenmeTorMoreActionsDelete)
            ?.setOnClickListener(ActionDialogNegativeListener(this))

        view.findViewById<TextView>(R.id.moreActionsZenmeTorCarPlateNumber)?.text = carPlate

    }

    companion object {
        /**
         * The same string value as ZenmeTorCancelDialog.KEY_CAR_PLATE.
         */
        const val KEY_CAR_PLATE = "KEY_CAR_PLATE"
    }

}
