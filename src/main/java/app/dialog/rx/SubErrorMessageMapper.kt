/*
 * Turns an ErrorDetails into text by calling toString on its subErrorMessage.
 */
package app.dialog.rx

import com.dranotix.core.data.models.ErrorDetails

val subErrorMessageMapper: (ErrorDetails) -> String = { it.subErrorMessage.toString() }
