/*
 * A collapsible row built on an inflated binding with a title, a description, an arrow button and
 * an image icon. Tapping the root calls toggle, which shows or hides the description and icon, and
 * then reports the new flag to onViewClick. Tapping the icon opens an activity named by a class
 * string and passes it the stored image URL. The expanded flag and the binding are the shared
 * state that toggle, collapse and the setters all act on.
 */
package com.dranotix.malls.commons.ui_components

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.util.loadImageUrl
import app.mall.ui.OnToggleListener
import app.databinding2.ExpandableItemBindingBase
import com.belongi.citycenter.R

class ExpandableArrowView : ConstraintLayout, View.OnClickListener {
    private var binding: ExpandableItemBindingBase? = null
    /**
     * This starts true while initViews hides the content, so true means the next toggle will show
     * it. For example, the first tap shows the description, sets this to false and passes false to
     * the listener.
     */
    var expanded = true
    var onViewClick: OnToggleListener? = null
    /**
     * setImageViewUrl must run before the icon is tapped, because onClick reads this lateinit
     * value and throws if it is still unset.
     */
    lateinit var expandImageViewUrl: String

    /**
     * This works on the view passed in rather than on this, and s and i are not read. When the
     * flag is true it switches to the open arrow and shows the content; otherwise it delegates to
     * collapse.
     */
    fun toggle(expandableArrowView: ExpandableArrowView, s: String?, i: Int) {
        if (expandableArrowView.expanded) {
            expandableArrowView.binding?.expandButton?.setImageResource(R.drawable.ic_colabs_arrow)
            expandableArrowView.binding?.descriptionText?.visibility = VISIBLE
            // the image is only shown once one has been loaded into it
            if (expandableArrowView.binding?.expandIcon?.drawable != null) {
                expandableArrowView.binding?.expandIcon?.visibility = VISIBLE
            }
        } else {
            expandableArrowView.collapse()
        }

        // The flag flips only after the views change, so both branches test the value from before
        // the tap.
        expandableArrowView.expanded = !expandableArrowView.expanded
    }

    /**
     * This changes only the views and leaves expanded as it is, so a direct call can leave the
     * flag out of step with what is shown.
     */
    fun collapse() {
        binding?.expandButton?.setImageResource(R.drawable.ic_expand_arrow)
        binding?.descriptionText?.visibility = GONE
        binding?.expandIcon?.visibility = GONE
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * The layout is inflated and attached to this view. Both click targets route to onClick, and
     * the content starts hidden with the closed arrow, which matches expanded starting as true.
     */
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_expandable_arrow_view, this, true) as ExpandableItemBindingBase

        binding?.apply {
            rootLayout.setOnClickListener(this@ExpandableArrowView)
            expandIcon.setOnClickListener(this@ExpandableArrowView)
            descriptionText.visibility = GONE
            expandButton.setImageResource(R.drawable.ic_expand_arrow)
            expandIcon.visibility = GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutRoot -> {
                toggle(this, null, 1)
                // This runs after toggle, so the listener receives the flipped flag, not the state
                // before the tap.
                onViewClick?.onVisibilityChanged(v, this.expanded)
            }

            R.id.imageViewExpand -> {
                context.apply {
                    context.startActivity(Intent().setClassName(this, "com.landerel.maf.screens.common.FullscreenImageActivity").putExtra("KEY_IMAGE_URL", expandImageViewUrl))
                }
            }
        }
    }

    fun setTitle(text: String?) {
        binding?.titleText?.text = text
    }

    fun setDescription(text: String) {
        binding?.descriptionText?.text = text
    }

    /**
     * The URL is stored for the full-screen tap and loaded into the icon. Until that load sets a
     * drawable, toggle keeps the icon hidden.
     */
    fun setImageViewUrl(imageUrl: String) {
        expandImageViewUrl = imageUrl
        binding?.expandIcon?.loadImageUrl(imageUrl, null, null)
    }

    fun setSpannedDescriptionText(
        builder: SpannableStringBuilder,
        mustToggled: Boolean = false,
    ) {
        binding?.descriptionText?.setText(builder, TextView.BufferType.SPANNABLE)
        // With mustToggled set, one toggle runs right after the text is set; from the initial
        // state this shows the description.
        if (mustToggled) {
            toggle(this, null, 1)
        }
    }

}
