package app.checkout.ui

import io.reactivex.functions.Function

/**
 * Combines the guest form's latest field texts into a plain signal: the form is then re-checked as a
 * whole by FormValidityMapper.
 */
object FormFieldsCombiner : Function<Array<Any>, Unit> {
    override fun apply(fields: Array<Any>) = Unit
}
