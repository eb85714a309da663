/*
 * Holds one category filter option, built from either of two network schemas. It is parcelable so
 * it can be passed between screens, and observable so data-bound views refresh when its selection
 * changes.
 */
package com.landerel.maf.data.usecases.trends

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.landerel.maf.data.network.schemas.CategoryFilterSchema
import com.landerel.maf.data.network.schemas.CategorySchema
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CategoryFilter(
   var id: String,
   var icon: String? = null,
   var name: String? = null,
   var storeCount: Int? = null,
   var amenityCount:Int? = null
) : BaseObservable(), Parcelable
{
   constructor(schema: CategoryFilterSchema) : this(schema.id, schema.icon, schema.name, schema.storeCount, schema.amenityCount)
   constructor(schema: CategorySchema) : this(schema.id, schema.icon, schema.name, schema.storeCount, schema.amenityCount)

   // Declared outside the primary constructor, so it is left out of equals, hashCode, copy and the
   // parcel. A copy or restored instance starts unselected.
   @Transient
   @get:Bindable
   var selected = false
      set(value) {
         field = value
         // data-binding property id of "selected"
         notifyPropertyChanged(126)
      }
}
