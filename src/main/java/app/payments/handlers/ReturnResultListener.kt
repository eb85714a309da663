/*
 * Fragment-result callback that ignores the key and passes the bundle and held fragment to
 * ReturnOrderFragment.loadSelectedAddress.
 */
package app.payments.handlers

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.order.returnorder.ReturnOrderFragment

class ReturnResultListener(private val fragment: ReturnOrderFragment) : (String, Bundle) -> Unit {

  override fun invoke(key: String, bundle: Bundle) {
    ReturnOrderFragment.loadSelectedAddress(fragment, bundle)
  }
}
