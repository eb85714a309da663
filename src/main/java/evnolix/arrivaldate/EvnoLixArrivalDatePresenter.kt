/*
 * Declares the arrival-date presenter for EvnoLixArrivalDateView on BasePresenter2 with
 * BackStackAware, adding no members.
 */
package evnolix.arrivaldate

import app.midaren.rx.BackStackAware
import app.midaren.rx.BasePresenter2
import com.landerel.maf.screens.evnolix.arrivaldateselection.EvnoLixArrivalDateView

class EvnoLixArrivalDatePresenter :
    BasePresenter2<EvnoLixArrivalDateView>(), BackStackAware<EvnoLixArrivalDateView>
