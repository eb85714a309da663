/*
 * Shows paged store products in a grid that can end with one loading footer. The hasLoadingFooter
 * flag adds one to the count. The position equal to the current list size gets the loading view
 * type and spans the full row. Product holders bind the product at their position and attach a
 * ProductItemClickListener built from the holder and the adapter.
 */
package app.stores.productlist.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractStoreProductBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R
import com.landerel.maf.data.network.schemas.product.StoreProduct

class ProductListAdapter(@JvmField val onProductClicked: (StoreProduct) -> Unit) :
		PagedListAdapter<StoreProduct, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

	/**
	 * This is a plain field, so changing it notifies nothing; RecyclerView sees the new count only
	 * on its next refresh.
	 */
	var hasLoadingFooter = false

	/** Public, so the Java click listener can read the product at a position. */
	public override fun getItem(position: Int): StoreProduct? = super.getItem(position)

	override fun getItemCount(): Int {
		return super.getItemCount() + if (hasLoadingFooter) 1 else 0
	}

	/**
	 * With 25 products, positions 0 to 24 are products and 25 is the footer; with a null list,
	 * position 0 takes the footer type.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (position == currentList?.size ?: 0) R.layout.item_loading
		else R.layout.item_product
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// The cast throws if the RecyclerView isn't using a GridLayoutManager.
		val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
		gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// The loading footer takes the whole row
				val currentList = currentList
				// This uses the same footer position rule as getItemViewType, so the footer spans
				// the whole row and each product cell spans one.
				return if (currentList != null && position == currentList.size) gridLayoutManager.spanCount else 1
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BaseViewHolder).bind(position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			R.layout.item_loading -> {
				val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
				LoadingViewHolder(itemView)
			}
			R.layout.item_product -> {
				val layoutInflater = LayoutInflater.from(parent.context)
				val binding: AbstractStoreProductBinding = AbstractStoreProductBinding.inflate(layoutInflater, parent, false)
				ProductViewHolder(binding)
			}
			else -> throw IllegalArgumentException("unknown view type $viewType")
		}
	}

	inner class ProductViewHolder(binding: AbstractStoreProductBinding)
		: BaseBindingViewHolder(binding) {
		override fun bind(position: Int) {
			// A new listener, holding this holder and the adapter, replaces the old one on every
			// bind.
			itemView.setOnClickListener(ProductItemClickListener(this, this@ProductListAdapter))
			(mBinding as AbstractStoreProductBinding).setProduct(getItem(position))
			mBinding.executePendingBindings()
		}
	}

	inner class LoadingViewHolder(itemView: View) : BaseViewHolder(itemView) {
		override fun bind(position: Int) {
		}
	}

	companion object {
		@Suppress("DEPRECATION")
		val DIFF_CALLBACK: DiffUtil.ItemCallback<StoreProduct> = object : DiffUtil.ItemCallback<StoreProduct>() {
			override fun areItemsTheSame(oldItem: StoreProduct, newItem: StoreProduct): Boolean {
				// Identity comparison means an equal product held in a new object counts as a
				// different item, so a reloaded page diffs as removals and insertions.
				return oldItem === newItem
			}

			override fun areContentsTheSame(oldItem: StoreProduct, newItem: StoreProduct): Boolean {
				// This is reached only after areItemsTheSame matched the same instance, where the
				// titles always agree.
				return oldItem.title == newItem.title
			}
		}
	}

}
