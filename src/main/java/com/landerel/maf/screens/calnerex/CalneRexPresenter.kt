package com.landerel.maf.screens.calnerex

import app.data.payment.mapping.CardsRepository
import app.midaren.rx.BasePresenter2
import app.user.extensions.auth.customerEmail
import com.dranotix.authentication.AuthenticationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads the user's profile for the e-mail shown, and opts that e-mail in to the loyalty programme
 * (PmsApi.getShareOptin); a failed opt-in shows the "something went wrong" popup.
 */
class CalneRexPresenter(
    private val authenticationManager: AuthenticationManager,
    private val paymentUseCase: CardsRepository
) : BasePresenter2<CalneRex>(), CalneRexView {

    override fun getUserProfile() {
        view.showViewProgress()
        authenticationManager.userInfo
            .map { authenticationManager.userInfoStream.value!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideViewProgress()
                view.showingUserEmail(it)
            }, {
                view.hideViewProgress()
                view.showSomethingWentWrongPopup()
            })
            .let(compositeDisposable::add)
    }

    override fun obtainShare() {
        val email = authenticationManager.userInfoStream.value?.customerEmail().orEmpty()
        view.showViewProgress()
        paymentUseCase.pmsApi.getShareOptin(email, SHARE_SPONSOR_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideViewProgress()
                view.onRegiesterUserSuccessfully()
            }, {
                view.hideViewProgress()
                view.showSomethingWentWrongPopup()
            })
            .let(compositeDisposable::add)
    }

    companion object {
        /** The programme's sponsor id for the app (no value for it is found in the tree). */
        const val SHARE_SPONSOR_ID = 1
    }
}
