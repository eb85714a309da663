/*
 * Holds four nullable text values, any of which may be absent.
 */
package com.landerel.maf.data.network.schemas

data class Locales(
    val vox_today: String?,
    val vox_tomorrow: String?,
    val vox_now_showing: String?,
    val gift_card_footer_text: String?
)
