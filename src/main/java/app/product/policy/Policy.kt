/*
 * Wraps exactly one PolicyItem, which cannot be null.
 */
package app.product.policy

data class Policy(

    val policyItem: PolicyItem

)
