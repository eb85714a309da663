/*
 * Store return, refund and exchange policy texts plus return days, each nullable, with days kept
 * as a String.
 */
package app.product.policy

data class PolicyItem(

    val returnPolicyDays: String?,

    val storeExchangePolicy: String?,

    val storeRefundPolicy: String?,

    val storeReturnPolicy: String?,

)
