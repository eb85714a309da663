/*
 * Three stateless states, each a singleton object, so they compare by identity.
 */
package app.cyretor.servicerequest

/**
 * states emitted by [ServiceRequestViewModel.stateEvents]
 */
sealed class ServiceRequestState {
    object IdleState : ServiceRequestState()
    object ReadyState : ServiceRequestState()
    object PendingState : ServiceRequestState()
}
