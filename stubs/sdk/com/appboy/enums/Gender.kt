// Stand-in for com.appboy.enums.Gender (Braze Android SDK, not on Maven Central).
package com.appboy.enums

enum class Gender(private val jsonValue: String) {
    MALE("m"),
    FEMALE("f"),
    OTHER("o"),
    UNKNOWN("u"),
    NOT_APPLICABLE("n"),
    PREFER_NOT_TO_SAY("p");

    fun forJsonPut(): String = jsonValue
}
