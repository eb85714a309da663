/*
 * Pairs a nullable session time string with a nullable URL.
 */
package com.landerel.maf.data.network.schemas

class MovieSessionSchema {
    var time: String? = null
    var url: String? = null
}
