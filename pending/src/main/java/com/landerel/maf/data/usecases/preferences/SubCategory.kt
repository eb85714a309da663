package com.landerel.maf.data.usecases.preferences

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import i.n.d.b0.b

@Keep
data class SubCategory(
        @b("id")
        var id: Int,

        @b("name")
        var name: String? = null,

        @b("image")
        var image: String? = null,

        @b("storesCount")
        var storesCount: Int? = 0
) : BaseObservable() {

    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it. Every
     * set notifies, even when unchanged.
     */
    @b("selected")
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            field = value
            // data binding id of the "selected" property
            notifyPropertyChanged(126)
        }
}
