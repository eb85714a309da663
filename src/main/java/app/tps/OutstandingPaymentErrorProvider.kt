/*
 * Error provider whose getError always returns TpsOutstandingPaymentError.OUTSTANDING.
 */
package app.tps

class OutstandingPaymentErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
        return TpsOutstandingPaymentError.OUTSTANDING
    }

}
