/*
 * Error provider whose getError always returns TpsNetworkError.OUTSTANDING.
 */
package app.tps

class OutstandingErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
        return TpsNetworkError.OUTSTANDING
    }

}
