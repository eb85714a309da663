package app.login.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.domain.login.usecase.LoginUseCase
import app.auth.domain.profile.usecase.ProfileUseCase
import app.lifecycle.LiveEvent
import app.mall.config.MallConfig
import app.ui.base.BaseViewModel
import com.auth0.android.result.UserProfile
import io.reactivex.functions.Consumer

/**
 * ViewModel for login flow.
 * Manages login state and error handling.
 */
class LoginViewModel(
    val loginUseCase: LoginUseCase,
    val profileUseCase: ProfileUseCase,
    val remoteConfigManager: MallConfig,
) : BaseViewModel() {

    /**
     * Replaces the inherited error holder with a LiveEvent before any action posts to it.
     */
    init {
        errorLiveData = LiveEvent()
    }

    /**
     * The mutable holders stay public for the action classes, and the UI reads the read-only
     * views.
     */
    val loginSuccessEvent = LiveEvent<Boolean>()
    val loginSuccess: LiveData<Boolean> = loginSuccessEvent

    val loginResultEvent = LiveEvent<UserProfile>()
    val loginResult: LiveData<UserProfile> = this.loginResultEvent

    /**
     * Holds no value until an action posts one.
     */
    val progressVisibility = MutableLiveData<Int>()
    val progressVisibilityLiveData: LiveData<Int> = progressVisibility

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = loadingState

    /**
     * progressVisibility carries the progress visibility: a log-in or profile request that
     * subscribes posts View.VISIBLE, and hideLoading posts View.GONE when it ends.
     */
    val showLoginProgress = Consumer<Boolean> { progressVisibility.postValue(View.VISIBLE) }
    val showProfileProgress = Consumer<Boolean> { progressVisibility.postValue(View.VISIBLE) }

    fun hideLoading() = HideProgressAction(this).run()

    fun postLoginSuccess() = PostLoginSuccessAction(this).invoke(true)

    fun postLoginResult(profile: UserProfile) = PostLoginResultAction(this).invoke(profile)

    fun logLoginError(error: Throwable) = LogLoginErrorAction(this).invoke(error)
}
