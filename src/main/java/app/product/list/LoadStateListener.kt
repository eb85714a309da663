/*
 * Paging load-state callback that tracks the products seen so far and requests wishlist flags only
 * for products that newly appear. On every call it also posts the use case request's totalItems
 * and plpTitle to the view model's live data.
 */
package app.product.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class LoadStateListener(
    val fragment: ProductsListFragment
) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        // The diff runs only when the source refresh has finished, and then only if it ended in
        // error, more pages remain, or the adapter holds at least one item; a finished, fully
        // paged, empty list skips it.
        if (states.source.refresh !is LoadState.Loading &&
            (states.source.refresh !is LoadState.NotLoading ||
                !states.append.endOfPaginationReached ||
                fragment.productsAdapter.itemCount >= 1)
        ) {
            val productNew = fragment.productsAdapter.snapshot().items as ArrayList
            // For example, with 20 products loaded and a snapshot of 40, the products whose ids
            // are not among the 20 go to the wishlist request.
            if (productNew.size > fragment.viewModel.loadedProducts.size) {
                // Only products that were not loaded before get their wishlist flags loaded
                val newItems: List<ProductData> = productNew.filter { product ->
                    fragment.viewModel.loadedProducts.filter { loadedProduct -> product.id == loadedProduct.id }.isEmpty()
                }
                // The whole snapshot replaces the list, so the next comparison measures growth
                // against it.
                fragment.viewModel.loadedProducts.clear()
                fragment.viewModel.loadedProducts.addAll(productNew)
                fragment.viewModel.loadWishlistProductFlags(newItems)
            }
        }
        // These two posts happen on every state change, whether or not the diff above ran.
        fragment.viewModel.selectedProductIdLiveData.postValue(fragment.viewModel.calneDexUseCase.request?.totalItems)
        fragment.viewModel.plpTypeLiveData.postValue(fragment.viewModel.calneDexUseCase.request?.plpTitle)
    }
}
