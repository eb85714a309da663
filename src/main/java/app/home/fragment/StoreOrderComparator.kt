/*
 * Sorts stores by their shop-online order extra field, and compareValues puts a missing field or
 * value first.
 */
package app.home.fragment

import com.landerel.maf.data.usecases.stores.Store

class StoreOrderComparator : Comparator<Store> {

  override fun compare(store1: Store, store2: Store): Int {
    return compareValues(store1.extraFields?.appShopOnlineOrder, store2.extraFields?.appShopOnlineOrder)
  }
}
