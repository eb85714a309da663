/*
 * Holds an optional thumbnail and url for a video, both defaulting to null.
 */
package com.landerel.maf.data.network.schemas

data class Video(
        var thumbnail: String? = null,
        var url: String? = null
)
