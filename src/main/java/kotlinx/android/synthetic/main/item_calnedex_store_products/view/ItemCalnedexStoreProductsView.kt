// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_calnedex_store_products.

package kotlinx.android.synthetic.main.item_calnedex_store_products.view

import android.view.View
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.storeproducts.StoreProductsLayout

val View.productsRecycler: StoreProductsLayout get() = findViewById(R.id.productsRecycler)
val View.layoutViewFullCollection: View get() = findViewById(R.id.layoutViewFullCollection)
