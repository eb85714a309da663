/*
 * Lists the card flows a screen can run; presenters branch on it.
 */
package app.tps.cardlist

enum class CardFlowType {
    REPLACE_CARD,
    CHANGE_CARD,
    ADD_CARD,
    ADD_VEHICLE_AND_CARD,
    ADD_VEHICLE,
    REGISTER_CARD,
    FROM_MENU
}
