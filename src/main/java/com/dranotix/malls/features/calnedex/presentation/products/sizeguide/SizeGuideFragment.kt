/*
 * Shows a size guide for one product. onCreate reads the required product id, marks the view model
 * as loading and fetches the size chart off the main thread; handler objects write the result or
 * error back into the view model. When the chart arrives, the first entry is preselected for the
 * first picker and the second entry, if there is one, for the second. View-model events then open
 * a picker dialog for one side, store the chosen item in that side's selection and refresh its
 * list, while updatePickerState shows whether a picker is open.
 */
package com.dranotix.malls.features.calnedex.presentation.products.sizeguide

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import com.google.android.material.textview.MaterialTextView
import app.ui.base.BaseFragment
import ui.indexclick.ItemPickerDialog
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.observe
import app.ui.binding.RecyclerToolbarBinding2
import app.product.sizeguide.ErrorHandler
import app.product.sizeguide.FirstPickerAdapter
import app.product.sizeguide.SecondPickerAdapter
import app.product.sizeguide.SizeChartLoadedHandler
import app.product.sizeguide.SizeGuideFragmentArgs
import app.product.sizeguide.SizeGuideViewModel
import app.states.AddressUiState as ViewState
import smbu.client.CalneDexWorker
import smbu.client.SdkHolder
import com.dranotix.calnedex.sdk.data.model.product.SizeChartValue
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class SizeGuideFragment :
    BaseFragment<RecyclerToolbarBinding2, SizeGuideViewModel>(R.layout.fragment_size_guide) {

    override fun injectDependencies() {
        val component = getAppComponent()
        // Every later step, including onCreate, the adapters and the observers, reads viewModel,
        // so it has to be assigned here.
        viewModel = obtainViewModel { SizeGuideViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun getScreenName(): String = "smbuSizeGuide"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the required "product_id" navigation argument
        val productId = arguments?.let { bundle ->
            bundle.classLoader = SizeGuideFragmentArgs::class.java.classLoader
            // Three inputs fail: a missing key or a null value throws IllegalArgumentException
            // here, and a null arguments bundle fails the !! below.
            if (!bundle.containsKey("product_id")) {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val productIdArgument = bundle.getString("product_id")
                ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
            SizeGuideFragmentArgs(productIdArgument).productId
        }!!
        // Loading is posted before the request starts, so progress shows until a handler reports
        // the result.
        viewModel.state.postValue(ViewState.LoadingState)
        // The SDK must be initialized before SdkHolder.moduleContainer is read on the next line.
        CalneDexWorker.ensureInitialized()
        // The request runs on the IO scheduler, but both handlers are called on the main thread so
        // they can update view state.
        val disposable = SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
            .getSizeChart(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SizeChartLoadedHandler(viewModel), ErrorHandler(viewModel))
        // Adding the subscription to the view model's composite disposable ties the request to the
        // view model rather than to this view.
        disposable.addTo(viewModel.compositeDisposable)
    }

    override fun onFirstViewCreated() {
        // Errors that the handlers put in errorLiveData reach the base class's network error
        // handling.
        observe(viewModel.errorLiveData, ::onNetworkError)
    }

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        // Only the first adapter is set here; the second is set at the end of onViewCreated, so
        // observers null-check both adapters before refreshing.
        viewBinding.firstRecyclerView.adapter =
            FirstPickerAdapter(viewModel)
        val toolBar = viewBinding.toolbar.getToolBar()
        if (toolBar != null) {
            setupToolbar(
                toolBar,
                onBackPressed = {
                    findNavController().navigateUp()
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.observe(viewModel.state, ::onViewStateChange)

        viewLifecycleOwner.observe(viewModel.sizeChart) { sizeChart ->
            if (sizeChart == null) return@observe
            // Preselects index 0, so an empty chart list throws here; if any level of the data is
            // null, the selection becomes null.
            viewModel.firstSelection.value = sizeChart.data?.sizechart?.data?.get(INITIAL_POSITION)
            if (viewBinding.firstRecyclerView.adapter != null)
                viewBinding.firstRecyclerView.adapter!!.notifyDataSetChanged()
            // With three entries, first gets entry 0 and second gets entry 1; with one entry the
            // second selection is left unchanged. A null list fails the !!.
            if (sizeChart.data?.sizechart?.data?.size!! > 1) {
                viewModel.secondSelection.value = sizeChart.data?.sizechart?.data!![1]
                if (viewBinding.secondRecyclerView.adapter != null)
                    viewBinding.secondRecyclerView.adapter!!.notifyDataSetChanged()
            }
        }
        // Both events refresh the option lists before a dialog opens: ResetSelection opens the
        // first picker and DismissEvent opens the second.
        viewLifecycleOwner.observe(viewModel.events) { event ->
            if (event is SizeGuideViewModel.SizeGuideEvent.ResetSelection) {
                viewModel.updateOptions()

                showSizeDialogPicker(
                    viewBinding.startContainer,
                    viewBinding.firstLabel
                )
            } else if (event is SizeGuideViewModel.SizeGuideEvent.DismissEvent) {
                viewModel.updateOptions()
                showSizeDialogPicker(
                    viewBinding.endContainer,
                    viewBinding.secondLabel
                )
            }
        }
        viewBinding.secondRecyclerView.adapter =
            SecondPickerAdapter(viewModel)

    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            // Only hides progress; the error itself arrives through errorLiveData.
            ViewState.ErrorState -> {
                hideProgress()
            }

            ViewState.IdleState -> hideProgress()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun showSizeDialogPicker(
        viewSizePickerLayout: FrameLayout,
        sizePickerTextView: MaterialTextView
    ) {

        updatePickerState(viewSizePickerLayout, sizePickerTextView, true)
        // The picker is identified by comparing against startContainer; any other container is
        // treated as the second picker.
        val isFirstPicker = viewSizePickerLayout == viewBinding.startContainer
        if (isFirstPicker) {
            // The options list must be loaded, because a null list fails the ArrayList cast. The
            // dialog's positions index the same list, so position maps straight back to the chosen
            // SizeChartValue.
            ItemPickerDialog(
                viewModel.firstOptions.value?.map { SizeChartOptionFirst(it) } as ArrayList<SizeChartOptionFirst>,
                { position ->
                    viewModel.firstSelection.value = viewModel.firstOptions.value?.get(position)
                    if (viewBinding.firstRecyclerView.adapter != null)
                        (viewBinding.firstRecyclerView.adapter!!.notifyDataSetChanged())
                    updatePickerState(viewSizePickerLayout, sizePickerTextView, false)
                },
                {
                    // Dismissing without a choice only restores the closed look and keeps the
                    // current selection.
                    updatePickerState(viewSizePickerLayout, sizePickerTextView, false)
                }
            ).show(parentFragmentManager, "SizePickPackage")
        } else {
            // Works like the first picker but uses secondOptions and secondSelection and refreshes
            // the second list.
            ItemPickerDialog(
                viewModel.secondOptions.value?.map { SizeChartOptionSecond(it) } as ArrayList<SizeChartOptionSecond>,
                { position ->
                    viewModel.secondSelection.value = viewModel.secondOptions.value?.get(position)
                    if (viewBinding.secondRecyclerView.adapter != null)
                        viewBinding.secondRecyclerView.adapter!!.notifyDataSetChanged()
                    updatePickerState(viewSizePickerLayout, sizePickerTextView, false)
                },
                {
                    updatePickerState(viewSizePickerLayout, sizePickerTextView, false)
                }
            ).show(parentFragmentManager, "SizePickPackage")
        }
    }


    /**
     * Open means a separator-colored background with an up arrow in the end drawable slot; closed
     * means a transparent background with a down arrow.
     */
    fun updatePickerState(
        viewSizePickerLayout: FrameLayout,
        sizePickerTextView: MaterialTextView,
        isOpen: Boolean
    ) {
        if (isOpen) {
            viewSizePickerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.saperatorColor
                )
            )
            sizePickerTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_up,
                0
            )
        } else {
            viewSizePickerLayout.setBackgroundColor(Color.TRANSPARENT)
            sizePickerTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down,
                0
            )
        }
    }

    /**
     * Wraps a chart value for the dialog, showing its type or an empty string. A null string id
     * means the dialog shows this text instead of a resource.
     */
    class SizeChartOptionFirst(val value: SizeChartValue) : ItemPickerDialog.DropDownItem {
        override fun getText() = value.type ?: ""
        override fun getStringId(): Int? = null
    }

    class SizeChartOptionSecond(val value: SizeChartValue) : ItemPickerDialog.DropDownItem {
        override fun getText() = value.type ?: ""
        override fun getStringId(): Int? = null
    }

    companion object {
        /**
         * Index of the chart entry preselected for the first picker.
         */
        private const val INITIAL_POSITION = 0
    }

}
