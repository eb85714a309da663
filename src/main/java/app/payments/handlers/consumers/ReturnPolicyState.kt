/*
 * Sealed state type for the return policy screen, with an empty state object.
 */
package app.payments.handlers.consumers

sealed class ReturnPolicyState {
    object ReturnPolicyStateEmpty : ReturnPolicyState()

}
