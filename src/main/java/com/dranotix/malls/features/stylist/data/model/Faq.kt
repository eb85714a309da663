/*
 * Holds one question-and-answer pair, with Moshi key names, plus a selected flag that data-bound
 * views observe.
 */
package com.dranotix.malls.features.stylist.data.model

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
data class Faq(
    @field:Json(name = "question")
    val question: String,
    @field:Json(name = "answer")
    val answer: String
) : BaseObservable() {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    @get:Bindable
    @SerializedName("selected")
    var selected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(126) // BR.selected
        }
}
