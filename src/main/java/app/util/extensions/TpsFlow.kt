package app.util.extensions

import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator

/*
 * The TPS container's flows (TpsNavigator) under the names the vehicle and card screens call them.
 */

/** The card flow: the static card info page, which adds a new card (replacing cardId when given). */
fun TpsNavigator.openCardFlow(vehicleId: String?, cardId: String?, flowType: CardFlowType, screen: TpsScreen?) =
    showStaticCardInfoFragment(vehicleId, null, flowType, screen, cardId)

/** Picks another saved card for cardId from the card list. */
fun TpsNavigator.openCardFlowForCard(cardId: String?, flowType: CardFlowType, extras: TpsScreen?) =
    showCardListFragment(null, null, cardId, flowType, extras)

fun TpsNavigator.openFlow(flowType: CardFlowType, screen: TpsScreen?, isFromReservation: Boolean) =
    showAddVehicleFragment(flowType, screen, isFromReservation)

fun TpsNavigator.openFlowWithCard(vehicleId: String?, cardId: String?, flowType: CardFlowType, screen: TpsScreen?) =
    openCardFlow(vehicleId, cardId, flowType, screen)

fun TpsNavigator.openFlowWithVehicle(vehicleId: String?, flowType: CardFlowType, screen: TpsScreen?) =
    showCardListFragment(null, vehicleId, null, flowType, screen)
