/*
 * Error provider whose getError always returns TpsSaveError.ADD_VEHICLE_AND_CARD.
 */
package app.tps

class SaveVehicleErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
        return TpsSaveError.ADD_VEHICLE_AND_CARD
    }

}
