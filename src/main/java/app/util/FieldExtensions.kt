package app.util

import android.widget.EditText

/**
 * Makes a form field a picker trigger: it shows the picked value but takes no typing or focus, so a
 * tap goes to its click listener instead of opening the keyboard.
 */
fun EditText.configureField() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
    keyListener = null
}

/** The field's text without leading and trailing blanks. */
fun EditText.trimmedEditText(): String = text.toString().trim()

/** Validates the field's trimmed text and hands the result to check. */
fun EditText.invokeWithTrimmedText(
    validator: app.validation2.Validator,
    check: (app.validation2.ValidationResult) -> Boolean
): Boolean = check(validator.validate(trimmedEditText()))

/** Validates the trimmed text (empty when there is none) with the rules and hands the result to check. */
fun android.text.Editable?.invokeWithTrimmedEditable(
    rules: app.ui.validation.PasswordValidator,
    check: (app.ui.validation.PasswordValidator.ValidationResult) -> Boolean
): Boolean = check(rules.validate(this?.toString().orEmpty().trim()))
