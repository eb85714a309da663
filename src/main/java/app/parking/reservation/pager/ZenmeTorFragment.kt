/*
 * Shows one ZenmeTor through data binding, inside a pager page. The adapter stores the item in the
 * arguments under KEY_ITEM. onAttach reads it back before onCreateView binds it, so that order
 * must hold. The fragment also binds itself as parkingStatus, and through PagerCloseListener it
 * passes close requests on to closeCallback, which the adapter sets.
 */
package app.parking.reservation.pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ParkingBinding
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.zenmetor.ZenmeTor

class ZenmeTorFragment : Fragment(), PagerCloseListener {
    private var parking: ZenmeTor? = null
    /**
     * A plain field, not part of the arguments, so a fragment the system re-creates from saved
     * state starts with it null, and onCloseRequested then does nothing.
     */
    var closeCallback: (() -> Unit)? = null

    override fun onCloseRequested() {
        closeCallback?.invoke()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getParcelable returns null when there are no arguments or no KEY_ITEM, and the layout
        // then gets a null reservation.
        parking = arguments?.getParcelable("KEY_ITEM")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ParkingBinding>(
            inflater,
            R.layout.item_pager_smart_parking_reservation,
            container,
            false
        )
        with(binding) {
            reservation = parking
            // Hands the fragment itself to the layout as parkingStatus.
            parkingStatus = this@ZenmeTorFragment
            // Applies the bindings now, so the returned view already shows the reservation instead
            // of waiting for the next frame.
            executePendingBindings()
        }
        return binding.root
    }

}
