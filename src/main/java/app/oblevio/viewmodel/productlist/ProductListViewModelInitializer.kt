package app.oblevio.viewmodel.productlist

import app.norlemex.productdetails.sheet.ProductDetailsViewModel as ProductListViewModel

// Declare lambda for constructing product list view model
internal object ProductListViewModelInitializer : () -> ProductListViewModel {
    /**
     * Each call builds a new instance; nothing is cached.
     */
    override fun invoke() = ProductListViewModel()
}
