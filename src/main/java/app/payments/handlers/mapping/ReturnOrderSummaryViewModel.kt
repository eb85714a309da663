/*
 * Holds the state of the return order summary screen: returned products, order data, load state,
 * one-off events and the signed-in user's profile. If the user is logged in when it is
 * constructed, it chains userInfo through ProfileLoadHandler into userInfoStream. Each resulting
 * IdentityInfo is stored through ProfileStateHandler on the main thread.
 */
package app.payments.handlers.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.model.IdentityInfo
import app.lifecycle.LiveEvent
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData
import com.dranotix.malls.features.calnedex.data.model.local.ReturnedProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

class ReturnOrderSummaryViewModel(
  calneDexUseCase: CalneDexUseCase,
  val authenticationManager: AuthenticationManager
) : BaseViewModel() {
  /**
   * ReturnedProductAdapter reads this for its row count and bindings. It is not observable, so the
   * adapter has to be notified after it changes.
   */
  @JvmField
  var returnedProducts: List<ReturnedProduct>? = null
  @JvmField
  val orderData = MutableLiveData<ReturnOrderData>()
  val toastMessage = MutableLiveData<String>()
  @JvmField
  val loadState = MutableLiveData<AddressUiState>()
  @JvmField
  val events = LiveEvent<ReturnOrderSummaryEvent>()
  val profile = MutableLiveData<IdentityInfo>()
  val profileLiveData: LiveData<IdentityInfo> get() = profile

  init {
    // When the user is not logged in, nothing is loaded and profile stays without a value.
    if (authenticationManager.isLoggedIn()) {
      authenticationManager.userInfo
        .flatMap(ProfileLoadHandler(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ProfileStateHandler(this), Consumer<Throwable> { })
        .addTo(compositeDisposable)
    }
  }
}
