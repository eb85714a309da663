/*
 * Runs the email check for a password reset and reports through three LiveData streams: progress
 * (0 while running, 1 when finished), the Boolean result, and any error. The check runs on the io
 * scheduler and delivers results on the main thread. Each subscription is added to the base
 * class's compositeDisposable.
 */
package app.auth.presentation.forgetpassword

import timber.log.Timber
import androidx.lifecycle.LiveData
import app.auth.domain.forgetpassword.ForgetPasswordUseCase
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ForgetPasswordViewModel constructor(
    private val forgetPasswordUseCase: ForgetPasswordUseCase
) : BaseViewModel() {
    private val resetSuccessState = LiveEvent<Boolean>()
    val resetSuccess = resetSuccessState as LiveData<Boolean>
    val progressState = LiveEvent<Int>()
    val progress = progressState as LiveData<Int>

    val error: LiveData<Throwable>
        get() = errorLiveData

    init {
        // errorLiveData is inherited from BaseViewModel and is replaced here with a LiveEvent
        // before any reset call can post to it.
        errorLiveData = LiveEvent()
    }

    fun resetPassword(email: String) {
        val data = mutableMapOf<String,String>()
        data["email"]= email
        // The map round-trip gives back the same string as email, because that key was set on the
        // line above.
        forgetPasswordUseCase.forgetPasswordRepository.checkEmailExists(data["email"].toString())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressState.postValue(0) }
            .doFinally { progressState.postValue(1) }
            .subscribe(
                {
                    try {
                        resetSuccessState.postValue(it)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                },
                {
                    Timber.e(it)
                    errorLiveData.postValue(it)
                }
            ).addTo(compositeDisposable)
    }

}
