/*
 * Inflates layout_new_arrivals into itself at construction and shows products in its RecyclerView.
 * setDataList builds a new ProductListAdapter and LastProductAdapter on each call and chains them
 * in a ConcatAdapter, so the product rows come before the LastProductAdapter's rows. Clicks from
 * both adapters are forwarded to onItemClickListener, which is read at click time, so the listener
 * may be set before or after setDataList.
 */
package com.dranotix.malls.features.calnedex.presentation.newarrivals.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import com.belongi.citycenter.R
import app.ui.binding.RecyclerListBinding as LayoutNewArrivalsBinding
import app.listing.clicks.LastProductAdapter
import app.listing.clicks.ProductListAdapter
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class NewArrivalsConstraint : ConstraintLayout {

    private var binding: LayoutNewArrivalsBinding? = null
    private var concatAdapter: ConcatAdapter? = null
    private var productAdapter: ProductListAdapter? = null
    private var extraAdapter: LastProductAdapter? = null

    internal var onItemClickListener: ((view: View, position: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Every constructor runs this, so the binding exists before setDataList is called.
        inflateBinding()
    }

    private fun inflateBinding() {
        // Attached to this view; the cast relies on the layout producing this binding type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_new_arrivals, this, true
        ) as LayoutNewArrivalsBinding
    }

    fun setDataList(products: List<ProductData>) {
        val sectionAdapter = ProductListAdapter()
        val lastProductAdapter = LastProductAdapter()

        productAdapter = sectionAdapter
        extraAdapter = lastProductAdapter

        sectionAdapter.products = products
        sectionAdapter.notifyDataSetChanged()

        // Adapter order sets row order: products first, then the LastProductAdapter.
        val concatAdapter = ConcatAdapter(sectionAdapter, lastProductAdapter)
        this.concatAdapter = concatAdapter

        // Replaces any adapter from an earlier call.
        binding?.recyclerView?.adapter = concatAdapter

        sectionAdapter.setOnItemClickListener { view, position ->
            onItemClickListener?.invoke(view, position)
        }
        lastProductAdapter.setOnItemClickListener { view, position ->
            onItemClickListener?.invoke(view, position)
        }
    }

    fun setOnItemClickListener(OnAdapterItemClickListener: (view: View, position: Int) -> Unit) {
        this.onItemClickListener = OnAdapterItemClickListener
    }
}
