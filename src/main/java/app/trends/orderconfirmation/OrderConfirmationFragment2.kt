/*
 * Shows an order confirmation screen for an order passed in the fragment arguments, plus a list of
 * related products. onCreate fills the base fragment's dependencies, reads the order and passes
 * its customersAlsoOrdered list to the presenter. onViewCreated binds the order to the layout,
 * calls the presenter's onViewReady and wires the cancel and call buttons. The showProducts
 * callback installs an adapter whose item taps open a product details sheet and log an analytics
 * event. The Navigator comes from the parent fragment in onAttach and is used to go back to the
 * store detail screen.
 */
package app.trends.orderconfirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.annotation.Priority
import app.di.component.AppComponent as DaggerAppComponent
import app.navigation.Navigator
import app.store.detail.TrendsProductAdapter
import app.trends.productdetails.sheet.TrendsProductDetailsSheet
import app.ui.util.setOnSafeClickListener
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct
import app.data.store.OrderConfirmation2 as OrderConfirmation
import com.landerel.maf.databinding.FragmentTrendsStoreProductOrderConfirmationBinding
import com.landerel.maf.screens.store.StoreDetailFullScreenFragment
import com.landerel.maf.screens.trends.products.order.confirmation.TrendsStoreProductOrderConfirmationPresenterImpl
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView
import presentation.fragment.BindingFragment

@Priority(R.string.sn_trends_store_product_order_confirmation)
class OrderConfirmationFragment2 : BindingFragment<OrderConfirmationPresenter>(),
  OrderConfirmationView {

  /**
   * Assigned in onAttach from the parent fragment, which runs before onViewCreated sets up the
   * cancel click that uses it.
   */
  lateinit var navigationInterface: Navigator
  /**
   * Assigned in onCreate from the arguments; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var orderConfirmation: OrderConfirmation
  /**
   * Replaced with a new adapter on every showProducts call.
   */
  lateinit var adapter: TrendsProductAdapter

  /**
   * Lazy, so every createPresenter call returns the same instance, and setProducts in onCreate and
   * onViewReady in onViewCreated reach one presenter.
   */
  private val presenterLazy = lazy {
    presentationComponent.let {
      TrendsStoreProductOrderConfirmationPresenterImpl(this)
    }
  }

  override val layoutId get() = R.layout.fragment_trends_store_product_order_confirmation

  override fun createPresenter() = presenterLazy.value


  /**
   * The base-class fields are set before super.onCreate, so they are already assigned while that
   * call runs.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    // Field injection into the base fragment's dependencies
    (presentationComponent as DaggerAppComponent.ActivityComponentImpl).run {
      analyticsManager = DaggerAppComponent.getAnalyticsManager(appComponent)
      remoteConfigManager = DaggerAppComponent.getMallConfig(appComponent)
      appPreferencesManager = appComponent.preferencesManager.get()
    }
    super.onCreate(savedInstanceState)

    // The cast throws if the arguments or the KEY_ORDER_CONFIRMATION entry is missing, so the
    // fragment must be created with that key set.
    orderConfirmation = arguments?.getParcelable<OrderConfirmation>("KEY_ORDER_CONFIRMATION") as OrderConfirmation
    // A null list is passed on as an empty one.
    createPresenter().setProducts(orderConfirmation.customersAlsoOrdered ?: ArrayList())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (binding as FragmentTrendsStoreProductOrderConfirmationBinding).setOrderConfirmation(orderConfirmation)
    createPresenter().onViewReady()

    // Cancel asks the parent navigator to return to the StoreDetailFullScreenFragment.
    getView()?.findViewById<ImageView>(R.id.buttonCancel)?.setOnSafeClickListener {
      navigationInterface.backToFragment(StoreDetailFullScreenFragment::class.java)
    }

    // The number is read from the view when tapped, so the dialer gets whatever text is shown at
    // that moment.
    getView()?.findViewById<TextView>(R.id.storePhoneNumber)?.setOnSafeClickListener {
      dialPhoneNumber(getView()?.findViewById<TextView>(R.id.storePhoneNumber)?.text.toString())
    }

    // The call icon dials the same number as tapping the number itself.
    getView()?.findViewById<ImageView>(R.id.callStoreIV)?.setOnSafeClickListener {
      dialPhoneNumber(getView()?.findViewById<TextView>(R.id.storePhoneNumber)?.text.toString())
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws if there is no parent fragment or it does not implement Navigator, so this fragment
    // must be hosted inside one.
    navigationInterface = parentFragment!! as Navigator
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in; the user still has to start the call.
   */
  private fun dialPhoneNumber(phoneNumber: String) {
    startActivity(Intent(Intent.ACTION_DIAL).run {
      data = Uri.parse("tel:$phoneNumber")
      this
    })
  }

  override fun showProducts(products: ArrayList<StoreProduct>) {
    adapter = TrendsProductAdapter(products)

    view?.findViewById<BaseRecyclerView>(R.id.recyclerTrendsRelatedProducts)?.adapter = adapter
    adapter.notifyDataSetChanged()

    // The position indexes the order's customersAlsoOrdered list rather than the products
    // argument, so both lists must be in the same order.
    adapter.setOnItemClickListener { _, position ->
      val trendsProduct = orderConfirmation
        .customersAlsoOrdered?.get(position)

      // The sheet gets the tapped product under KEY_CAR_PLATE and the store name, and is shown as
      // a child of this fragment.
      orderConfirmation.storeName.let { storeName ->
        val trendsProductDetailsSheet = TrendsProductDetailsSheet().apply {
          arguments = Bundle().apply {
            putParcelable("KEY_CAR_PLATE", trendsProduct)
            putString("KEY_STORE_NAME", storeName)
          }
        }
        trendsProductDetailsSheet.show(childFragmentManager, "")
      }

      // Logged on every product tap, after the sheet is shown.
      analyticsManager.trackEvent(
        "trends",
        getString(R.string.sn_trends_store_products),
        getString(R.string.event_action_open_trends_product)
      )
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
