/*
 * A custom layout that inflates a category list and forwards item taps and view-all taps to
 * callbacks set by its owner. Every constructor inflates the layout into this view. setData wraps
 * the given list in a fresh adapter. Both callbacks are read only when a tap happens, so listeners
 * may be set before or after data.
 */
package com.dranotix.malls.features.calnedex.presentation.homecategories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.belongi.citycenter.R
import app.category.adapter.CategoryAdapter
import app.ui.util.setOnSafeClickListener
import com.dranotix.malls.features.calnedex.databinding.LayoutHomeCategoryListBinding
import app.dialogs.SpacingItemDecoration
import com.dranotix.calnedex.sdk.data.model.filter.Category

class HomeCategoriesConstraint : ConstraintLayout {
    private var itemClickListener: ((categoryPosition: Int) -> Unit)? = null
    private var viewAllListener: (() -> Unit)? = null
    private var binding: LayoutHomeCategoryListBinding? = null
    private var adapter: CategoryAdapter? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    fun initView() {
        // attachToRoot set to true adds the inflated views as children of this layout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_home_category_list,
            this,
            true
        )
        binding?.emptyText?.let {
            it.setOnSafeClickListener {
                viewAllListener?.invoke()
            }
        }
    }

    fun setData(list: List<Category>?) {
        // A new adapter is built on each call. Attaching it to the list below is what displays the
        // data, and a null list is passed to the adapter unchanged.
        adapter = CategoryAdapter { categoryPosition -> itemClickListener?.invoke(categoryPosition) }
        adapter?.categories = list
        adapter?.notifyDataSetChanged()
        binding?.itemList?.adapter = adapter
        // Without the count check, each setData call would add another spacing decoration. For
        // example, calling setData three times still leaves one decoration, not three.
        if (binding?.itemList?.itemDecorationCount == 0) {
            binding?.itemList?.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.padding_common).toInt(),
                    resources.getDimension(R.dimen.padding_common).toInt()
                )
            )
        }
    }

    fun setListener(onItemClickListener: (categoryPosition: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }

    fun setViewAllListener(onItemClickListener: (() -> Unit)) {
        viewAllListener = onItemClickListener
    }
}
