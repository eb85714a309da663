/*
 * Gson-mapped subcategory that is also a data-binding observable, so layouts bound to selected
 * refresh when it is assigned.
 */
package com.landerel.maf.data.usecases.preferences

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName

@Keep
data class SubCategory(
        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("storesCount")
        var storesCount: Int? = 0
) : BaseObservable() {

    @SerializedName("selected")
    @get:Bindable
    var selected: Boolean = false
        set(value) {
            // This notifies on every assignment, even when the value is unchanged. Gson writes the
            // backing field by reflection, so deserialization raises no notification.
            field = value
            // data binding id of the "selected" property
            notifyPropertyChanged(126)
        }
}
