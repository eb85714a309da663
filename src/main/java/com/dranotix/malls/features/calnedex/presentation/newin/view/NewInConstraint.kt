/*
 * Inflates layout_new_in into itself at construction and shows products in its RecyclerView. Each
 * setDataList call creates a new NewInProductAdapter with the given list, possibly null, and
 * installs it. Item clicks are forwarded to onItemClickListener, which is read at click time, so
 * the listener may be set before or after the data. getHorizontalProductAdapter returns the
 * adapter from the latest setDataList call, and null before the first one.
 */
package com.dranotix.malls.features.calnedex.presentation.newin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belongi.citycenter.R
import app.ui.binding.RecyclerBinding3 as LayoutNewInBinding
import app.listing.taps.NewInProductAdapter
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class NewInConstraint : ConstraintLayout {

    private var binding: LayoutNewInBinding? = null
    private var horizontalAdapter: NewInProductAdapter? = null

    internal var onItemClickListener: ((view: View, position: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Attached to this view; the cast relies on the layout producing this binding type.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.layout_new_in, this, true
        ) as LayoutNewInBinding
    }

    fun getHorizontalProductAdapter(): NewInProductAdapter? {
        return horizontalAdapter
    }

    fun setDataList(products: List<ProductData>?) {
        val horizontalAdapter = NewInProductAdapter()
        this.horizontalAdapter = horizontalAdapter

        // The list is passed through as given, including null.
        horizontalAdapter.products = products
        horizontalAdapter.notifyDataSetChanged()

        // Replaces any adapter from an earlier call.
        binding?.recyclerView?.adapter = horizontalAdapter

        horizontalAdapter.setOnItemClickListener { view, position ->
            onItemClickListener?.invoke(view, position)
        }
    }

    fun setOnItemClickListener(OnAdapterItemClickListener: (view: View, position: Int) -> Unit) {
        this.onItemClickListener = OnAdapterItemClickListener
    }
}
