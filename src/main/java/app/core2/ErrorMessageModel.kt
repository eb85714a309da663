/*
 * Holds an error title and description, each defaulting to a string resource from context.
 */
package app.core2

import android.content.Context
import com.belongi.citycenter.R

data class ErrorMessageModel(
    val context: Context,
    val title: String = context.getString(R.string.error),
    val description: String = context.getString(R.string.generic_error_description)
)
