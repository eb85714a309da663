/*
 * Typed holder for the products list screen's navigation arguments, built from a Bundle by
 * fromBundle. Every field is optional. A missing string key yields null and a missing boolean key
 * yields false, matching the constructor defaults. Being a data class, two instances with the same
 * values are equal.
 */
package app.product.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductsListFragmentArgs(
  val title: String? = null,
  val categoryId: String? = null,
  val storeId: String? = null,
  val usingDeepLinks: Boolean = false,
  val option: String? = null,
  val gender: String? = null,
  val category: String? = null,
  val filterType: String? = null,
  val hasDiscountedPrice: Boolean = false,
  val stores: String? = null,
  val brands: String? = null,
  val fromPrice: String? = null,
  val toPrice: String? = null,
  val excludeOutOfStock: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductsListFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = ProductsListFragmentArgs::class.java.classLoader
      return ProductsListFragmentArgs(
          title = if (bundle.containsKey("title")) bundle.getString("title") else null,
          categoryId = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else
              null,
          storeId = if (bundle.containsKey("storeId")) bundle.getString("storeId") else null,
          usingDeepLinks = if (bundle.containsKey("usingDeepLinks")) bundle.getBoolean("usingDeepLinks") else false,
          option = if (bundle.containsKey("option")) bundle.getString("option") else null,
          gender = if (bundle.containsKey("gender")) bundle.getString("gender") else null,
          category = if (bundle.containsKey("category")) bundle.getString("category") else null,
          filterType = if (bundle.containsKey("filter_type")) bundle.getString("filter_type") else
              null,
          hasDiscountedPrice = if (bundle.containsKey("hasDiscountedPrice")) bundle.getBoolean("hasDiscountedPrice") else false,
          stores = if (bundle.containsKey("stores")) bundle.getString("stores") else null,
          brands = if (bundle.containsKey("brands")) bundle.getString("brands") else null,
          fromPrice = if (bundle.containsKey("fromPrice")) bundle.getString("fromPrice") else null,
          toPrice = if (bundle.containsKey("toPrice")) bundle.getString("toPrice") else null,
          excludeOutOfStock = if (bundle.containsKey("excludeOutOfStock")) bundle.getBoolean("excludeOutOfStock") else false
      )
    }
  }
}
