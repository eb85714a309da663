package app.ui.util

import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator

/*
 * The TPS container's card steps (TpsNavigator) under the names their callers use.
 */

/** The card flow: the static card info page, which adds a new card (replacing cardId when given). */
fun TpsNavigator.navigateToCardFlow(vehicleId: String?, cardId: String?, flowType: CardFlowType, screen: TpsScreen?) =
    showStaticCardInfoFragment(vehicleId, null, flowType, screen, cardId)

fun TpsNavigator.navigateToReplaceCard(cardId: String?, flowType: CardFlowType, from: TpsScreen?) =
    showCardListFragment(null, null, cardId, flowType, from)

fun TpsNavigator.navigateToCardList(vehicleId: String?, flowType: CardFlowType?, screen: TpsScreen?) =
    showCardListFragment(null, vehicleId, null, flowType, screen)

fun TpsNavigator.navigateToAddVehicleAndCard(flowType: CardFlowType?, screen: TpsScreen?, isFromReservation: Boolean) =
    showAddVehicleFragment(flowType, screen, isFromReservation)
