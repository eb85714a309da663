/*
 * Maps a store policy result into a Policy holding one PolicyItem with the return days and the
 * exchange, refund and return policies, then posts it to the view model's priceInfo; missing data
 * gives null fields.
 */
package app.product.details.listeners

import app.product.policy.Policy
import app.product.policy.PolicyItem
import com.dranotix.calnedex.sdk.data.model.store.StorePolicy

/**
 * Presentation handler for the store policy result.
 *
 */
class StorePolicyHandler(private val viewModel: ProductOptionsViewModel) :
  Function1<StorePolicy, Unit> {
  override fun invoke(result: StorePolicy) {
    viewModel.priceInfo.postValue(
      Policy(
        PolicyItem(
          result.data?.returnPolicyDays,
          result.data?.storeExchangePolicy,
          result.data?.storeRefundPolicy,
          result.data?.storeReturnPolicy
        )
      )
    )
  }
}
