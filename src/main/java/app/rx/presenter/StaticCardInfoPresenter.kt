/*
 * Adds a newly tokenized card, then sends the user to the right page based on why the card was
 * added (cardAddReason) and whether a vehicle exists. In the outstanding-balance case it also
 * links the card to the vehicle and polls until the balance clears. The contract setters and the
 * vehicleId and tpsWizardFlowType properties must be set before setCardInfo runs, because its
 * callbacks read them and reading an unset lateinit throws. Every subscription goes into the base
 * presenter's compositeDisposable, and the polling one is also kept in pollingDisposable so a
 * cleared balance can stop it early.
 */
package app.rx.presenter

import com.dranotix.core.data.models.PmsErrors
import com.landerel.maf.data.network.requests.pms.AddCardRequest
import com.landerel.maf.screens.tps.static_card_info.StaticCardInfoView
import app.midaren.rx.BasePresenter2
import app.tps.TpsNetworkError
import com.landerel.maf.data.usecases.tps.vms.Vehicle
import app.tps.TpsOutstandingPaymentError
import app.tps.TpsSaveError
import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.data.payment.mapping.CardsRepository
import app.data.vms.mapping.TpsVmsRepository
import app.shared.feature.commons.payment.model.result.ParcelableCardResult
import analytics.events.AnalyticsManager
import app.util2.getErrorMessageText
import app.ui.util.handleCompletableErrors
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StaticCardInfoPresenter constructor(
    private val paymentUseCase: CardsRepository,
    private val vmsUseCase: TpsVmsRepository,
    private val analyticsManager: AnalyticsManager
) : BasePresenter2<StaticCardInfoView>(), StaticCardInfoContract {

  override var vehicleId: String? = null
  /**
   * Set by setCardTitle. In the outstanding-balance path, null or empty means the vehicle is
   * registered with the new card, and any other value means that card is swapped for the new one.
   */
  var currentCardId: String? = null
  override var selectedCardId: String? = null
  override lateinit var tpsWizardFlowType: CardFlowType
  /**
   * Set by setCardData and exposed as tpsScreen. OUTSTANDING_BALANCE takes priority over
   * tpsWizardFlowType in both setCardInfo and showCardDetails.
   */
  private var cardAddReason: TpsScreen? = null
  private var hasVehicle: Boolean = false
  /**
   * Kept so onDeleteClicked can run the whole add again with the same token.
   */
  lateinit var cardToken: ParcelableCardResult
  private var pollingDisposable: Disposable? = null
  /**
   * Written on the computation thread by each polling tick and true only for the last one.
   * getVehicleData copies it when called, so a late response still knows whether it answered the
   * last tick.
   */
  private var finalCheck = false

  override fun setCardInfo(cardToken: ParcelableCardResult, hasVehicle: Boolean) {
    this.hasVehicle = hasVehicle
    this.cardToken = cardToken

    //Show processing page to user
    view.showProcessingPage()

    paymentUseCase.addCard(AddCardRequest(cardToken, !hasVehicle))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = {
          view.hideProcessingPage()
          if (it is PmsErrors) {
            // PmsErrors show the server's message with EXISTING_CARD. Any other failure goes to
            // showCardDetails, which picks the error kind.
            view.openErrorPage(vehicleId,
                currentCardId,
                tpsWizardFlowType,
                cardAddReason,
                TpsNetworkError.EXISTING_CARD,
                it.getErrorMessageText())
          } else {
            showCardDetails()
          }
        }, onNext = {
          analyticsManager.logFirebaseEvent("card_add_success", HashMap(hashMapOf(
              "card_type" to cardToken.cardBin.toString())
              .plus(Pair("event_action" ,"card_add_success"))
              .plus(Pair("tealium_event" ,"card_add_success"))))

          if (cardAddReason == TpsScreen.OUTSTANDING_BALANCE) {

            // Outstanding balance has three branches: a vehicle with no current card is registered
            // with the new card, a vehicle with a card has it changed to the new one, and no
            // vehicle is triggered. Each success starts polling. The first two branches show
            // TpsSaveError on failure, and the third shows TpsOutstandingPaymentError.
            val cardId = it.uuid
            if (this.hasVehicle) {

              if (currentCardId.isNullOrEmpty()) {

                view.showProcessingPage()
                // The !! throws here if vehicleId was never set.
                vmsUseCase.registerVehicle(vehicleId!!, cardId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { startVehicleDataPolling() }, {
                    view.hideProcessingPage()
                    openOutstandingFlowAlt()
                  })
                    .addTo(compositeDisposable)
              } else {
                view.showProcessingPage()
                // The argument order is the old card, then the new card.
                vmsUseCase.changeCard(vehicleId!!, currentCardId!!, cardId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                      startVehicleDataPolling()
                    },
                        {
                      view.hideProcessingPage()
                      openOutstandingFlowAlt()
                    }
                    )
                    .addTo(compositeDisposable)
              }

            } else {
              view.showProcessingPage()
              vmsUseCase.tpsVmsApi.triggerVehicle(vehicleId!!).subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe({
                    startVehicleDataPolling()
                  },
                      {
                    view.hideProcessingPage()
                    openOutstandingFlow()
                  })
                  .addTo(compositeDisposable)
            }

          } else if (tpsWizardFlowType == CardFlowType.ADD_VEHICLE_AND_CARD) {

            // Adding a vehicle and card together opens the success page only when a vehicle
            // exists. Otherwise the card is skipped for the vehicle.
            val cardId = it.uuid
            if (this.hasVehicle) {
              view.openAddCardSuccessfulPage(vehicleId,
                  cardId,
                  currentCardId,
                  tpsWizardFlowType,
                  cardAddReason)
            } else {
              // The skip result is not awaited, and its errors are ignored. The vehicles page
              // opens straight away.
              vmsUseCase.skipCard(vehicleId!!)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe({ }, { })
              view.openVehiclesPage()
            }
          } else {

            val cardId = it.uuid
            view.openAddCardSuccessfulPage(vehicleId,
                cardId,
                currentCardId,
                tpsWizardFlowType,
                cardAddReason)
            // The payment-info event is logged only when the card BIN is known.
            cardToken.cardBin?.let {
              view.logAddPaymentInfoEvent(it)
            }

          }
        }).addTo(compositeDisposable)
  }

  override fun showDeleteDialog() {
    view.showProcessingPage()
    // Moves the vehicle from selectedCardId back to currentCardId, and all three ids must be
    // non-null. Errors go to the view's errorHandler, and the zero-balance view is shown only on
    // completion.
    vmsUseCase.changeCard(vehicleId!!, selectedCardId!!, currentCardId!!)
        .handleCompletableErrors(view.errorHandler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe {
          view.showZeroBalance()
        }
        .addTo(compositeDisposable)
  }

  override fun onDeleteClicked() {
    // Before setCardInfo has run there is no token to retry, so the click does nothing.
    if (this::cardToken.isInitialized) {
      setCardInfo(cardToken, hasVehicle)
    }
  }

  override fun setCardNumber(cardNumber: String?) {
    this.selectedCardId = cardNumber
  }

  override fun showCardDetails() {
    // The checks run in the same order as the success routing in setCardInfo, so each failure
    // matches the path it came from.
    if (cardAddReason == TpsScreen.OUTSTANDING_BALANCE) {
      view.openErrorPage(vehicleId,
          currentCardId,
          tpsWizardFlowType,
          cardAddReason,
          TpsNetworkError.OUTSTANDING)
    } else if (tpsWizardFlowType == CardFlowType.ADD_VEHICLE_AND_CARD) {
      view.openErrorPage(vehicleId,
          currentCardId,
          tpsWizardFlowType,
          cardAddReason,
          TpsNetworkError.ADD_VEHICLE_AND_CARD)
    } else {
      view.openErrorPage(vehicleId,
          currentCardId,
          tpsWizardFlowType,
          cardAddReason,
          TpsNetworkError.GENERAL)
    }
  }

  override fun setCardData(screen: TpsScreen?) {
    this.cardAddReason = screen
  }

  override val tpsScreen: TpsScreen?
    get() = cardAddReason

  override fun setCardTitle(currentCardId: String?) {
    this.currentCardId = currentCardId
  }

  /**
   * Polls the vehicle every 10 seconds, at most 18 times, until its outstanding balance is cleared.
   */
  fun startVehicleDataPolling() {

    view.showProcessingPage()
    // The first tick fires at once and ticks repeat every 10 seconds, so the 18 checks run at 0,
    // 10, ..., 170 seconds. If none reports a cleared balance, the final check opens the
    // outstanding error page.
    pollingDisposable = Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.computation())
        .take(18)
        .doOnNext {
          // Interval indexes start at 0, so 17 is the 18th tick. Ticks 0 through 16 set false, and
          // tick 17, at 170 seconds, sets true.
          finalCheck = it == 17L
          getVehicleData()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
        .addTo(compositeDisposable)
  }

  private fun getVehicleData() {
    val isFinalCheck = finalCheck
    // If data or attributes is null, the !! throws inside map and the error branch handles it like
    // a network failure.
    vmsUseCase.tpsVmsApi.getVehicle(vehicleId!!).subscribeOn(Schedulers.io()).map { Vehicle(it.data!!.attributes!!) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // A null balance and a balance of 0 both count as cleared.
          if (it.outstandingBalance == null || it.outstandingBalance == 0) {

            // Disposing here stops further checks.
            pollingDisposable?.dispose()
            view.hideProcessingPage()
            view.openAddCardSuccessfulPage(vehicleId,
                it.associatedCard ?: "",
                currentCardId,
                tpsWizardFlowType,
                cardAddReason)
          } else if (isFinalCheck) {
            view.hideProcessingPage()
            openOutstandingFlow()
          }
        }, {
          // Errors on earlier ticks are ignored, and polling just waits for the next tick.
          if (isFinalCheck) {
            view.hideProcessingPage()
            openOutstandingFlow()
          }
        })
        .addTo(compositeDisposable)
  }

  override fun onBackPressed() {
    view.showProgress()
    // On success the pay activity opens for the account holder's id. A failure that is not a
    // PmsErrors only hides the progress indicator.
    paymentUseCase.getAccountHolder()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = {
          view.hideProgress()
          if (it is PmsErrors) {
            view.showPmsErrorDialog(it)
          }
        }, onNext = {
          view.hideProgress()
          view.openMafPayActivity(it.accountHolderId)
        })
        .addTo(compositeDisposable)
  }

  /**
   * Opens outstanding flow with default error alternative
   */
  fun openOutstandingFlow() {
    // Differs from openOutstandingFlowAlt only in the error value passed, which is
    // TpsOutstandingPaymentError here and TpsSaveError there.
    view.openErrorPage(vehicleId,
        currentCardId,
        tpsWizardFlowType,
        cardAddReason,
        TpsOutstandingPaymentError.OUTSTANDING)
  }

  /**
   * Opens outstanding with alternative error.
   */
  fun openOutstandingFlowAlt() {
    view.openErrorPage(vehicleId,
        currentCardId,
        tpsWizardFlowType,
        cardAddReason,
        TpsSaveError.OUTSTANDING)
  }
}
