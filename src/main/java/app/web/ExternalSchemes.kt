/*
 * URL fragments that AppWebViewClient sends to other apps instead of loading.
 */
package app.web

object ExternalSchemes {
    val schemes = arrayOf(
        "play.google.com/store/apps/details?id=",
        "mailto:",
        "tel:",
        "whatsapp:"
    )
}
