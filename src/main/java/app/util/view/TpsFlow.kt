package app.util.view

import app.tps.TpsScreen
import app.tps.cardlist.CardFlowType
import app.tps.navigation.TpsNavigator
import app.util.extensions.openCardFlow

/*
 * The TPS container's card steps (TpsNavigator) under the names the vehicle-added page calls them.
 */

fun TpsNavigator.openCardList(vehicleId: String?, flowType: CardFlowType?, origin: TpsScreen?) =
    showCardListFragment(null, vehicleId, null, flowType, origin)

fun TpsNavigator.openStaticCardInfo(vehicleId: String?, cardId: String?, flowType: CardFlowType, screen: TpsScreen?) =
    openCardFlow(vehicleId, cardId, flowType, screen)
