package smbu.client

import app.di.ServiceLocator
import app.di.component.ApiUrls
import app.network.ApiClient
import com.dranotix.calnedex.sdk.data.model.filter.CategoriesList
import com.dranotix.calnedex.sdk.data.model.common.TimeInfo
import com.dranotix.calnedex.sdk.data.model.user.UserCounts
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Static facade of the shop (SMBU) calls used by the screens. The first call sets up the SDK's
 * client against ApiUrls.smbu() when nothing has set it up yet.
 */
object CalneDexWorker {

    fun ensureInitialized() {
        if (SdkHolder.isModuleContainerInitialized()) return
        ApiClient.initialize(ApiUrls.smbu(), SdkHolder.country ?: "", "", SdkHolder.language ?: "en",
            "citycenter", "1", emptyList(), true)
        SdkHolder.moduleContainer = ServiceLocator()
    }

    fun getCategories(): Single<CategoriesList> {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getCategories()
    }
    /** Moves the guest bag of this session into the signed-in user's bag (smbu/v1/user/logged-in). */
    fun mergeCart(): Completable {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.markLoggedIn(SdkHolder.sessionId)
    }

    fun getUserCounts(): Single<UserCounts> {
        ensureInitialized()
        return ApiFacade.getUserCounts()
    }

    /** The market's current time and today's order cut-off (smbu/v1/market/timing-info). */
    fun getMarkingInfo(): Single<TimeInfo> {
        ensureInitialized()
        return SdkHolder.moduleContainer.productUseCase.apiRepository.apiService.getMarketTimingInfo()
    }
}
