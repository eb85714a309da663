/*
 * Error provider whose getError always returns TpsNetworkError.ADD_VEHICLE_AND_CARD.
 */
package app.tps

class AddVehicleErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
       return TpsNetworkError.ADD_VEHICLE_AND_CARD
    }

}
