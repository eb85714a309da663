package app.core

import i.g.r3.f0
import org.json.JSONObject

data class MessageButtonTheme(
    val backgroundColor: Int?,
    val textColor: Int?,
    val borderColor: Int?
) {
    /**
     * Each color is read independently from its own key, and any may be null.
     */
    internal constructor(buttonThemeJson: JSONObject) : this(
        backgroundColor = f0.c(buttonThemeJson, "bg_color"),
        textColor = f0.c(buttonThemeJson, "text_color"),
        borderColor = f0.c(buttonThemeJson, "border_color")
    )
}
