/*
 * Shows a bottom sheet listing the ride options configured for the active mall. In onViewCreated,
 * each configured item is turned into a Ride according to its cta string, and items with an
 * unknown cta are dropped. The adapter hands a tapped ride back through onRideSelected. An
 * external-app ride launches that app, or its store page when the app cannot be launched, and a
 * phone ride opens the dialer.
 */
package app.ride.book

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.landerel.maf.screens.brimevio.bookaride.Ride
import app.injection.AppState
import app.di.component.AppComponent
import app.ui.bottomsheet.BaseBottomSheetFragment

class BookRideDialogFragment : BaseBottomSheetFragment(), RideAdapter.OnRideClickListener {

    /**
     * Assigned in onViewCreated; using it earlier throws.
     */
    private lateinit var rideAdapter: RideAdapter

    /**
     * Gives the screen name that the base sheet uses for analytics.
     */
    override val firebaseScreenName: Int? get() {
        return R.string.sn_book_a_ride
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics manager is assigned before super.onCreate runs.
        analyticsManager = AppComponent.getAnalyticsManager((presentationComponent as AppComponent.ActivityComponentImpl).appComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_book_ride, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerRides)?.layoutManager = LinearLayoutManager(activity)

        rideAdapter = RideAdapter(this)

        // A null booArideItems gives an empty list. If it is non-null but its items are null, the
        // !! throws.
        val rideList = AppState.activeMall.booArideItems
        val rides = rideList?.let { bookARide ->
            bookARide.items!!.mapNotNull {
                // For example, cta "phone_call" gives a PHONE_CALL ride whose destination is the
                // phone number, "external_app" gives EXTERNAL_APP with the Android app id, and any
                // other cta is dropped by mapNotNull.
                when (it.cta) {
                    "phone_call" -> Ride(it.label, it.icon, RideAction.PHONE_CALL, it.phone)
                    "external_app" -> Ride(it.label, it.icon, RideAction.EXTERNAL_APP, it.appId.android)
                    else -> null
                }
            }
        } ?: arrayListOf()

        rideAdapter.updateData(rides)
        view.findViewById<RecyclerView>(R.id.recyclerRides)?.adapter = rideAdapter
    }

    override fun onRideSelected(rideItem: Ride) {
        when (rideItem.cta) {
            RideAction.EXTERNAL_APP -> {
                // For EXTERNAL_APP rides the destination holds a package name.
                val packageName = rideItem.destination

                // Opens the app when installed, otherwise its store page
                val intent = context?.packageManager?.getLaunchIntentForPackage(packageName)
                    ?: Intent(Intent.ACTION_VIEW).also { x ->
                        x.data = Uri.parse("market://details?id=$packageName")
                    }
                // Both the launch intent and the market intent get this flag before starting.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }

            // For PHONE_CALL rides the destination is a number, and it is only put into the
            // dialer.
            RideAction.PHONE_CALL -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${rideItem.destination}")))
        }
    }
}
