/*
 * Wraps the Auth0 client and its credentials store behind AuthenticationManager, turning each
 * callback-based Auth0 request into an RxJava Observable. Login and updateProfile store the
 * credentials, fetch the profile with the access token, and only then call setLoggedIn.
 * fetchUserProfile pushes each profile into userProfileSubject and userInfoStream. setLoggedIn
 * subscribes to userProfileSubject to publish AuthenticationStatus on RxBus and to resend profile
 * fields to analytics. Logout clears stored credentials and the analytics identity, then swaps
 * both relays for empty ones, so earlier subscribers get no further profiles.
 */
package app.auth

import analytics.events.AnalyticsManager
import analytics.events.Salutations
import app.auth.events.RxBus
import app.profile.emailOf
import app.profile.metadataOf
import app.profile.toIdentityInfo
import app.auth.model.IdentityInfo
import app.profile.toDate
import app.profile.userIdOf
import app.util2.AppUtils
import app.validation.InputValidator
import com.appboy.enums.Gender
import com.appboy.enums.Month
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.BaseCallback
import com.auth0.android.result.Credentials
import com.auth0.android.result.DatabaseUser
import com.auth0.android.result.UserProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.authentication.CredentialsNotFoundException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class Auth0AuthManager(
    auth0: Auth0,
    auth0ApiClient: AuthenticationAPIClient,
    auth0Scope: String,
    auth0Audience: String,
    auth0Connection: String,
    private val credentialsManager: CredentialsManager,
    internal val jwtHelper: JwtSubjectParser,
    private val analyticsManager: AnalyticsManager,
    inputValidator: InputValidator) : AuthenticationManager {

    internal val apiClient: AuthenticationAPIClient
    private val scope: String
    private val audience: String
    internal val connection: String
    /**
     * Holds the latest fetched profile. It is a var because logout replaces it, so callers must
     * read the property each time rather than keep the relay.
     */
    internal var userProfileSubject = BehaviorRelay.create<UserProfile>()
    /**
     * Holds only the setLoggedIn subscription to userProfileSubject, and is cleared before each
     * new one is added.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        this.apiClient = auth0ApiClient
        scope = auth0Scope
        audience = auth0Audience
        connection = auth0Connection
    }


    /**
     * Reads the last AuthenticationStatus that setLoggedIn put on RxBus. A status carrying a
     * profile means logged in; a status with a null profile, or no status yet, means not.
     */
    override fun isLoggedIn(): Boolean {
        return RxBus.authenticationStatus.value?.userProfile != null
    }

    /**
     * Puts already-obtained credentials into a one-item stream so they go through the same store,
     * fetch-profile and set-logged-in chain as login. A failed profile fetch ends the stream
     * before setLoggedIn runs.
     */
    override fun updateProfile(credentials: Credentials): Observable<Boolean> {

        return Observable.create<Credentials> { emitter ->
            emitter.onNext(credentials)
            emitter.onComplete()
        }
            .map {
                storeCredentials(it)
                it.accessToken
            }
            .flatMap { fetchUserProfile(it) }
            .map {
                setLoggedIn(true)
                true
            }

    }

    /**
     * The password login uses the configured connection, scope and audience, and
     * AuthenticationCallback emits the credentials or a mapped error.
     */
    override fun login(email: String, password: String): Observable<Boolean> {
        return Observable.create<Credentials> { emitter ->
            apiClient.login(email, password, connection)
                .setScope(scope)
                .setAudience(audience)
                .start(AuthenticationCallback(emitter))
        }
            .map {
                // Credentials must be saved first, because userInfo reads them back through token
                // and getCredentials.
                storeCredentials(it)
                true
            }
            .flatMap { success ->
                userInfo.map { success }
            }
            .map {
                // This runs only after a profile has been fetched, so the relay replay in
                // setLoggedIn has a profile to publish.
                setLoggedIn(true)
                it
            }

    }

    /**
     * setLoggedIn(false) publishes a null status before the relays are replaced. The old
     * setLoggedIn subscription stays on a relay that receives no more values.
     */
    override fun logout() {
        credentialsManager.clearCredentials()
        setLoggedIn(false)
        analyticsManager.firebaseAnalyticsManager.firebaseAnalytics.setUserId(null)
        analyticsManager.brazeManager.braze.currentUser?.setEmail(null)
        Timber.d("removeUserId")
        userProfileSubject = BehaviorRelay.create()
        userInfoStream = BehaviorRelay.create()
    }

    /**
     * Does nothing until a profile has been fetched. The Braze user is switched to the hashed
     * email only when the profile has an email; otherwise the fields below go to whichever Braze
     * user is current.
     */
    override fun sendUserInfoToAnalytics() {
        userProfileSubject.value?.let { userInfo ->
            analyticsManager.setUserAlias(userInfo.id.orEmpty())

            val email = userInfo.emailOf()
            if (email != null) {
                val externalUserId = AppUtils.hashString(email)
                analyticsManager.brazeManager.braze.changeUser(externalUserId)
                analyticsManager.brazeManager.braze.currentUser?.setEmail(email)
                Timber.d("setEmail: $email")
                Timber.d("setExternalUserId: ${AppUtils.hashString(email)}")
                Timber.d("setUserEmail: $email")
            }

            val firstName = userInfo.metadataOf().firstName
            analyticsManager.brazeManager.braze.currentUser?.setFirstName(firstName)
            Timber.d("setFirstName: $firstName")

            val lastName = userInfo.metadataOf().lastName
            analyticsManager.brazeManager.braze.currentUser?.setLastName(lastName)
            Timber.d("setLastName: $lastName")

            val country = userInfo.metadataOf().country
            analyticsManager.brazeManager.braze.currentUser?.setCountry(country)
            Timber.d("setCountry: $country")

            val phoneNumber = userInfo.metadataOf().mobile
            analyticsManager.brazeManager.braze.currentUser?.setPhoneNumber(phoneNumber)
            Timber.d("setPhoneNumber: $phoneNumber")

            val dateOfBirth = userInfo.metadataOf().dateOfBirth
            if (dateOfBirth != null) {
                val date = dateOfBirth.toDate()
                if (date != null) {
                    // Calendar.MONTH is zero-based, so January gives 0, and that value is passed
                    // unchanged to Month.getMonth. If getMonth returns null, the date is not set
                    // but is still logged.
                    val year = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)
                    val month = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH)
                    val day = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH)
                    val brazeMonth = Month.getMonth(month)
                    if (brazeMonth != null) {
                        analyticsManager.brazeManager.braze.currentUser?.setDateOfBirth(year, brazeMonth, day)
                    }
                    Timber.d("setDateOfBirth: year: $year, month: $month, day: $day")
                }
            }

            val gender = userInfo.metadataOf().title
            if (gender != null) {
                // Auth0 gender values are matched case-insensitively against the known salutations
                analyticsManager.brazeManager.braze.currentUser?.setGender(
                    when {
                        // Both lists are checked against the same lowercased title, female first,
                        // so a title found in both lists becomes FEMALE.
                        gender.lowercase(Locale.getDefault()) in Salutations.femaleSalutations -> Gender.FEMALE
                        gender.lowercase(Locale.getDefault()) in Salutations.maleSalutations -> Gender.MALE
                        else -> Gender.UNKNOWN
                    }
                )
                Timber.d("setGender: $gender")
            }

            val nationality = userInfo.metadataOf().nationality
            // The custom attribute is set only for a non-null nationality, but the log line below
            // runs either way.
            if (nationality != null) {
                analyticsManager.brazeManager.setBrazeAttribute("nationality", nationality)
            }
            Timber.d("setNationality: $nationality")
        }
    }

    /**
     * Sends a reset-password request for the email on the configured connection.
     * CompletionCallback turns success into true and any failure into false, so the request never
     * surfaces as a stream error.
     */
    override fun checkEmailAvailable(email: String): Observable<Boolean> {

        return Observable.create { emitter ->
            apiClient.resetPassword(email, connection)
                .start(CompletionCallback(emitter))
        }
    }

    /**
     * Emits the stored access token. A passed-in token is used only as a fallback when reading
     * credentials fails after getCredentials' retries, or when the stored token is null; with a
     * null argument, the error reaches the subscriber.
     */
    override fun requestSmsCode(accessToken: String?): Observable<String> {

        var accessTokenObservable = getCredentials()
            .map { credentials -> credentials.accessToken!! }
        if (accessToken != null) {
            accessTokenObservable = accessTokenObservable.onErrorReturn { accessToken }
        }
        return accessTokenObservable
    }

    /**
     * Empty string when no profile has been fetched or userIdOf gives null.
     */
    override val userId: String
        get() = userProfileSubject.value?.userIdOf().orEmpty()


    /**
     * Each subscription renews the tokens and makes a fresh profile request, and that request
     * updates both relays.
     */
    override val userInfo: Observable<UserProfile>
        get() = token
            .flatMap {
                fetchUserProfile(it)
            }

    /**
     * Every subscription reads the stored credentials, renews them with their refresh token and
     * emits the new access token. This getter does not save the renewed credentials.
     */
    override val token: Observable<String>
        get() {

        return getCredentials()
            .flatMap { credentials ->
                Observable.just(Pair(credentials, credentials.accessToken))
            }
            .map {
                it.first.refreshToken
            }
            .flatMap { refreshToken ->
                refreshTokens(refreshToken).map { it.accessToken }
            }

    }

    /**
     * Bridges the userInfo callback into an Observable, turning a null payload into
     * CredentialsNotFoundException.
     */
    private fun fetchUserProfile(accessToken: String): Observable<UserProfile> {

        return Observable.create<UserProfile> { emitter ->
            apiClient.userInfo(accessToken)
                .start(object : BaseCallback<UserProfile, AuthenticationException> {
                    override fun onSuccess(payload: UserProfile?) {
                        if (payload != null) {
                            emitter.onNext(payload)
                        } else {
                            emitter.onError(CredentialsNotFoundException())
                        }
                        emitter.onComplete()
                    }

                    override fun onFailure(error: AuthenticationException) {
                        emitter.onError(toAuthenticationError(error))
                        emitter.onComplete()
                    }
                })
        }
            .map {
                // Pushing into userProfileSubject also fires the setLoggedIn subscriber, if one
                // exists, which republishes the status and resends analytics.
                userProfileSubject.accept(it)
                userInfoStream.accept(it.toIdentityInfo())
                it
            }
    }

    /**
     * retry(3) resubscribes up to three more times, so at most four credential reads happen before
     * an error goes downstream; all of them run on the io scheduler.
     */
    internal fun getCredentials(): Observable<Credentials> {

        return Observable.create<Credentials> { emitter ->
            credentialsManager.getCredentials(CredentialsCallback(emitter))
        }
            .retry(3)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Besides saving, this copies the access token into SdkHolder.clientId. When the token's
     * subject can be parsed, it also sets that subject as the analytics user alias;
     * sendUserInfoToAnalytics later sets the alias again from the profile id.
     */
    private fun storeCredentials(credentials: Credentials) {
        credentialsManager.saveCredentials(credentials)
        // The shop client signs its calls with the user's token (SessionInterceptor); log-out clears it.
        smbu.client.SdkHolder.clientId = credentials.accessToken
        jwtHelper.parseSubject(credentials.accessToken)?.let { userUuid ->
            analyticsManager.setUserAlias(userUuid)
        }
    }

    /**
     * A logged-out call publishes a null status and returns without touching the existing
     * subscription.
     */
    private fun setLoggedIn(isLoggedIn: Boolean) {
        RxBus.loginStatus.accept(LoginStatus(isLoggedIn))

        if (!isLoggedIn) {
            RxBus.authenticationStatus.accept(AuthenticationStatus(null))
            return
        }

        // BehaviorRelay replays its latest profile, so a profile fetched before this call reaches
        // authenticationStatus at once. Every later profile also re-sends analytics. Each call
        // replaces the previous subscription held in compositeDisposable.
        compositeDisposable.clear()
        userProfileSubject.subscribe(
            {
                RxBus.authenticationStatus.accept(AuthenticationStatus(it))
                sendUserInfoToAnalytics()
            },
            {
                RxBus.authenticationStatus.accept(AuthenticationStatus(null))
            }).addTo(compositeDisposable)
    }


    /**
     * Trims every registration field, gathers them into a metadata map, and hands the credentials
     * and map to RegisterSource, which runs on the io scheduler.
     */
    override fun register(
        credentials: AuthenticationManager.Credentials,
        isLoyalty: Boolean?
    ): Observable<Boolean> {
        val firstName = credentials.firstName.trim()
        val lastName = credentials.lastName.trim()
        val title = credentials.gender.trim()
        val registered = credentials.registeredFrom.trim()
        val nationality = credentials.nationality.trim()
        val country = credentials.country.trim()
        val phoneNumber = credentials.mobile.trim()
        val phoneNumberCountryCode = credentials.phoneCountryCode.trim()
        val dateOfBirth = credentials.dateOfBirth.trim()

        val userMetadata =
            hashMapOf(
                "firstName" to firstName,
                "lastName" to lastName,
                "title" to title,
                "registeredFrom" to registered,
                "nationality" to nationality,
                "country" to country,
                "mobile" to phoneNumber?.trim(),
                "phoneCountryCode" to phoneNumberCountryCode,
                "dateOfBirth" to dateOfBirth
            )

        // The loyalty flags are added only when isLoyalty is true; false and null both leave them
        // out.
        if (isLoyalty == true) {
            userMetadata["isLoyalty"] = "true"
            userMetadata["share_tc"] = "Yes"
        }

        return Observable.create(RegisterSource(this, credentials, userMetadata))
            .subscribeOn(Schedulers.io())
    }

    override val refreshToken: String?
        get() {
        // The member id is carried as a custom claim in the profile's extra info
        return userProfileSubject.value?.let {
            // Null when no profile has been fetched or the claim is absent. A claim that is
            // present but not a String makes the cast throw ClassCastException.
            it.extraInfo["https://maf.gravty.auth/dev/api/memberId"] as String?
        }
    }


    /**
     * Receives an IdentityInfo for each fetched profile and is replaced with an empty relay on
     * logout.
     */
    override var userInfoStream: BehaviorRelay<IdentityInfo> = BehaviorRelay.create()


    /**
     * Exchanges the refresh token for new credentials through renewAuth, with
     * AuthenticationCallback handling the result.
     */
    private fun refreshTokens(refreshToken: String): Observable<Credentials> =
        Observable.create { emitter ->
            apiClient
                .renewAuth(refreshToken)
                .start(AuthenticationCallback(emitter))
        }

    /**
     * Maps any non-null database-user result to true. Unlike AuthenticationCallback, its onFailure
     * does not call onComplete after the error.
     */
    class LoginResultCallback constructor(private val emitter: ObservableEmitter<Boolean>) :
        BaseCallback<DatabaseUser, AuthenticationException> {

        override fun onSuccess(payload: DatabaseUser?) {
            if (payload != null) {
                emitter.onNext(true)
            } else {
                emitter.onError(CredentialsNotFoundException())
            }
            emitter.onComplete()
        }

        override fun onFailure(error: AuthenticationException) {
            val authError = toAuthenticationError(error)
            emitter.onError(authError)
        }
    }

    /**
     * Shared by login and refreshTokens: a null payload becomes CredentialsNotFoundException, and
     * failures go through toAuthenticationError.
     */
    class AuthenticationCallback constructor(private val emitter: ObservableEmitter<Credentials>) :
        BaseCallback<Credentials, AuthenticationException> {

        override fun onSuccess(payload: Credentials?) {
            if (payload != null) {
                emitter.onNext(payload)
            } else {
                emitter.onError(CredentialsNotFoundException())
            }
            emitter.onComplete()
        }

        override fun onFailure(error: AuthenticationException) {
            val authError = toAuthenticationError(error)
            emitter.onError(authError)
            emitter.onComplete()
        }
    }

    /**
     * Never signals an error: success emits true and failure emits false, and both then complete.
     */
    class CompletionCallback constructor(private val emitter: ObservableEmitter<Boolean>) :
        BaseCallback<Void, AuthenticationException> {
        override fun onSuccess(payload: Void?) {
            emitter.onNext(true)
            emitter.onComplete()
        }

        override fun onFailure(error: AuthenticationException) {
            emitter.onNext(false)
            emitter.onComplete()
        }
    }

    class CredentialsCallback constructor(private val emitter: ObservableEmitter<Credentials>) :
        BaseCallback<Credentials, CredentialsManagerException> {
        override fun onSuccess(payload: Credentials?) {
            if (payload != null) {
                emitter.onNext(payload)
            } else {
                emitter.onError(CredentialsNotFoundException())
            }
            emitter.onComplete()
        }

        /**
         * A failure caused by an AuthenticationException is mapped through toAuthenticationError;
         * any other cause, including none, becomes CredentialsNotFoundException.
         */
        override fun onFailure(error: CredentialsManagerException) {
            val cause = error?.cause
            if (cause is AuthenticationException) {
                val authError = toAuthenticationError(cause)
                emitter.onError(authError)
            } else {
                emitter.onError(CredentialsNotFoundException())
            }
            emitter.onComplete()
        }

    }

}
