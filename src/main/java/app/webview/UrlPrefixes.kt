/*
 * Lists URL prefixes for Play Store app pages and for mailto, tel and whatsapp links; @JvmField
 * exposes the array to Java as a plain field.
 */
package app.webview

object UrlPrefixes {
    @JvmField
    val prefixes = arrayOf("play.google.com/store/apps/details?id=", "mailto:", "tel:", "whatsapp:")
}
