/*
 * Drives the splash screen: it relays the user's authentication state, tags analytics with stored
 * member data, then fetches the mall list and configuration to decide which mall becomes active.
 * loadMidaRen is the main entry point. Its success path stores the list in AppState, chooses a
 * mall directly or falls back to a picker or a location lookup, and then loadPreferences either
 * fetches user preferences or navigates home. Shared state lives in the global AppState object.
 * Every subscription is added to compositeDisposable.
 */
package app.favorites.preferences

import android.content.Context
import android.net.Uri
import app.util.acceptWrapped
import app.injection.AppState
import app.core2.LocationResponse
import app.data.repository.AndroidConfigGetter
import app.data.repository.ConfigurationRepository
import app.data.repository.ForceUpdateChecker
import app.apigee.auth.ApiHolder
import app.home.mapping.EventRepository
import app.home.mapping.MallSchemaListMapper
import app.home.mapping.MallSchemaMapper
import app.data.preferences.actions.PreferencesRepository
import app.midaren.navigation.DialogsManager
import app.midaren.navigation.MallListOpenRunnable
import app.midaren.rx.BasePresenter2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.bus.RxBusEvent
import com.dranotix.core.sharedpreferences.AppPreferencesManager
import app.auth.events.BusEventType
import app.auth.events.RxBus
import app.analytics.AnalyticsConfig
import analytics.events.AnalyticsManager
import app.mall.config.MallConfig
import android.os.Handler
import android.os.Looper
import app.ui.util.handleObservableErrors
import app.ui.util.isEmulator
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.screens.splashscreen.ForceUpdateRequiredException
import com.landerel.maf.screens.splashscreen.SplashScreenView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/*** SplashPresenter: Handles logic related to splashscreen*/
class SplashPresenter(
    private val mallUseCase: EventRepository,
    private val appPreferencesManager: AppPreferencesManager,
    internal val homeUseCase: ApiHolder,
    private val dialogManager: DialogsManager,
    private val appConfigurationUseCase: ConfigurationRepository,
    private val preferencesUseCase: PreferencesRepository,
    private val authenticationManager: AuthenticationManager,
    private val remoteConfigManager: MallConfig,
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) : BasePresenter2<SplashScreenView>(),
    SplashContract {
    /**
     * Internal getters re-expose the private injected managers to code in the same module.
     */
    internal val appPreferences get() = appPreferencesManager
    internal val authManager get() = authenticationManager

    override fun observeLogin2() {}

    override fun checkRootDetection() {
        // Signals a rooted device by throwing IllegalStateException instead of returning a flag,
        // so the caller must catch it to react.
        if (CommonUtils.isRooted(context)) throw IllegalStateException("Rooted device detected")
    }

    override fun observeAuthentication() {
        // Relays each user-info emission to RxBus.authenticationStatus; an error is relayed as
        // null, so listeners still receive a value when the stream fails.
        authenticationManager.userInfo
            .subscribe(
                { user -> acceptWrapped(user, RxBus.authenticationStatus) },
                { acceptWrapped(null, RxBus.authenticationStatus) }
            )
            .addTo(compositeDisposable)
    }

    private fun loadPreferences() {
        // Preferences are fetched only when remote config enables them; otherwise, and also when
        // the fetch fails, the app goes straight home with false as the last argument.
        if (remoteConfigManager.isUserPreferencesEnabled()) {
            // The request is keyed by the active mall, so AppState.activeMall must be assigned
            // before this runs; results reach PreferencesLoader on the main thread.
            preferencesUseCase
                .fetchPreferences(AppState.activeMall.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PreferencesLoader(this),
                    { throwable: Throwable ->
                        throwable.printStackTrace()
                        view.navigateToHomeScreen(homeUseCase, appPreferencesManager, false)
                    })
                .addTo(compositeDisposable)
        } else {
            view.navigateToHomeScreen(homeUseCase, appPreferencesManager, false)
        }
    }

    private fun updateCurrentMall() {
        // Reads AppState.activeMall, so it is only meaningful after that has been assigned.
        AnalyticsConfig.areaName = AppState.activeMall.id
        AnalyticsConfig.mallName = AppState.activeMall.name
    }

    override fun loadMidaRen() {
        // Tags analytics with stored identity values and a fixed language code; country_code is
        // skipped when it is empty, so no blank attribute is sent.
        analyticsManager.let { it.setTealiumAttribute("share_id", appPreferencesManager.memberId) }
        analyticsManager.let { it.setTealiumAttribute("customer_maf_id", appPreferencesManager.mafId) }
        analyticsManager.let { it.setTealiumAttribute("language_code", "en") }
        analyticsManager.let {
            if (appPreferencesManager.countryCode.isNotEmpty()) {
                it.setTealiumAttribute("country_code", appPreferencesManager.countryCode)
            }
        }


        // Mall fetching runs on the io scheduler, and the configuration request is chained after
        // it. The config result itself is dropped and the mall list is passed through, so the
        // config only matters when it signals a forced update.
        mallUseCase.api.getMalls("cc")
            .subscribeOn(Schedulers.io())
            .map(MallSchemaListMapper.instance)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .handleObservableErrors(view.getErrorHandler())
            .flatMap {
                // Any config error other than ForceUpdateRequiredException is swallowed by
                // returning the mall list, so only a forced update reaches the error callback
                // below.
                appConfigurationUseCase.configurationsApi
                    .getConfig("cc")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).toObservable()
                    .map(AndroidConfigGetter.instance)
                    .map<Boolean>(ForceUpdateChecker)
                    .map { _ -> it }
                    .onErrorReturn { error ->
                        if (error is ForceUpdateRequiredException) throw error else it
                    }
            }
            .subscribe({
                AppState.mallList = it
                // Handles only the next notification click: it resolves the mall whose id equals
                // the URI host, strips that id followed by a slash from the URI, and reposts the
                // event.
                RxBus.observe<Uri>(BusEventType.NOTIFICATION_CLICKED).take(1)
                    ?.subscribe({ uri ->
                        AppState.selectedMall = AppState.mallList.find { it.id == uri.host }
                        RxBus.post(
                            RxBusEvent(
                                BusEventType.NOTIFICATION_CLICKED,
                                Uri.parse(uri.toString().replace("${AppState.selectedMall?.id}/", ""))
                            )
                        )
                    })
                    ?.addTo(compositeDisposable)

                val preferredBranchId = appPreferencesManager.preferredBranchId
                // Every mall matching the stored preferred branch id is flagged as preferred; if
                // several match, the last one becomes preferredMall.
                val preferredMall = it.filter { mall -> mall.id == preferredBranchId }
                    .onEach { mall -> mall.isPreferred = true }
                    .lastOrNull()
                // The first matching case wins: a mall already selected, a one-item list, the
                // preferred branch, the picker on emulators, the location lookup when its
                // conditions hold, and otherwise a permission dialog. For example, three malls
                // with none preferred on a real device with valid location conditions lead to
                // getNearestMall.
                when {
                    AppState.selectedMall != null -> {
                        AppState.activeMall = AppState.selectedMall!!
                        loadPreferences()
                        // Cleared after use so a later load does not reuse the same selection.
                        AppState.selectedMall = null
                    }
                    it.size == 1 -> {
                        AppState.activeMall = it.last()
                        loadPreferences()
                    }
                    preferredMall != null -> {
                        AppState.activeMall = preferredMall
                        loadPreferences()
                    }
                    isEmulator() -> {
                        showMallPicker()
                    }
                    view.isLocationConditionsValid() -> {
                        view.getUserLocation {
                            getNearestMall(it)
                        }
                    }
                    else -> {
                        dialogManager.showPermissionsDialog(false) {
                            if (it) {
                                view.getUserLocation { getNearestMall(it) }
                            } else {
                                showMallPicker()
                            }
                        }
                    }
                }
                // Runs after every branch; the picker callback calls it again once the user picks
                // a mall.
                updateCurrentMall()
            }, { t2: Throwable ->
                // Find the force update exception: either t2 itself or, if t2 is a CompositeException,
                // the first of its exceptions that is a ForceUpdateRequiredException
                val forceUpdateRequiredException = when (t2){
                    is ForceUpdateRequiredException->{
                        t2
                    }
                    is CompositeException ->{
                        t2.exceptions.mapNotNull {
                            it as? ForceUpdateRequiredException
                        }.firstOrNull()
                    }
                    else ->{
                        null
                    }
                }

                // Errors that carry no ForceUpdateRequiredException produce no UI in this
                // callback.
                forceUpdateRequiredException?.let {
                    view.showForceUpdateDialog(it)
                }
            })
            .addTo(compositeDisposable)
    }

    private fun getNearestMall(response: LocationResponse?) {
        // Only a successful location triggers the nearby request, sent as "latitude,longitude";
        // its mapped result becomes the picker's preselected mall, while any other response opens
        // the picker with nothing preselected.
        when (response) {
            is LocationResponse.Success -> {
                mallUseCase.api.getNearbyMalls(
                    "cc",
                    "${response.location.latitude},${response.location.longitude}"
                )
                    .subscribeOn(Schedulers.io())
                    .map(MallSchemaMapper.instance)
                    .toObservable()
                    .handleObservableErrors(view.getErrorHandler())
                    .subscribe { showMallPicker(it) }
                    .addTo(compositeDisposable)
            }
            else -> showMallPicker()
        }
    }

    private fun showMallPicker(selectedMall: Mall? = null) {
        // Posting to the main looper is needed because the nearby-malls result arrives on an io
        // thread with no observeOn.
        Handler(Looper.getMainLooper()).post(
            MallListOpenRunnable(
                selectedMall,
                { mall: Mall, isPreferred: Boolean ->
                    if (isPreferred) {
                        // Storing the branch only when the user asks for it means the
                        // preferredMall case is taken on the next launch.
                        appPreferencesManager.preferredBranchId = mall.id
                    }
                    // Uses the instance from AppState.mallList with the same id; first throws
                    // NoSuchElementException if no mall matches.
                    AppState.activeMall = AppState.mallList.first { it.id == mall.id }
                    updateCurrentMall()
                    loadPreferences()
                } as Function2<Any?, Any?, Any?>,
                dialogManager
            )
        )
    }
}
