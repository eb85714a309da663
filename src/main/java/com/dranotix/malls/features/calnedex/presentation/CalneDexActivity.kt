/*
 * Opens the shop section on the screen named by the "DESTINATION" intent extra, falling back to
 * the categories screen when it is absent. onCreate inflates the navigation graph, copies the
 * intent extras that the chosen screen reads into one argument Bundle, and then sets the graph's
 * start destination from the same name. Only then is the graph installed on the NavHostFragment's
 * controller together with that Bundle.
 */
package com.dranotix.malls.features.calnedex.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.belongi.citycenter.R

class CalneDexActivity : AppCompatActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calnedex)
        // One Bundle collects the arguments for whichever start destination is chosen and is
        // handed over with the graph at the end.
        val arguments = Bundle()
        val destinationName = intent.getStringExtra("DESTINATION")
            ?: "com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment"
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = host.navController.navInflater
        val graph = inflater.inflate(R.xml.navigation_graph_smbu_online) // aapt v1 has no navigation type: the graph is an xml resource
        // For the products list, title, storeId and categoryId are always copied, even when an
        // extra is missing and so stored as null.
        if (destinationName == "com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment") {
            arguments.putString("title", intent.getStringExtra("title"))
            arguments.putString("storeId", intent.getStringExtra("storeId"))
            arguments.putString("categoryId", intent.getStringExtra("categoryId"))
            // The source value is fixed and does not come from the intent.
            arguments.putString("source", "store_page_source")
            // The filter extras are copied only when usingDeepLinks is true, so a plain launch
            // carries no filters.
            if (intent.getBooleanExtra("usingDeepLinks", false)) {
                arguments.putBoolean("usingDeepLinks", intent.getBooleanExtra("usingDeepLinks", false))
                arguments.putString("option", intent.getStringExtra("option"))
                arguments.putString("category", intent.getStringExtra("category"))
                arguments.putString("filter_type", intent.getStringExtra("filter_type"))
                // These two flags arrive as strings: "true" in any case gives true, while null or
                // any other text gives false.
                arguments.putBoolean("hasDiscountedPrice", intent.getStringExtra("hasDiscountedPrice").toBoolean())
                arguments.putBoolean("excludeOutOfStock", intent.getStringExtra("excludeOutOfStock").toBoolean())
                arguments.putString("gender", intent.getStringExtra("gender"))
                arguments.putString("stores", intent.getStringExtra("stores"))
                arguments.putString("brands", intent.getStringExtra("brands"))
                arguments.putString("fromPrice", intent.getStringExtra("fromPrice"))
                arguments.putString("toPrice", intent.getStringExtra("toPrice"))
            }
        } else if (destinationName == "com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment") arguments.putInt("position", intent.getIntExtra("position", 0))
        // A name not listed here leaves the start destination set in the graph resource, but the
        // arguments built above are still passed.
        when (destinationName) {
            "com.dranotix.malls.features.calnedex.presentation.addresses.addresseslist.AddressesListFragment" -> graph.setStartDestination(R.id.addressesListFragment)
            "com.dranotix.malls.features.calnedex.presentation.cards.cardslist.CardsListFragment" -> graph.setStartDestination(R.id.cardsListFragment)
            "com.dranotix.malls.features.calnedex.presentation.products.productslist.ProductsListFragment" -> graph.setStartDestination(R.id.productsListFragment)
            "com.dranotix.malls.features.calnedex.presentation.orders.orderslist.OrdersListFragment" -> graph.setStartDestination(R.id.ordersListFragment)
            "com.dranotix.malls.features.calnedex.presentation.cart.CartFragment" -> graph.setStartDestination(R.id.cartFragment)
            "com.dranotix.malls.features.calnedex.presentation.categories.CategoriesFragment" -> graph.setStartDestination(R.id.newCategoriesFragment)
            "com.dranotix.malls.features.calnedex.presentation.products.details.SMBProductDetailsFragmentNew" -> {
                // Product details reads product_id and store_id, which are different keys from the
                // storeId used by the products list.
                arguments.putString("product_id", intent.getStringExtra("product_id"))
                arguments.putString("store_id", intent.getStringExtra("store_id"))
                graph.setStartDestination(R.id.SMBUProductDetailsFragmentNew)
            }
            "com.dranotix.malls.features.calnedex.presentation.categories.newcategories.subcategories.pager.NewCategoriesPagerFragment" -> graph.setStartDestination(R.id.newSubCategoriesPagerFragment)
            "com.dranotix.malls.features.calnedex.presentation.wishList.mywishlist.WishListFragment" -> graph.setStartDestination(R.id.wishListFragment)
        }
        // setGraph runs after setStartDestination so the chosen screen is opened first, with the
        // Bundle as its arguments.
        host.navController.setGraph(graph, arguments)
    }
}
