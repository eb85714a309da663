/*
 * Base RecyclerView adapter that always shows at least one row: when the subclass reports no data,
 * it shows a single empty-state row (view type 135) filled from the parent BaseRecyclerView.
 * Attaching to a RecyclerView captures its context and inflater and installs a span lookup for
 * grids. If animateItems is set, attaching also installs a layout animation chosen by layout
 * manager and orientation. Detaching clears all of these along with the click listener. Binding
 * routes item clicks through onItemClick to the listener as (view, adapter position).
 */
package app.holder.layout

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpannedTextBinding
import com.belongi.citycenter.R
import com.landerel.maf.ui.base.adapters.recyclerview.BaseRecyclerView

/**
 * RecyclerView Handles layout animation and empty state from parent Recycler View
 */
abstract class BaseRecyclerAdapter<V : BaseViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the clicked view and its adapter position; onBindViewHolder only attaches click
     * handlers while this is non-null, so set it before rows bind.
     */
    private var itemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Set on attach and cleared on detach; the empty-state row reads its title, message and icon
     * from it.
     */
    @JvmField
    internal var recyclerView: RecyclerView? = null

    /**
     * Read only in onAttachedToRecyclerView, so changing it after attach has no effect until the
     * adapter is attached again.
     */
    var animateItems: Boolean = true

    /**
     * Null until attach; onCreateViewHolder dereferences it with !!, so rows must not be created
     * before onAttachedToRecyclerView.
     */
    protected var inflater: LayoutInflater? = null

    protected var context: Context? = null

    /**
    * Build slide up and fade in animation
    */
    private fun buildAnimationFromLeft(): AnimationSet {
        val set = AnimationSet(true)

        // Starts at the item's own x and half the parent's height below, so the item slides up
        // while fading in over 600 ms.
        set.addAnimation(createTranslateAnimation(0f, 0.5f))

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.interpolator = OvershootInterpolator()
        alphaAnimation.duration = 600

        set.addAnimation(alphaAnimation)

        return set
    }

    /**
    * Build translate animation for right to left direction
    */
    private fun buildAnimationFromRight(): AnimationSet {
        val set = AnimationSet(true)

        // Starts half the parent's width to the right at the item's own y, so the item slides in
        // horizontally.
        set.addAnimation(createTranslateAnimation(0.5f, 0f))

        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.interpolator = OvershootInterpolator()
        alphaAnimation.duration = 600

        set.addAnimation(alphaAnimation)

        return set
    }

    /**
    * Creates translate animation for direction
    */
    private fun createTranslateAnimation(xFrom: Float, yFrom: Float): Animation {
        // Offsets are fractions of the parent size: yFrom 0.5 in a 1000 px tall list starts the
        // row 500 px below its place and ends at its place.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, xFrom, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, yFrom, Animation.RELATIVE_TO_PARENT, 0f
        )
        animation.interpolator = OvershootInterpolator()
        animation.duration = 600
        return animation
    }

    /**
    * Passes a click on the holder's item to the click listener
    */
    open fun onItemClick(view: View, viewHolder: V) {
        // NO_POSITION means the holder is no longer tied to an adapter position, for example while
        // being removed; such clicks are dropped.
        val itemPosition = viewHolder.adapterPosition
        if (itemPosition != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(view, itemPosition)
        }
    }

    /**
    * Sets on item click listener
    */
    fun setOnItemClickListener(onItemClickListener: ((View, Int) -> Unit)) {
        this.itemClickListener = onItemClickListener
    }

    /**
    * On attached to RecyclerView
    */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        recyclerView.context.also {
            context = it
            inflater = LayoutInflater.from(it)
        }

        // Gives the empty-state row the full span count so it fills a whole grid row; every other
        // type takes one span.
        if (recyclerView.layoutManager is GridLayoutManager) {
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = when (getItemViewType(position)) {
                    135 -> gridLayoutManager.spanCount
                    else -> 1
                }
            }
        }

        if (animateItems) {
            if (recyclerView.layoutManager is GridLayoutManager) {
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                // Vertical lists slide rows up and horizontal ones slide them in from the right;
                // only the controller's per-item animation is replaced, and its other settings
                // come from the resource.
                val animation: AnimationSet = when (gridLayoutManager.orientation) {
                    LinearLayoutManager.VERTICAL -> buildAnimationFromLeft()
                    else -> buildAnimationFromRight()
                }
                val controller = AnimationUtils
                        .loadLayoutAnimation(recyclerView.context, R.anim.grid_layout_animation)
                controller.animation = animation
                this.recyclerView?.layoutAnimation = controller
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val animation: AnimationSet = when (linearLayoutManager.orientation) {
                    LinearLayoutManager.VERTICAL -> buildAnimationFromLeft()
                    else -> buildAnimationFromRight()
                }
                val controller = AnimationUtils
                        .loadLayoutAnimation(recyclerView.context, R.anim.linear_layout_animation)
                controller.animation = animation
                this.recyclerView?.layoutAnimation = controller
            }

            if (itemCount > 0) {
                this.recyclerView?.post(ViewHolderLayoutRunnable(this))
            }
        }
    }

    /**
     * On binding to ViewHolder
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
            (viewHolder as V).run {
                // The listener is checked at bind time, so a listener set later only reaches rows
                // bound afterwards.
                if (this@BaseRecyclerAdapter.itemClickListener != null) {
                    itemView.setOnClickListener {
                        onItemClick(itemView, this)
                    }
                }
                bind(position)
            }

    /**
     * On create ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Only the empty-state type is handled here; every other type, including the default 0,
        // goes to the subclass.
        135 -> EmptyStateViewHolder(DataBindingUtil.inflate(inflater!!, R.layout.row_empty, parent, false))
        else -> createItemViewHolder(parent, viewType)
    }

    /**
     * Create ViewHolder
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): V

    /**
     * Get adapter count for showing or hiding empty state
     */
    abstract fun getDataCount(): Int

    /**
     * Get item count
     */
    final override fun getItemCount() = if (getDataCount() > 0) getDataCount() else 1

    /**
     * Get view type of item, 135 marks the empty state row
     */
    override fun getItemViewType(position: Int) = when {
        // Example: getDataCount() 0 gives itemCount 1 and type 135 at position 0; getDataCount() 3
        // gives positions 0 to 2 with the default type unless a subclass overrides this.
        position == 0 && getDataCount() == 0 -> 135
        else -> super.getItemViewType(position)
    }

    /**
     * Detached from RecyclerView
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The click listener is cleared too, so a reattached adapter needs setOnItemClickListener
        // called again.
        this.recyclerView = null
        this.itemClickListener = null
        this.inflater = null
        this.context = null
    }

    /**
     * Empty State ViewHolder
     */
    private inner class EmptyStateViewHolder constructor(
            binding: SpannedTextBinding
    ) : BaseBindingViewHolder(binding) {

        /**
         * Null when the inflated row has no view with this id; the icon step is then skipped.
         */
        private val iconView: ImageView? = itemView.findViewById(R.id.image_view_row_empty_icon)

        override fun bind(position: Int) {
            // Copied to a local so the smart cast to BaseRecyclerView holds; under any other
            // RecyclerView the row is left unfilled.
            val recyclerView = recyclerView
            if (recyclerView is BaseRecyclerView) {
                (mBinding as SpannedTextBinding).run {
                    this.title = recyclerView.emptyTitle
                    // A null message becomes an empty string before HTML parsing.
                    this.spannedText = Html.fromHtml(recyclerView.emptyMessage ?: "")
                    executePendingBindings()
                    iconView?.let { it.setImageDrawable((this@BaseRecyclerAdapter.recyclerView as BaseRecyclerView).emptyIcon) }
                }
            }
        }
    }
}
