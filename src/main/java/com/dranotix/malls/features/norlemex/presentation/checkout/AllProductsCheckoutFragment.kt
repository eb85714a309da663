/*
 * Shows the shopping bag products as a swipeable checkout carousel. injectDependencies fills the
 * view model and the analytics and preference fields, and setupViews binds the view model and
 * click listeners and marks the shared bag repository busy. onViewCreated wires the toolbar and
 * reacts to view model events. A Ready event builds the adapter and swipe handling, and the
 * ItemRestored and DataRemoved events keep the carousel in step with the list.
 */
package com.dranotix.malls.features.norlemex.presentation.checkout

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.observe
import com.dranotix.core.extensions.coreComponent as appComponent
import com.dranotix.core.extensions.provideViewModel
import app.dialog.setupToolbar as setupAsSecondaryPageAppbar
import app.checkout.click.AdapterSetupRunnable
import app.checkout.click.BackToBagClickListener
import app.checkout.click.BackToStoreClickListener
import app.checkout.click.CheckoutEvent as CheckoutViewEvent
import app.checkout.click.CheckoutProductsAdapter
import app.checkout.click.CheckoutSwipeCallback
import app.checkout.click.CheckoutViewModel
import app.checkout.click.TutorialGotItClickListener
import app.oblevio.bag.ShoppingBagRepository
import app.norlemex.binding.CarouselBinding
import app.oblevio.viewmodel.allproducts.AllProductsViewModelInitializer

class AllProductsCheckoutFragment :
    BaseFragment<CarouselBinding, CheckoutViewModel>(R.layout.fragment_all_products_checkout) {

    companion object {
        private const val initialIndex = 0
    }

    override fun injectDependencies() {

        val appComp = appComponent()

        viewModel = provideViewModel(
            AllProductsViewModelInitializer
        )
        analyticsManager = appComp.getAnalyticsManager()
        ecommerceAnalyticsManager = appComp.getEcommerceAnalytics()
        appPreferencesManager = appComp.getAppPreferences()
    }

    override fun getScreenName(): String {
        return "checkout"
    }

    override fun setupViews() {
        binding.carouselViewModel = viewModel
        // The indicator is read before this screen sets the shared flag. It therefore shows only
        // if the repository was already busy on entry, and a null flag counts as not busy.
        binding.showIndicator = ShoppingBagRepository.getInstance().isBusy.value ?: false
        ShoppingBagRepository.getInstance().isBusy.value = true
        binding.actionButton.setOnClickListener(BackToBagClickListener(this))
        binding.emptyState.buttonAction.setOnClickListener(BackToStoreClickListener(this))
        binding.headerLayout.actionButton.setOnClickListener(TutorialGotItClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no toolbar nothing is set up, and with no attached activity the back action does
        // nothing.
        binding.toolbar.getToolBar()?.let { toolBar ->
            setupAsSecondaryPageAppbar(toolBar) {
                activity?.onBackPressed()
            }
        }
        observe(viewModel.events) { event ->
            when (event) {
                is CheckoutViewEvent.ItemRestored -> {
                    // The restored item is taken to be the last one. For example, with 5 items the
                    // insertion is notified at index 4, and 5 items starting at index 4 are marked
                    // changed.
                    binding.carousel.adapter?.notifyItemInserted((viewModel.getCount() - 1))
                    binding.carousel.adapter?.notifyItemRangeChanged((viewModel.getCount() - 1), viewModel.getCount())
                    binding.carousel.refresh()
                }
                is CheckoutViewEvent.DataRemoved -> {
                    val position = event.position
                    // Focus moves to the item before the removed one. Removing position 3 sets
                    // position 2, and removing position 0 sets -1.
                    binding.carousel.currentPosition = position - 1
                    binding.carousel.adapter?.notifyItemRemoved(position)
                    // The full data-set change follows the removal so every bound position is
                    // redrawn, not only the one removed.
                    binding.carousel.adapter?.notifyDataSetChanged()
                    binding.carousel.refresh()
                }
                is CheckoutViewEvent.Ready -> {
                    val adapter = CheckoutProductsAdapter(viewModel)
                    // The adapter is installed from the carousel's message queue instead of
                    // inline, while the swipe helper is attached at once. Each Ready event builds
                    // a new adapter and a new helper.
                    binding.carousel.post(AdapterSetupRunnable(this, adapter))
                    val itemTouchHelperCallback = CheckoutSwipeCallback(this, requireContext())
                    val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
                    touchHelper.attachToRecyclerView(binding.carousel)
                }
            }
        }
    }
}
