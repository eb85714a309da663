/*
 * Immutable title and text pair, compared by value as a data class.
 */
package com.landerel.maf.data.network.schemas

data class ForceUpdate (
    val title: String,
    val text: String)
