/*
 * Identifiers for TPS screens; AddCardSuccessfulPresenterImpl branches on OUTSTANDING_BALANCE.
 */
package app.tps

enum class TpsScreen {
    HOW_IT_WORKS,
    HOME_PAGE,
    VEHICLE_LIST,
    PAYMENT_METHOD,
    OUTSTANDING_BALANCE,
    OUTSTANDING_BALANCE_EXISTING_CARD,
    GIFT_FROM_HOMEPAGE,
    GIFT_FROM_GIFTCART
}
