/*
 * Holds the optional background, text and border colors of a message button, each null when its
 * value is absent.
 */
package app.core

import com.braze.support.JsonUtils
import org.json.JSONObject

data class MessageButtonTheme(
    val backgroundColor: Int?,
    val textColor: Int?,
    val borderColor: Int?
) {
    /**
     * Reads the three colors from the "bg_color", "text_color" and "border_color" keys of the
     * button theme JSON.
     */
    internal constructor(buttonThemeJson: JSONObject) : this(
        backgroundColor = JsonUtils.getColorIntegerOrNull(buttonThemeJson, "bg_color"),
        textColor = JsonUtils.getColorIntegerOrNull(buttonThemeJson, "text_color"),
        borderColor = JsonUtils.getColorIntegerOrNull(buttonThemeJson, "border_color")
    )
}
