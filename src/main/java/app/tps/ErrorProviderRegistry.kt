/*
 * Shared map from each registered error value to a provider that returns that same value. The map
 * is filled once, when the companion is first initialized.
 */
package app.tps

import java.util.HashMap

class ErrorProviderRegistry {

    companion object {
        /**
         * Enum keys of different types stay distinct, so TpsNetworkError.OUTSTANDING and
         * TpsSaveError.OUTSTANDING each get their own entry. A key that is not registered gives
         * null.
         */
        val providers: MutableMap<TpsErrorInfo,TpsErrorProvider> = HashMap()

        init {
            register()
        }

        private fun register() {
            providers[TpsNetworkError.GENERAL] = TpsGeneralErrorProvider()
            providers[TpsNetworkError.ADD_VEHICLE_AND_CARD] = AddVehicleErrorProvider()
            providers[TpsNetworkError.OUTSTANDING] = OutstandingErrorProvider()
            providers[TpsSaveError.ADD_VEHICLE_AND_CARD] = SaveVehicleErrorProvider()
            providers[TpsSaveError.OUTSTANDING] = SaveOutstandingErrorProvider()
            providers[TpsOutstandingPaymentError.OUTSTANDING] = OutstandingPaymentErrorProvider()
        }

    }
}
