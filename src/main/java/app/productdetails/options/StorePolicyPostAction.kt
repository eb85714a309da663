/*
 * A callback that posts each StorePolicy it receives into the view model's storePolicy through
 * postValue.
 */
package app.productdetails.options

import com.dranotix.calnedex.sdk.data.model.store.StorePolicy

class StorePolicyPostAction(val viewModel: ProductViewModel) : (StorePolicy) -> Unit {
    override fun invoke(storePolicy: StorePolicy) {
        viewModel.storePolicy.postValue(storePolicy)
    }
}
