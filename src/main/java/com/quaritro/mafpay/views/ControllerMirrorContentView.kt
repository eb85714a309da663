/*
 * Base layout for a single mirrored card field. Construction first reads styled attributes into a
 * MirrorViewModel, then inflates the mirror layout and applies each stored value to the inner
 * EditText. Every public setter updates the view model and the EditText together, so the model
 * records the current appearance. The default hint depends on the componentSharedType attribute.
 * Instance state is saved and restored for this view alone, not for its children.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.views.model.MirrorViewModel

abstract class ControllerMirrorContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LifecycleObserver {

    internal lateinit var context: Context

    private var attrs: AttributeSet? = null

    private var defStyleAttr: Int = 0

    private lateinit var viewModel: MirrorViewModel

    /**
     * Attributes must be read before initCustomView runs. initCustomView dereferences the size,
     * color and gravity values with !! and inflates the layout that componentCardElement looks up.
     */
    init {
        this.context = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        viewModel = MirrorViewModel()
        initObtainStyleAttributes()
        initCustomView()
    }

    /**
     * When the attribute is absent, getResourceId returns defaultValue, so the default string
     * resource is loaded. When a value is given in XML, that string is returned instead.
     */
    private fun getValueFromStyle(a: TypedArray, resourcesIndex: Int, defaultValue: Int): String? {
        return if (a.hasValue(resourcesIndex)) {
            a.getString(resourcesIndex)
        } else {
            resources.getString(a.getResourceId(resourcesIndex, defaultValue))
        }
    }

    private fun initCustomView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_mirror_cad_detail, this, true)
        setTitleText(viewModel.titleLabel.value)
        setTitleTextSize(viewModel.titleLabelSize.value!!.toFloat())
        setTitleTextColor(viewModel.titleLabelColor.value!!)
        setTitleTextHint(viewModel.titleLabelHint.value)
        setTitleGravity(viewModel.titleLabelGravity.value!!)
        setBackgroundElement(viewModel.titleLabelBackground.value)
    }

    private fun initObtainStyleAttributes() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ControllerMirrorContentView)
        //Title text size, 13dp by default
        viewModel.titleLabelSize.value = a.getDimension(
            R.styleable.ControllerMirrorContentView_titleSize,
            MafUtils.convertDpToPixel(13f, context)
        )
        //Title text color, dark gray by default
        viewModel.titleLabelColor.value = a.getColor(
            R.styleable.ControllerMirrorContentView_titleColor,
            ContextCompat.getColor(context, android.R.color.darker_gray)
        )
        //Component type, card number (0) by default
        viewModel.componentType.value =
            a.getInt(R.styleable.ControllerMirrorContentView_componentSharedType, 0)
        // An absent title falls back to the empty_value string resource. The background stays null
        // when it is not set, and gravity defaults to Gravity.START.
        viewModel.titleLabel.value = getValueFromStyle(
            a,
            R.styleable.ControllerMirrorContentView_title,
            R.string.empty_value
        )
        viewModel.titleLabelBackground.value =
            a.getDrawable(R.styleable.ControllerMirrorContentView_backgroundElement)

        viewModel.titleLabelGravity.value = a.getInt(
            R.styleable.ControllerMirrorContentView_titleGravity,
            Gravity.START
        )

        // Picks the default hint by component type. For example, type 1 with no titleHint
        // attribute yields the title_card_expiry_date string. Any value outside 0 to 3 leaves the
        // hint as the view model already held it.
        when (viewModel.componentType.value) {
            0 -> {
                viewModel.titleLabelHint.value = getValueFromStyle(
                    a,
                    R.styleable.ControllerMirrorContentView_titleHint,
                    R.string.title_card_number
                )
            }
            1 -> {
                viewModel.titleLabelHint.value = getValueFromStyle(
                    a,
                    R.styleable.ControllerMirrorContentView_titleHint,
                    R.string.title_card_expiry_date
                )
            }
            2 -> {
                viewModel.titleLabelHint.value = getValueFromStyle(
                    a,
                    R.styleable.ControllerMirrorContentView_titleHint,
                    R.string.title_card_holder_name
                )
            }
            3 -> {
                viewModel.titleLabelHint.value = getValueFromStyle(
                    a,
                    R.styleable.ControllerMirrorContentView_titleHint,
                    R.string.title_card_security_code
                )
            }
        }


        // The TypedArray is recycled only after every read and must not be used afterwards.
        a.recycle()
    }

    /**
     * Because only this view's own state is restored and saved, the inner EditText does not get
     * its state back from the framework.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * The view is looked up on every access, so it is usable only after the mirror layout has been
     * inflated.
     */
    internal val componentCardElement: EditText
        get() = this.findViewById<EditText>(R.id.edComponentElement)

    /**
     * A null drawable is ignored, which leaves both the stored value and the current background
     * unchanged.
     */
    open fun setBackgroundElement(drawable: Drawable?) {
        drawable?.let {
            viewModel.titleLabelBackground.value = drawable
            componentCardElement.background = drawable
        }
    }

    open fun setTitleGravity(gravityElement: Int) {
        viewModel.titleLabelGravity.value = gravityElement
        componentCardElement.gravity = gravityElement
    }

    open fun setTitleText(txt: String?) {
        viewModel.titleLabel.value = txt
        componentCardElement.setText(txt)
    }

    open fun setTitleTextColor(textColor: Int) {
        viewModel.titleLabelColor.value = textColor
        componentCardElement.setTextColor(textColor)
    }

    open fun setTitleTextHint(txt: String?) {
        viewModel.titleLabelHint.value = txt
        componentCardElement.hint = txt
    }

    /**
     * The size is in pixels, matching getDimension in initObtainStyleAttributes, which has already
     * converted the 13dp default to pixels.
     */
    open fun setTitleTextSize(textSize: Float) {
        viewModel.titleLabelSize.value = textSize
        componentCardElement.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
