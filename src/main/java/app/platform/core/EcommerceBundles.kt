package app.platform.core

import android.os.Bundle
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceCartItem
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItem
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * One Firebase "items" bundle per cart line (id, name, up to five categories, variant, brand,
 * price, quantity); null fields are left out.
 */
fun List<EcommerceCartItem>.toCartItemBundles(): Array<Bundle> = map { item ->
    Bundle().apply {
        item.itemId?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        item.itemName?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        putCategories(item.categories)
        item.itemVariant?.let { putString(FirebaseAnalytics.Param.ITEM_VARIANT, it) }
        item.brand?.let { putString(FirebaseAnalytics.Param.ITEM_BRAND, it) }
        item.itemPrice?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
        item.quantity?.let { putLong(FirebaseAnalytics.Param.QUANTITY, it) }
    }
}.toTypedArray()

/**
 * One Firebase "items" bundle per item (id, name, up to five categories, brand, price); null fields
 * are left out.
 */
fun List<EcommerceItem>.toItemBundles(): Array<Bundle> = map { item ->
    Bundle().apply {
        item.itemId?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        item.itemName?.let { putString(FirebaseAnalytics.Param.ITEM_NAME, it) }
        putCategories(item.categories)
        item.brand?.let { putString(FirebaseAnalytics.Param.ITEM_BRAND, it) }
        item.itemPrice?.let { putDouble(FirebaseAnalytics.Param.PRICE, it) }
    }
}.toTypedArray()

private val categoryParams = listOf(
    FirebaseAnalytics.Param.ITEM_CATEGORY,
    FirebaseAnalytics.Param.ITEM_CATEGORY2,
    FirebaseAnalytics.Param.ITEM_CATEGORY3,
    FirebaseAnalytics.Param.ITEM_CATEGORY4,
    FirebaseAnalytics.Param.ITEM_CATEGORY5
)

private fun Bundle.putCategories(categories: List<String>?) {
    categories?.take(categoryParams.size)?.forEachIndexed { index, category ->
        putString(categoryParams[index], category)
    }
}
