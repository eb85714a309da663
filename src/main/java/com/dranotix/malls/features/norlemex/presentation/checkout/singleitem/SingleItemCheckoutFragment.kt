/*
 * Shows one checked-out product with buttons to go back, return to the bag or remove it. onCreate
 * takes the product from the required "item" argument and stores it in selectedProduct. setupViews
 * binds that field and the three click listeners, so the product appears only if onCreate stored
 * it first.
 */
package com.dranotix.malls.features.norlemex.presentation.checkout.singleitem

import android.os.Bundle
import android.os.Parcelable
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent as appComponent
import com.dranotix.core.extensions.provideViewModel
import app.checkout.singleitem.click.RemoveProductClickListener
import app.checkout.singleitem.click.SingleItemBackPressedClickListener
import app.checkout.singleitem.click.SingleItemBackToBagClickListener
import app.checkout.singleitem.click.SingleItemCheckoutFragmentArgs as SingleItemCheckoutArgs
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct
import app.norlemex.binding.ProductDetailBinding2
import app.oblevio.viewmodel.checkout.CheckoutViewModelInitializer as SingleItemViewModelInitializer
import app.checkout.click.CheckoutViewModel
import java.io.Serializable

class SingleItemCheckoutFragment :
    BaseFragment<ProductDetailBinding2, CheckoutViewModel>(R.layout.fragment_single_item_checkout) {

    companion object {
        private const val initialIndex = 0
    }

    /**
     * This stays null until onCreate reads the arguments, and remains null if the fragment has no
     * arguments at all.
     */
    var selectedProduct: ObleVioProduct? = null

    override fun injectDependencies() {

        val appComp = appComponent()

        viewModel = provideViewModel(
            SingleItemViewModelInitializer
        )
        analyticsManager = appComp.getAnalyticsManager()
        ecommerceAnalyticsManager = appComp.getEcommerceAnalytics()
        appPreferencesManager = appComp.getAppPreferences()
    }

    override fun getScreenName(): String {
        return "checkout_one_item"
    }

    override fun setupViews() {
        binding.product = selectedProduct
        binding.image.setOnClickListener(SingleItemBackPressedClickListener(this))
        binding.button.setOnClickListener(SingleItemBackToBagClickListener(this))
        binding.primaryButton.setOnClickListener(RemoveProductClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle this step is skipped without error, but a bundle lacking "item"
        // throws.
        arguments?.let { bundle ->
            // Reads the "item" navigation argument
            bundle.classLoader = SingleItemCheckoutArgs::class.java.classLoader
            if (!bundle.containsKey("item")) {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // This checks the product class itself, not the passed value, so for a given build it
            // either always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(ObleVioProduct::class.java) &&
                !Serializable::class.java.isAssignableFrom(ObleVioProduct::class.java)
            ) {
                throw UnsupportedOperationException(
                    ObleVioProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null value throws here, and a value that is not an ObleVioProduct fails the cast.
            val product = bundle.get("item") as ObleVioProduct?
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            // The product is passed through the navigation arguments class and read back from its
            // item.
            selectedProduct = SingleItemCheckoutArgs(product).item
        }
    }
}
