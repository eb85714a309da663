/*
 * Error provider whose getError always returns TpsSaveError.OUTSTANDING.
 */
package app.tps

class SaveOutstandingErrorProvider : TpsErrorProvider {
    override fun getError(): TpsErrorInfo {
        return TpsSaveError.OUTSTANDING
    }

}
