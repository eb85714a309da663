package app.checkout.ui

import app.auth.model.IdentityInfo
import app.states.AddressUiState
import app.ui.base.UiState
import com.auth0.android.result.UserProfile
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** A signed-in user's card was added: the cards reload, and the new one is selected as the default. */
class CheckoutStateHandler(private val viewModel: CheckoutPaymentViewModel) : Consumer<UiState> {
    override fun accept(uiState: UiState) {
        if (uiState is UiState.Success) {
            viewModel.orderStatus.value = AddressUiState.ErrorState
            viewModel.loadCards()
        }
    }
}

/** Adding a signed-in user's card failed. */
class ActionErrorHandler(private val viewModel: CheckoutPaymentViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.orderStatus.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}

/** After the profile refresh, the signed-in user's identity (name, phone, e-mail) from the authentication manager. */
class CheckoutRefreshLambda(private val viewModel: CheckoutPaymentViewModel) : Function<UserProfile, Observable<IdentityInfo>> {
    override fun apply(profile: UserProfile): Observable<IdentityInfo> = viewModel.authenticationManager.userInfoStream.take(1)
}

/** Shows the signed-in user's identity on the checkout. */
class CheckoutStateObserver(private val viewModel: CheckoutPaymentViewModel) : Consumer<IdentityInfo> {
    override fun accept(info: IdentityInfo) {
        viewModel.userInfo.value = info
    }
}

/** Share member details could not be fetched: the error goes to the screen. */
class ErrorDispatchHandler(private val viewModel: CheckoutPaymentViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.errorLiveData.postValue(e)
    }
}

/** Re-ordering after a failed payment failed. */
class LoadErrorHandler(private val viewModel: CheckoutPaymentViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.orderStatus.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
