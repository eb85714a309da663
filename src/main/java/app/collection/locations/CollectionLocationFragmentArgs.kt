/*
 * Holds the collection location screen's single required argument, an array of
 * ClickAndCollectModel, and rebuilds it from a Bundle. Equality and hashing are overridden because
 * the data-class defaults compare arrays by reference.
 */
package app.collection.locations

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.ClickAndCollectModel

data class CollectionLocationFragmentArgs(val collectionLocationsList: Array<ClickAndCollectModel>) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionLocationFragmentArgs) return false

        // contentEquals compares element by element, so two args built from separate arrays of
        // equal models are equal.
        if (!collectionLocationsList.contentEquals(other.collectionLocationsList)) return false

        return true
    }

    override fun hashCode(): Int {
        return collectionLocationsList.contentHashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionLocationFragmentArgs {
            bundle.classLoader = CollectionLocationFragmentArgs::class.java.classLoader
            val __collectionLocations : Array<ClickAndCollectModel>?
            if (bundle.containsKey("collectionLocationsList")) {
                // The array comes back as an array of Parcelable, and each element is cast to
                // build a typed array. An element of another type throws ClassCastException.
                val __array = bundle.getParcelableArray("collectionLocationsList")
                __collectionLocations = if (__array != null) {
                    Array(__array.size) { __array[it] as ClickAndCollectModel }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"collectionLocationsList\" is missing and does not have an android:defaultValue")
            }
            // A present key whose array is null is rejected here, because the constructor takes a
            // non-null array.
            if (__collectionLocations == null) {
                throw IllegalArgumentException("Argument \"collectionLocationsList\" is marked as non-null but was passed a null value.")
            }
            return CollectionLocationFragmentArgs(__collectionLocations)
        }
    }
}
