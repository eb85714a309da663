/*
 * Error provider whose getError always returns TpsNetworkError.GENERAL.
 */
package app.tps

class TpsGeneralErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
        return TpsNetworkError.GENERAL
    }
}
