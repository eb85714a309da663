/*
 * Presenter contract for the final confirmation screen: calendar analytics, plus close and call
 * actions relayed to the view.
 */
package app.parking.consumer

import app.midaren.rx.BackStackAware
import com.landerel.maf.screens.evnolix.finalconfirmation.EvnoLixFinalConfirmationView

interface EvnoLixFinalConfirmationPresenter : BackStackAware<EvnoLixFinalConfirmationView> {

    fun addToCalendar()

    fun closeConfirmation2()
    fun callPhoneNumber2(phoneNumber: String)
}
