/*
 * Shows the outcome of searching for a vehicle by plate number. onCreate builds the presenter and
 * its repository by hand and reads the plate from the fragment arguments; onViewCreated starts the
 * search and then wires the views. The presenter's result callback hides the loading overlay and
 * shows either the result list or a not-found panel. Taps on a result go to the parent fragment,
 * acting as Navigator, and the call-us button dials a number from remote config.
 */
package com.landerel.maf.screens.fenlator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton
import com.landerel.maf.data.usecases.fenlator.MapPosition
import com.landerel.maf.data.usecases.fenlator.VehiclePlateSearchResult
import com.landerel.maf.screens.common.views.BaseMvpFragment
import app.di.component.AppComponent
import app.data.fenlator.FenlaTorRepository
import app.fenlator.plate.VehiclePlateSearchContract
import app.fenlator.plate.VehiclePlateSearchPresenter
import app.fenlator.plate.VehiclePlateSearchResultAdapter
import app.navigation.Navigator
import app.ui.util.dialPhone
import app.ui.util.getImageLoader
import app.ui.util.setOnSafeClickListener

class VehiclePlateSearchResultFragment : BaseMvpFragment<VehiclePlateSearchResultView,
        VehiclePlateSearchContract>(), VehiclePlateSearchResultView, VehiclePlateSearchResultAdapter.SearchResultListener {

    companion object {
        private const val KEY_VEHICLE_NUMBER = "KEY_VEHICLE_NUMBER"
    }

    /**
     * Set in onAttach and used only by onShowLocationClicked.
     */
    private lateinit var navigationInterface: Navigator

    override val firebaseScreenName: Int?
        get() = R.string.sn_find_my_car_search_result

    /**
     * Created with the fragment and given this fragment as its listener; its results list is
     * refilled by displaySearchResults.
     */
    private val adapter: VehiclePlateSearchResultAdapter = VehiclePlateSearchResultAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attach fails if there is no parent fragment or it does not implement Navigator, because
        // the cast is unchecked.
        navigationInterface = parentFragment as Navigator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Manual injection through the activity component
        (getPresentationComponent() as AppComponent.ActivityComponentImpl).let {
            // These fields are assigned before super.onCreate is called, and presenter is used
            // only after that call.
            injectedPresenter = VehiclePlateSearchPresenter(
                FenlaTorRepository(AppComponent.getApi(it.appComponent), AppComponent.getMallApi(it.appComponent)))
            analyticsManager = AppComponent.getAnalyticsManager(it.appComponent)
            ecommerceAnalyticsManager = it.appComponent.cacheProvider.get()
            remoteConfigManager = AppComponent.getMallConfig(it.appComponent)
        }
        super.onCreate(savedInstanceState)
        // The plate argument is required and must be a String; otherwise the !! or the cast
        // throws.
        presenter.vehiclePlate = getParamsSafe<Any>(KEY_VEHICLE_NUMBER)!! as String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vehicle_plate_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view searches again.
        presenter.searchVehicles()
        initViews()
    }

    private fun initViews() {
        // Each lookup goes through getView()?, so nothing happens when there is no view.
        getView()?.findViewById<TextView>(R.id.textTitle)?.setText(R.string.find_my_car_title)
        getView()?.findViewById<RecyclerView>(R.id.recyclerVehiclePlateSearchResult)?.adapter = adapter
        getView()?.findViewById<RelativeLayout>(R.id.layoutTopBar)?.findViewById<ImageButton>(R.id.imageTopBarBack)?.setOnSafeClickListener {
            activity?.onBackPressed()
        }
        // The animated loading image plays inside the container that dismissLoading later hides.
        getView()?.findViewById<ConstraintLayout>(R.id.layoutVehiclePlateSearchLoadingContainer)?.let {
            fragmentContext.getImageLoader()
                    .asGif()
                    .load(R.raw.mafgif)
                    .into(it.findViewById<ImageView>(R.id.animationViewLoadingGif))
        }
    }

    /**
     * One result or more shows the list; an empty list shows the not-found panel with the plate
     * number.
     */
    override fun onSearchResultsFethed(vehiclePlateSearchResults: ArrayList<VehiclePlateSearchResult>) {
        dismissLoading()
        if (vehiclePlateSearchResults.isNotEmpty())
            displaySearchResults(vehiclePlateSearchResults)
        else
            displayError()
    }

    override fun onShowLocationClicked(mapPosition: MapPosition, mapUrl: String) {
        navigationInterface.navigateToShowMapLocation(mapPosition, mapUrl)
    }

    override fun onCallUsClicked() {
        dialPhone(context, remoteConfigManager.getComplaintContactNumber())
    }

    private fun dismissLoading() {
        view?.findViewById<ConstraintLayout>(R.id.layoutVehiclePlateSearchLoadingContainer)?.visibility = View.GONE
    }

    private fun displaySearchResults(vehiclePlateSearchResults: ArrayList<VehiclePlateSearchResult>) {
        // Results replace whatever the adapter already holds.
        adapter.results.clear()
        adapter.results.addAll(vehiclePlateSearchResults)
        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()
        getView()?.findViewById<RecyclerView>(R.id.recyclerVehiclePlateSearchResult)?.visibility = View.VISIBLE
    }

    private fun displayError() {
        // The searched plate is formatted into the not-found title.
        view?.findViewById<TextView>(R.id.textVehiclePlateSearchErrorTitle)?.text =
                getString(R.string.didnt_find_vehicle_error_title, presenter.vehiclePlate)
        // The listener is set again each time the error panel is shown.
        view?.findViewById<FrameLayout>(R.id.vehiclePlateSearchErrorContainer)?.findViewById<MaterialButton>(R.id.buttonVehiclePlateSearchErrorCallUs)?.setOnSafeClickListener {
            onCallUsClicked()
        }
        view?.findViewById<FrameLayout>(R.id.vehiclePlateSearchErrorContainer)?.visibility = View.VISIBLE
    }
}
