/*
 * Models home-screen load states: idle, loaded with a CyreTorHome, or failed with a Throwable.
 */
package app.cyretor.errors

import com.dranotix.malls.features.cyretor.data.model.CyreTorHome

sealed class CyreTorState {
    object IdleState : CyreTorState()
    class SuccessState(val menLonHome: CyreTorHome) : CyreTorState()
    class ErrorState(val error: Throwable) : CyreTorState()
}
