/*
 * Base for validation rules, where each rule checks text and carries its error.
 */
package app.ui.validation

abstract class Rule(val error: Error) {

    abstract fun validate(text: String): Boolean
}
