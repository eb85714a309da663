package app.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.domain.login.usecase.LoginUseCase
import app.auth.domain.profile.usecase.ProfileUseCase
import app.auth.model.IdentityInfo
import app.lifecycle.LiveEvent
import app.mall.config.MallConfig
import app.ui.base.BaseViewModel

/**
 * ViewModel for login flow.
 * Manages login state and error handling.
 */
internal class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val profileUseCase: ProfileUseCase,
    private val remoteConfigManager: MallConfig,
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

    val loginResultEvent = LiveEvent<IdentityInfo>()
    val loginResult: LiveData<IdentityInfo> = this.loginResultEvent

    /**
     * Holds no value until an action posts one, and zero after a reset.
     */
    val attemptCount = MutableLiveData<Int>()
    val attemptCountLiveData: LiveData<Int> = attemptCount

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = loadingState
}
