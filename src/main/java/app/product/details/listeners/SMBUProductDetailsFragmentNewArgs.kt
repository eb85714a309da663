package app.product.details.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Product details feature params
 * @param [productId] product id of the product
 * @param [storeId] store id of the product
 * @param [optionsIds] product options ids
 *
 */

data class SMBUProductDetailsFragmentNewArgs(
  val productId: String,
  val storeId: String?,
  val optionsIds: LongArray?
) : NavArgs {

  /**
   *
   * Reads the params from the navigation bundle.
   *
   */

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SMBUProductDetailsFragmentNewArgs {
      // Set before any read so the values are unparcelled with this class's loader.
      bundle.classLoader = SMBUProductDetailsFragmentNewArgs::class.java.classLoader
      val productId: String?
      if (bundle.containsKey("product_id")) {
        productId = bundle.getString("product_id")
        // A key present with a null value is rejected just like a missing one.
        if (productId == null) {
          throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
        } else if (!bundle.containsKey("store_id")) {
          throw IllegalArgumentException("Required argument \"store_id\" is missing and does not have an android:defaultValue")
        } else {
          // optionsIds is optional; when it is absent this gives null, not an empty array.
          return SMBUProductDetailsFragmentNewArgs(
            productId,
            bundle.getString("store_id"),
            if (bundle.containsKey("optionsIds")) bundle.getLongArray("optionsIds") else null
          )
        }
      } else {
        throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
