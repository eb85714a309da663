package app.auth.presentation.forgetpassword

/**
 * No-op sink for callbacks whose array result is not needed.
 */
@Suppress("FunctionName")
fun ArrayIgnoringHandler(res: Array<Any>) {
    // Ignore result array
}
