/*
 * An expandable FAQ row that inflates a binding with two texts and a plus/minus button. Tapping
 * the button or descriptionText flips the collapsed flag. Expanding posts
 * MaxLinesAnimationRunnable on titleText; collapsing animates titleText's maxLines down to 0.
 * After each tap, the FAQ list in the view model has its selected flags updated, reached through
 * the listener's binding. setDescription writes HTML into titleText and setTitle writes into
 * descriptionText, so the "title" is the tappable text and the "description" is the part that
 * folds.
 */
package com.dranotix.malls.commons.ui_components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.util.setHtmlText
import app.mall.ui.MaxLinesAnimationRunnable
import app.mall.ui.OnDismissListener
import app.databinding2.ImageButtonTextBindingBase
import app.stylist.databinding.FaqItemBinding
import app.stylist.databinding.FaqItemBindingImpl
import app.ui.itemclick.ItemClickHolder
import com.belongi.citycenter.R

class ExpandableView : ConstraintLayout, View.OnClickListener {
    private var binding: ImageButtonTextBindingBase? = null
    /**
     * The length in milliseconds of the collapse animation only; expanding goes through
     * MaxLinesAnimationRunnable instead.
     */
    var animationDuration: Long = 200

    var onViewClickListener: OnDismissListener? = null
    /**
     * This starts true to match the 0 max lines set in initBinding.
     */
    private var collapsed = true

    companion object {
        /**
         * Zero lines hides the folding text completely while the row is collapsed.
         */
        const val DEFAULT_COLLAPSED_LINES = 0
    }

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun animateCollapse() {
        binding?.run {
            // ObjectAnimator gets only an end value here, so it reads the current maxLines and
            // animates from that value down to 0.
            ObjectAnimator.ofInt(this.titleText, "maxLines", 0)
                .setDuration(animationDuration)
                .start()
        }
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_expandable_view, this, true) as ImageButtonTextBindingBase
        binding?.let {
            it.descriptionText.setOnClickListener(this)
            it.iconButton.setOnClickListener(this)
            // by default collapsed
            it.titleText.maxLines = DEFAULT_COLLAPSED_LINES
        }
        // The plus icon goes with the collapsed state set just above.
        resetIcon()
    }

    private fun resetIcon() {
        binding?.iconButton?.setImageResource(R.drawable.ic_plus)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textDescription,
            R.id.buttonExpand -> {
                if (collapsed) {
                    binding?.iconButton?.setImageResource(R.drawable.ic_minus)
                    binding?.run {
                        this.titleText.post(MaxLinesAnimationRunnable(this, this@ExpandableView))
                    }
                } else {
                    resetIcon()
                    animateCollapse()
                }
                collapsed = !collapsed
                onViewClickListener?.run {
                    // These casts expect the listener to be an ItemClickHolder whose callback is a
                    // FaqItemBindingImpl; any other listener type makes the casts throw.
                    val item = this as ItemClickHolder
                    val faqBinding: FaqItemBinding = item.callback as FaqItemBindingImpl
                    val index = faqBinding.mPosition
                    val viewModel = faqBinding.mViewModel
                    viewModel?.let { stylistViewModel ->
                        val clickedIndex: Int = index
                        stylistViewModel.faqsLiveData.value?.faqs?.run {
                            // The list keeps at most one selected FAQ. For example, if index 2 is
                            // selected, a tap on 4 clears 2 and selects 4, and a second tap on 4
                            // clears it.
                            val selectedIndex = this.indexOfFirst { it.selected }
                            if (selectedIndex == -1) { // nothing selected yet
                                this[clickedIndex].selected = true
                            } else {
                                if (selectedIndex == clickedIndex) { // toggle the clicked item
                                    this[selectedIndex].selected =
                                        !this[selectedIndex].selected
                                } else { // move the selection to the clicked item
                                    this[selectedIndex].selected = false
                                    this[clickedIndex].selected = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setCollapsed(isCollapsed: Boolean?) {
        // Unlike onClick, this sets the state directly and runs the matching animation. It does
        // not call the listener or change the FAQ selection.
        this.collapsed = isCollapsed ?: true // collapsed when not given

        if (collapsed) {
            resetIcon()
            animateCollapse()
        } else {
            binding?.iconButton?.setImageResource(R.drawable.ic_minus)
            binding?.run {
                this.titleText.post(MaxLinesAnimationRunnable(this, this@ExpandableView))
            }
        }
    }

    fun setDescription(description: String?) {
        // A null description is shown as empty HTML, which clears any previous text.
        binding?.titleText?.let { it.setHtmlText(description ?: "") }
    }

    fun setOnViewClick(listener: OnDismissListener) {
        onViewClickListener = listener
    }

    fun setTitle(title: String?) {
        binding?.descriptionText?.text = title
    }
}
