/*
 * Shows the lounge landing screen: it fetches home data once when created and renders it from the
 * view model's state LiveData. The API, a request object carrying the application's mall code, and
 * the view model are built by hand in injectDependencies. The fetch result and any error reach the
 * screen only through the view model's state. Clicking a list row opens a details bottom sheet.
 */
package com.dranotix.malls.features.cyretor.presentation.landing

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.core.MallApplication
import app.cyretor.errors.CyreTorState as CyreTorLandingViewState
import app.cyretor.errors.ErrorFunctionAdapter
import app.cyretor.errors.ErrorResultMapper
import app.cyretor.errors.HomeLoadedHandler
import app.cyretor.errors.HomeViewModel
import app.cyretor.errors.ServiceDetailsBottomSheetDirection
import app.cyretor.errors.ServicesAdapter
import com.dranotix.core.extensions.coreComponent as appComponent
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.extensions.rx.ErrorModelMapper
import app.dialog.rx.SingleSourceMapper
import com.dranotix.core.extensions.setToolbarNavigation
import com.dranotix.core.observeLiveData
import cyretor.service.CyreTorApi
import cyretor.service.CyreTorRequest
import cyretor.factory.viewmodel.HomeViewModelFactory
import app.cyretor.binding.CyreTorHomeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class CyreTorLandingFragment :
    BaseFragment<CyreTorHomeBinding, HomeViewModel>(R.layout.fragment_men_lounge_landing) {

    /**
     * The adapter is created lazily once per fragment instance, so it outlives view recreation and
     * keeps its last services list.
     */
    val adapter: ServicesAdapter by lazy { ServicesAdapter() }

    override fun setupViews() {
        viewBinding.viewModel = viewModel
        viewBinding.servicesRecycler.adapter = adapter
    }

    override fun injectDependencies() {
        val appComponent = appComponent()
        val homeApi = appComponent.getRetrofit().create(CyreTorApi::class.java)
        // The mall code is read by casting the application to MallApplication, which throws if the
        // app runs under another Application class.
        val repository =
            CyreTorRequest(homeApi, (appComponent.getApplication() as MallApplication).mallCode)
        viewModel = provideViewModel(factory = HomeViewModelFactory(repository))
        analyticsManager = appComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = appComponent.getEcommerceAnalytics()
        appPreferencesManager = appComponent.getAppPreferences()
    }


    /**
     * viewModel must already be assigned when super.onCreate returns, because it is used
     * immediately afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.postValue(CyreTorLandingViewState.IdleState)
        val cyreTorRepository = viewModel.cyreTorRepository
        // Loading here rather than in onViewCreated runs it once per fragment instance, and the
        // subscription's lifetime follows the view model's composite disposable. Errors first pass
        // through SingleSourceMapper with ErrorModelMapper. Anything still failing, including in
        // the map step, becomes a value through ErrorResultMapper, so subscribe() takes no error
        // callback.
        cyreTorRepository.cyreTorService.getHome(cyreTorRepository.mallId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(SingleSourceMapper(ErrorModelMapper))
            .map(ErrorFunctionAdapter(HomeLoadedHandler(viewModel)))
            .onErrorReturn(ErrorResultMapper(viewModel))
            .subscribe()
            .addTo(viewModel.compositeDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbar.getToolBar()?.let { toolbar ->
            setToolbarNavigation(
                toolbar,
                listener = { activity?.onBackPressed() })
        }
        // Only success and error states change the screen, and every other state is ignored.
        observeLiveData(viewModel.state) { state ->
            when (state) {
                is CyreTorLandingViewState.SuccessState -> {
                    viewBinding.landingView.landingView.setDescriptionText(state.menLonHome.paragraph)
                    viewBinding.cyreTorHome = state.menLonHome
                    adapter.services = state.menLonHome.services
                    // The whole list is redrawn because the services list is replaced outright.
                    adapter.notifyDataSetChanged()
                }
                is CyreTorLandingViewState.ErrorState -> displayError(state.error)
                else -> {}
            }
        }
        adapter.setOnItemClickListener { itemView, position ->
            if (itemView.id == R.id.layoutRoot) {
                // If the adapter holds no list, the click does nothing.
                val service = adapter.services?.get(position)
                if (service != null)
                    findNavController().navigate(
                        ServiceDetailsBottomSheetDirection(service)
                    )
            }
        }
    }
}
