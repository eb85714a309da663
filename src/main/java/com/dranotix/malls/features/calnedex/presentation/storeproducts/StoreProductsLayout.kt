/*
 * Shows a product list inside a data-binding layout that this ConstraintLayout inflates into
 * itself whenever it is constructed. Each call to setDataList builds a fresh ProductListAdapter
 * from the given list, puts it on the layout's recycler and registers a StoreProductClickHandler
 * made from this view for item clicks.
 */
package com.dranotix.malls.features.calnedex.presentation.storeproducts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import app.ui.binding.RecyclerBinding2 as LayoutStoreProductsBinding
import app.listing.clicks.ProductListAdapter
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class StoreProductsLayout : ConstraintLayout {
    var binding: LayoutStoreProductsBinding? = null
    var adapter: ProductListAdapter? = null
    internal var onItemClickListener: ((View, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    fun inflateBinding() {
        // Attaching to this view makes the inflated views its children; the cast throws
        // ClassCastException if the layout's generated binding is some other type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.layout_store_products, this, true
        ) as LayoutStoreProductsBinding
    }

    fun setDataList(productList: List<ProductData>?) {
        // A new adapter replaces any earlier one, so the previous list and its click handler are
        // dropped; a null list is handed to the adapter unchanged.
        val productAdapter = ProductListAdapter()
        adapter = productAdapter
        productAdapter.products = productList
        productAdapter.notifyDataSetChanged()
        binding?.recycler?.adapter = adapter
        // The click handler gets this view, so a callback stored through setOnItemClickListener
        // stays reachable from it.
        adapter?.setOnItemClickListener(StoreProductClickHandler(this))
    }

    fun setOnItemClickListener(OnAdapterItemClickListener: (View, Int) -> Unit) {
        onItemClickListener = OnAdapterItemClickListener
    }
}
