/*
 * Holds a takeover's enabled flag and its header, body and footer text.
 */
package com.landerel.maf.data.network.schemas

data class TakeOver(
        val enabled: Boolean?,
        val header: String?,
        val body: String?,
        val footer: String?
)
