/*
 * Contract for objects that supply a TpsErrorInfo through getError.
 */
package app.tps

interface TpsErrorProvider {
    fun getError(): TpsErrorInfo
}
