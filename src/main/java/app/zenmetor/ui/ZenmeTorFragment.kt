/*
 * Hosts the reserved parking list: it builds the presenter, starts loading once the view exists,
 * and answers view callbacks by updating the adapter. Tapping a row's options icon opens a cancel
 * dialog for upcoming reservations or a delete dialog for expired or ended ones. Each of those
 * dialogs is followed by a confirmation alert whose positive button acts on that row. After a
 * cancel or delete, it moves to a result screen through the parent listener or a TPS navigator.
 */
package app.zenmetor.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.annotation.Priority
import app.parking.callback.EvnoLixFormView
import app.tps.navigation.TpsNavigator
import app.evnolix.dialogs.actions.ZenmeTorCancelDialog
import app.evnolix.dialogs.actions.ZenmeTorDeleteDialog
import app.di.component.AppComponent
import app.ui.util.dialPhone
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTorState
import com.landerel.maf.screens.evnolix.zenmetor.ZenmeTorPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BaseFragment

@Priority(R.string.sn_reserved_parking_list)
class ZenmeTorFragment : BaseFragment<ZenmeTorPresenter>(), ZenmeTorView {

    override val layoutId = R.layout.fragment_reserved_parking
    private var parentListener: EvnoLixFormView? = null

    override fun onCallUsClicked() {
        // The analytics event is sent before the dialer opens, so it is recorded even if dialing
        // fails.
        analyticsManager.trackEvent("parking_reservation_listing", getString(R.string.area_parking_reservations), getString(R.string.action_call))
        dialPhone(context, remoteConfigManager.longParkingPhone)
    }

    override fun onReservationCancelled(position: Int) {
        adapter.notifyItemRemoved(position)
        // The row is removed first, then the screen moves on. The grandparent is tried only when
        // onAttach captured no parent listener.
        parentListener?.openZenmeTorCancelledFragment() ?: (parentFragment?.parentFragment as? TpsNavigator)?.openZenmeTorCancelledFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent is not a EvnoLixFormView; cancel and delete then go to the TPS
        // container (the TPS home's tab), or only update the list.
        this.parentListener = parentFragment as? EvnoLixFormView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (presentationComponent as AppComponent.ActivityComponentImpl).appComponent.apply {
            analyticsManager = AppComponent.getAnalyticsManager(this)
            remoteConfigManager = AppComponent.getMallConfig(this)
            appPreferencesManager = preferencesManager.get()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadZenmeTor()
    }

    /**
     * Built on first access, which needs presentationComponent to be ready. createPresenter
     * returns this same instance, so the base fragment, this fragment and the adapter share one
     * presenter.
     */
    val presenter: ZenmeTorPresenter by lazy {
        (presentationComponent as AppComponent.ActivityComponentImpl).let {
            ZenmeTorPresenterImpl(
                this,
                it.mallRepoProvider.get(),
                it.appComponent.parkingSummaryLoader.get(),
                it.appComponent.schedulersProvider.get()
            )
        }
    }

    override fun createPresenter(): ZenmeTorPresenter = presenter

    /**
     * Set only by initAdapter. Each removal callback below throws if it runs before initAdapter.
     */
    lateinit var adapter: ZenmeTorAdapter

    override fun onReservationDeleted(position: Int) {
        adapter.notifyItemRemoved(position)
        parentListener?.openZenmeTorDeletedFragment() ?: (parentFragment?.parentFragment as? TpsNavigator)?.openZenmeTorDeletedFragment()
    }

    override fun removeItemAt(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun initAdapter() {
        adapter = ZenmeTorAdapter(presenter)
        // If the view is gone, the adapter is still created but attached to no list.
        view?.findViewById<BaseRecyclerView>(R.id.zenmeTorRecycleView)?.adapter = adapter
        adapter.notifyDataSetChanged()
        // Only the options icon reacts. The position reported at tap time is passed unchanged to
        // the confirm buttons.
        adapter.setOnItemClickListener { view, position ->
            if (view.id == R.id.row_reserved_parking_options_icon) {
                val parking = presenter.getZenmeTor(position)
                val carPlate: String? = parking.attributes?.reservation?.accessInformations?.carPlate

                // A null reservation or state, or any other state, falls into the empty branch, so
                // the tap does nothing.
                when (parking.attributes?.reservation?.state) {
                    ZenmeTorState.UPCOMING -> {
                        val dialog = ZenmeTorCancelDialog()
                        dialog.arguments = Bundle()
                        // carPlate is null when any link on the path to it is missing. It is still
                        // stored under the key.
                        dialog.arguments?.putString("KEY_CAR_PLATE", carPlate)
                        // Confirming this dialog does not cancel anything yet. It opens a
                        // non-cancelable alert that only its buttons can close, and the positive
                        // button runs the cancel for the captured position.
                        dialog.onConfirm = {
                            AlertDialog.Builder(requireContext())
                                    .setMessage(R.string.label_reserved_parking_dialog_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.label_reserved_parking_dialog_positive_reservation_action, CancelParkingClickListener(this, position))
                                    .setNegativeButton(R.string.label_reserved_parking_dialog_negative_reservation_action, DismissClickListener.INSTANCE)
                                    .create().also { dialog ->
                                        dialog.setOnShowListener(ReserveDialogStyler(dialog))
                                        dialog.show()
                                    }
                        }
                        dialog.show(childFragmentManager, "")
                    }

                    ZenmeTorState.EXPIRED, ZenmeTorState.ENDED -> {
                        val dialog = ZenmeTorDeleteDialog()
                        dialog.arguments = Bundle()
                        dialog.arguments?.putString("KEY_CAR_PLATE", carPlate)
                        // Same two-step flow as cancel, except that the positive button runs the
                        // delete for the captured position.
                        dialog.onConfirm = {
                            AlertDialog.Builder(requireContext())
                                    .setMessage(R.string.label_reserved_parking_delete_dialog_message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.label_reserved_parking_dialog_positive_reservation_action, DeleteParkingClickListener(this, position))
                                    .setNegativeButton(R.string.label_reserved_parking_dialog_negative_reservation_action, DismissButtonListener.INSTANCE)
                                    .create().also { dialog ->
                                        dialog.setOnShowListener(ConfirmDialogStyler(dialog))
                                        dialog.show()
                                    }

                        }
                        dialog.show(childFragmentManager, "")
                    }

                    else -> {
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
