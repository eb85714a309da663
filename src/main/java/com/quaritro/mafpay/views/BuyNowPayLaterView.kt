/*
 * Hosts a pay-later payment picker. The constructor inflates a fixed layout, wraps its sections in
 * an error holder and three per-option holders, and copies every XML styling attribute into
 * mutable properties whose setters push each value straight into those holders. Calling setup with
 * a checkout token swaps in a fresh shared view model, rebuilds the holders around it, requests
 * the payment list and subscribes to the model's LiveData streams with this view as the
 * LifecycleOwner. Those subscriptions only deliver while the view is attached, because attach and
 * detach move the lifecycle between RESUMED and DESTROYED. When the list arrives, only the options
 * it names are set up and shown, and the token plus every styling property round-trips through a
 * saved-state parcel so that a restored view re-applies its look and re-subscribes to the model.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quaritro.mafpay.MafPay
import com.quaritro.mafpay.R
import com.quaritro.mafpay.di.DaggerInjector
import com.quaritro.mafpay.domain.model.BuyNowPayLater
import com.quaritro.mafpay.domain.model.PaymentOptions
import com.quaritro.mafpay.domain.model.StateData
import com.quaritro.mafpay.domain.model.TabbyPaymentOptions
import com.quaritro.mafpay.domain.model.TamaraPaymentOptions
import com.quaritro.mafpay.presentation.buynowpaylater.BuyNowPayLaterViewModel
import com.quaritro.mafpay.presentation.buynowpaylater.TabbySessionState
import com.quaritro.mafpay.presentation.buynowpaylater.TamaraSessionState
import com.quaritro.mafpay.presentation.buynowpaylater.viewholders.ErrorViewHolder
import com.quaritro.mafpay.presentation.buynowpaylater.viewholders.SpotiiViewHolder
import com.quaritro.mafpay.presentation.buynowpaylater.viewholders.TabbyViewHolder
import com.quaritro.mafpay.presentation.buynowpaylater.viewholders.TamaraViewHolder
import com.quaritro.mafpay.utils.Event
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.utils.ResponseState
import com.quaritro.mafpay.utils.extensions.setFontFamily
import com.quaritro.mafpay.utils.observeEvent
import com.quaritro.mafpay.views.model.ButNowPayLaterSavedState
import com.quaritro.mafpay.views.model.TabbyProductTypes
import com.quaritro.mafpay.views.model.TamaraProductTypes

class BuyNowPayLaterView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), LifecycleOwner {
    /**
     * Assigned in init to the result of inflate with this as root and attach set to true, which is
     * this view itself, so findViewById on it searches the inflated children.
     */
    private lateinit var view: View
    private lateinit var mainErrorView: View
    private var tvButNowPayLater: TextView? = null
    /**
     * The element whose background invalidateBackground switches between mainBackground and
     * transparent, depending on isGrouped.
     */
    private var mainContainer: RelativeLayout? = null

    /**
     * The four holders are first created in init so that the styled-attribute setters have
     * targets. initViewHolders later replaces the three option holders on setup and on state
     * restore. Every setter reaches them through ?., so a setter that runs while a holder is null
     * only stores the value.
     */
    private var errorViewHolder: ErrorViewHolder? = null
    private var tabbyViewHolder: TabbyViewHolder? = null
    private var spotiiViewHolder: SpotiiViewHolder? = null
    private var tamaraViewHolder: TamaraViewHolder? = null

    /**
     * Backs the LifecycleOwner contract. A new registry starts in INITIALIZED, so observers
     * registered before the view is attached stay inactive until onAttachedToWindow moves it to
     * RESUMED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * The last token passed to setup. It is forwarded to loadPaymentList and written into the
     * saved state. On restore it is read back without reloading anything.
     */
    private var checkOutToken: String? = null

    /**
     * A null assignment is replaced by the default title string, so after the first assignment the
     * getter never returns null. The text view reads the resolved field back through the getter.
     * The null initializer bypasses this setter, because Kotlin initializers write the backing
     * field directly.
     */
    var mainTitle: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.title_buy_now_pay_later)
            tvButNowPayLater?.text = this.mainTitle
        }


    var mainTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tvButNowPayLater?.setTextColor(value)
        }

    /**
     * Applied as raw pixels through COMPLEX_UNIT_PX. The 19f initializer writes the field without
     * running this setter, so the text view only receives the value set from the styled attributes
     * or by later code.
     */
    var mainTitleTextSize: Float = DEFAULT_TITLE_FONT_SIZE
        set(value) {
            field = value
            tvButNowPayLater?.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /**
     * Only toggles the title text view. Passing false makes isVisible set GONE, so the title also
     * gives up its layout space.
     */
    var mainTitleVisibility: Boolean = true
        set(value) {
            field = value
            tvButNowPayLater?.isVisible = value
        }

    /**
     * Chooses which layer draws the border: true puts mainBackground on the shared container, and
     * false puts productsBackground on each option. invalidateBackground reads both drawables, so
     * changing this flag or either drawable redraws.
     */
    var isGrouped = false
        set(value) {
            field = value
            invalidateBackground()
        }

    /**
     * A font resource id, or 0 when the styled attribute is absent. It is passed to setFontFamily
     * unchanged, including 0.
     */
    var mainTitleFontFamily: Int = 0
        set(value) {
            field = value
            tvButNowPayLater?.setFontFamily(value)
        }

    //Failed Main Screen
    var mainErrorTitle: String? = null
        set(value) {
            // Same null-to-default rule as mainTitle. The error holder receives the resolved
            // field, not the raw argument, so this setter never hands it null.
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_default_title)
            errorViewHolder?.setErrorTitleText(field)
        }

    var mainErrorDescriptionText: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_main_default_desc)
            errorViewHolder?.setErrorDescriptionText(field)
        }

    var mainErrorDescriptionTextColor: Int = Color.BLACK
        set(value) {
            field = value
            errorViewHolder?.setErrorDescriptionTextColor(value)
        }
    var mainErrorTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            errorViewHolder?.setErrorTitleTextColor(value)
        }

    /**
     * Like every other TextSize property here, the value is forwarded unchanged. The styled
     * default goes through MafUtils.convertDpToPixel, while the bare 15f initializer stays
     * unconverted in the field until a setter runs.
     */
    var mainErrorTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            errorViewHolder?.setErrorTitleTextSize(value)
        }

    var mainErrorDescriptionTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            errorViewHolder?.setErrorDescriptionTextSize(value)
        }

    var mainErrorTitleFontFamily: Int = 0
        set(value) {
            field = value
            errorViewHolder?.setErrorTitleTypeFace(value)
        }

    var mainErrorDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            errorViewHolder?.setErrorDescriptionTypeFace(value)
        }

    //Backgrounds
    var mainBackground: Int = R.drawable.maf_rounded_border
        set(value) {
            field = value
            // A 0 falls back to the rounded border drawable. So both getResourceId's 0-for-missing
            // result and an explicit 0 from code end up with a real drawable id rather than
            // clearing the background.
            if (value == 0) field = R.drawable.maf_rounded_border
            invalidateBackground()
        }

    var productsBackground: Int = R.drawable.maf_rounded_border
        set(value) {
            field = value
            if (value == 0) field = R.drawable.maf_rounded_border
            invalidateBackground()
        }
    /**
     * One colour is applied to all three option titles. Tabby receives the argument and the others
     * receive the stored field, which hold the same value at this point.
     */
    var paymentOptionTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tabbyViewHolder?.setTitleTextColor(value)
            tamaraViewHolder?.setTitleTextColor(field)
            spotiiViewHolder?.setTitleTextColor(field)
        }

    var paymentOptionTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.setTitleTextSize(value)
            spotiiViewHolder?.setTitleTextSize(field)
            tamaraViewHolder?.setTitleTextSize(field)
        }

    var paymentOptionFontFamily: Int = 0
        set(value) {
            field = value
            // Only positive ids are forwarded. A 0, which is the result when no font attribute is
            // set, leaves each holder's current typeface as it is instead of resetting it.
            if (value > 0) {
                tabbyViewHolder?.setTypeFace(value)
                spotiiViewHolder?.setTypeFace(field)
                tamaraViewHolder?.setTypeFace(field)
            }
        }

    //Products
    var tabbyProductsTitleTextColor: Int = Color.BLACK
        set(value) {
            // Each product row is handed this whole view rather than the value. The field is
            // already updated when that happens, so anything the row reads back from this object
            // sees the new value. The description, button and tamara groups below follow the same
            // pattern.
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupNameAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupNameAttrs(this)
        }

    var tabbyProductsTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupNameAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupNameAttrs(this)
        }

    var tabbyProductsFontFamily: Int = 0
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupNameAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupNameAttrs(this)
        }

    //Description
    var tabbyDescriptionTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupLabelAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupLabelAttrs(this)
        }

    var tabbyDescriptionTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupLabelAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupLabelAttrs(this)
        }

    var tabbyDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupLabelAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupLabelAttrs(this)
        }

    //Button
    var tabbyButtonTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupSubmitButtonAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupSubmitButtonAttrs(this)
        }

    var tabbyButtonTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupSubmitButtonAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupSubmitButtonAttrs(this)
        }

    var tabbyButtonFontFamily: Int = 0
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupSubmitButtonAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupSubmitButtonAttrs(this)
        }

    /**
     * The default needs context to resolve a colour resource, so it is computed at construction.
     * initObtainStyleAttributes later assigns the styled value, using the same resource as its
     * fallback.
     */
    var tabbyButtonBackgroundColor: Int = ContextCompat.getColor(context, R.color.teal_a400)
        set(value) {
            field = value
            tabbyViewHolder?.tabbyPayIn14Days?.setupSubmitButtonAttrs(this)
            tabbyViewHolder?.tabbyPayInstallments?.setupSubmitButtonAttrs(this)
        }

    //Value Error
    var tabbyErrorTitle: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_default_title)
            tabbyViewHolder?.setErrorTitleText(field)
        }

    /**
     * Unlike the title, which falls back to the shared default title, the null fallback here is a
     * tabby-specific description resource. The spotti and tamara error texts follow the same
     * split.
     */
    var tabbyErrorDescriptionText: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_tabby_default_desc)
            tabbyViewHolder?.setErrorDescriptionText(field)
        }

    var tabbyErrorTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tabbyViewHolder?.setErrorTitleTextColor(value)
        }

    var tabbyErrorDescriptionTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tabbyViewHolder?.setErrorDescriptionTextColor(value)
        }

    var tabbyErrorTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.setErrorTitleTextSize(value)
        }

    var tabbyErrorDescriptionTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tabbyViewHolder?.setErrorDescriptionTextSize(value)
        }

    var tabbyErrorTitleFontFamily: Int = 0
        set(value) {
            field = value
            tabbyViewHolder?.setErrorTitleTypeFace(value)
        }

    var tabbyErrorDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            tabbyViewHolder?.setErrorDescriptionTypeFace(value)
        }

    //Value Error
    var spottiErrorTitle: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_default_title)
            spotiiViewHolder?.setErrorTitleText(field)
        }

    var spottiErrorDescriptionText: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_spotii_default_desc)
            spotiiViewHolder?.setErrorDescriptionText(field)
        }

    var spottiErrorTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            spotiiViewHolder?.setErrorTitleTextColor(value)
        }

    var spottiErrorDescriptionTextColor: Int = Color.BLACK
        set(value) {
            field = value
            spotiiViewHolder?.setErrorDescriptionTextColor(value)
        }

    var spottiErrorTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            spotiiViewHolder?.setErrorTitleTextSize(value)
        }

    var spottiErrorDescriptionTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            spotiiViewHolder?.setErrorDescriptionTextSize(value)
        }

    var spottiErrorTitleFontFamily: Int = 0
        set(value) {
            field = value
            spotiiViewHolder?.setErrorTitleTypeFace(value)
        }

    var spottiErrorDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            spotiiViewHolder?.setErrorDescriptionTypeFace(value)
        }

    //Products
    var tamaraProductsTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupNameAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupNameAttrs(this)
        }

    var tamaraProductsTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupNameAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupNameAttrs(this)
        }

    var tamaraProductsFontFamily: Int = 0
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupNameAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupNameAttrs(this)
        }

    //Description
    var tamaraDescriptionTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupLabelAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupLabelAttrs(this)
        }

    var tamaraDescriptionTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupLabelAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupLabelAttrs(this)
        }

    var tamaraDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupLabelAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupLabelAttrs(this)
        }

    //Button
    var tamaraButtonTitleTextColor: Int = Color.WHITE
        set(value) {
            // Defaults to white, unlike the black default of the tabby button title.
            // initObtainStyleAttributes uses the same white fallback.
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupSubmitButtonAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupSubmitButtonAttrs(this)
        }

    var tamaraButtonTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupSubmitButtonAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupSubmitButtonAttrs(this)
        }

    var tamaraButtonFontFamily: Int = 0
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupSubmitButtonAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupSubmitButtonAttrs(this)
        }

    var tamaraButtonBackgroundColor: Int = ContextCompat.getColor(context, R.color.teal_310)
        set(value) {
            field = value
            tamaraViewHolder?.tamaraPayLater?.setupSubmitButtonAttrs(this)
            tamaraViewHolder?.tamaraPayInstallments?.setupSubmitButtonAttrs(this)
        }

    //Value Error
    var tamaraErrorTitle: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_default_title)
            tamaraViewHolder?.setErrorTitleText(field)
        }

    var tamaraErrorDescriptionText: String? = null
        set(value) {
            field = value
            if (value == null)
                field = context.getString(R.string.error_bnpl_tamara_default_desc)
            tamaraViewHolder?.setErrorDescriptionText(field)
        }

    var tamaraErrorTitleTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tamaraViewHolder?.setErrorTitleTextColor(value)
        }

    var tamaraErrorDescriptionTextColor: Int = Color.BLACK
        set(value) {
            field = value
            tamaraViewHolder?.setErrorDescriptionTextColor(value)
        }

    var tamaraErrorTitleTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tamaraViewHolder?.setErrorTitleTextSize(value)
        }

    var tamaraErrorDescriptionTextSize: Float = DEFAULT_FONT_SIZE
        set(value) {
            field = value
            tamaraViewHolder?.setErrorDescriptionTextSize(value)
        }

    var tamaraErrorTitleFontFamily: Int = 0
        set(value) {
            field = value
            tamaraViewHolder?.setErrorTitleTypeFace(value)
        }

    var tamaraErrorDescriptionFontFamily: Int = 0
        set(value) {
            field = value
            tamaraViewHolder?.setErrorDescriptionTypeFace(value)
        }

    // Runs after the property defaults above so the styled attributes are not overwritten
    init {
        // Without this, onSaveInstanceState and onRestoreInstanceState are not invoked. Android
        // also saves a view's state only when the view has an id.
        isSaveEnabled = true
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this ConstraintLayout makes inflate return this view, so lookups through
        // view and through this search the same children.
        view = inflater.inflate(R.layout.layout_buy_now_pay_later, this)
        tvButNowPayLater = view.findViewById(R.id.tvButNowPayLater)
        mainContainer = view.findViewById(R.id.mainContainer)
        mainErrorView = view.findViewById(R.id.mainErrorView)
        errorViewHolder = ErrorViewHolder(mainErrorView)

        // These first option holders get no viewModel. Only initViewHolders assigns one, so any
        // model-driven behaviour starts with setup or restore.
        tabbyViewHolder = TabbyViewHolder(view.findViewById(R.id.tabbyView), this)
        spotiiViewHolder = SpotiiViewHolder(view.findViewById(R.id.spotiiView), this)
        tamaraViewHolder = TamaraViewHolder(view.findViewById(R.id.tamaraView), this)

        // Must run after the holders are built, since each property setter forwards to them. If it
        // ran earlier, the values would be stored but never applied to the children.
        initObtainStyleAttributes()
    }

    /**
     * Reads each BuyNowPayLaterView attribute through its property setter, so every value is both
     * stored and pushed to the current holders. Strings come back null when absent and then take
     * the setter's default resource. Colours, dimensions and resource ids use the fallback given
     * here.
     */
    private fun initObtainStyleAttributes() {
        val ta =
            context.obtainStyledAttributes(attributeSet, R.styleable.BuyNowPayLaterView)
        // getString returns null for a missing attribute, and the setter then substitutes the
        // default title, so an unstyled view still shows text.
        mainTitle = ta.getString(R.styleable.BuyNowPayLaterView_mainTitle)
        mainTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_mainTitleTextColor,
            Color.BLACK
        )
        // getDimension returns pixels for a styled value, matching the setter's COMPLEX_UNIT_PX.
        // The fallback goes through MafUtils.convertDpToPixel first rather than using the constant
        // as is.
        mainTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_mainTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_TITLE_FONT_SIZE, context)
        )
        mainTitleFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_mainFontFamily, 0)
        // isGrouped is applied before either background is read, so its redraw uses the initial
        // drawables. Example: with isGrouped true and a custom mainBackground, the container first
        // shows the rounded border, then the custom drawable once mainBackground is set. The
        // productsBackground setter then redraws again with the same result.
        isGrouped =
            ta.getBoolean(R.styleable.BuyNowPayLaterView_isGrouped, false)
        mainBackground = ta.getResourceId(
            R.styleable.BuyNowPayLaterView_mainBackground,
            R.drawable.maf_rounded_border
        )
        mainTitleVisibility = ta.getBoolean(R.styleable.BuyNowPayLaterView_mainTitleVisibility, true)
        productsBackground = ta.getResourceId(
            R.styleable.BuyNowPayLaterView_productsBackground,
            R.drawable.maf_rounded_border
        )

        paymentOptionTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_paymentOptionTitleTextColor,
            Color.BLACK
        )
        paymentOptionTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_paymentOptionTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        // The fallback is 0, and the setter ignores 0, so leaving the attribute out keeps whatever
        // typeface the holders have themselves.
        paymentOptionFontFamily = ta.getResourceId(
            R.styleable.BuyNowPayLaterView_paymentOptionFontFamily,
            0
        )


        tabbyProductsTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyProductsTitleTextColor,
            Color.BLACK
        )
        tabbyProductsTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tabbyProductsTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )

        tabbyProductsFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tabbyProductsFontFamily, 0)


        tabbyDescriptionTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyDescriptionTitleTextColor,
            Color.BLACK
        )
        tabbyDescriptionTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tabbyDescriptionTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tabbyDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tabbyDescriptionFontFamily, 0)


        tabbyButtonTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyButtonTitleTextColor,
            Color.BLACK
        )
        tabbyButtonTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tabbyButtonTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tabbyButtonFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tabbyButtonFontFamily, 0)
        tabbyButtonBackgroundColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyButtonBackgroundColor,
            ContextCompat.getColor(context, R.color.teal_a400)
        )


        // The error holder already exists here, so a missing title attribute shows the default
        // title straight away through the setter.
        mainErrorTitle = ta.getString(R.styleable.BuyNowPayLaterView_mainErrorTitle)
        mainErrorTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_mainErrorTitleTextColor,
            Color.BLACK
        )
        mainErrorDescriptionText =
            ta.getString(R.styleable.BuyNowPayLaterView_mainErrorDescriptionText)
        mainErrorDescriptionTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_mainErrorDescriptionTextColor,
            Color.BLACK
        )
        mainErrorTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_mainErrorTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        mainErrorDescriptionTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_mainErrorDescriptionTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        mainErrorTitleFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_mainErrorTitleFontFamily, 0)
        mainErrorDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_mainErrorDescriptionFontFamily, 0)


        tabbyErrorTitle = ta.getString(R.styleable.BuyNowPayLaterView_tabbyErrorTitle)
        tabbyErrorTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyErrorTitleTextColor,
            Color.BLACK
        )
        tabbyErrorDescriptionText =
            ta.getString(R.styleable.BuyNowPayLaterView_tabbyErrorDescriptionText)
        tabbyErrorDescriptionTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tabbyErrorDescriptionTextColor,
            Color.BLACK
        )
        tabbyErrorTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tabbyErrorTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tabbyErrorDescriptionTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tabbyErrorDescriptionTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tabbyErrorTitleFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tabbyErrorTitleFontFamily, 0)
        tabbyErrorDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tabbyErrorDescriptionFontFamily, 0)

        spottiErrorTitle = ta.getString(R.styleable.BuyNowPayLaterView_spottiErrorTitle)
        spottiErrorTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_spottiErrorTitleTextColor,
            Color.BLACK
        )
        spottiErrorDescriptionText =
            ta.getString(R.styleable.BuyNowPayLaterView_spottiErrorDescriptionText)
        spottiErrorDescriptionTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_spottiErrorDescriptionTextColor,
            Color.BLACK
        )
        spottiErrorTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_spottiErrorTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        spottiErrorDescriptionTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_spottiErrorDescriptionTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        spottiErrorTitleFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_spottiErrorTitleFontFamily, 0)
        spottiErrorDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_spottiErrorDescriptionFontFamily, 0)

        tamaraProductsTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraProductsTitleTextColor,
            Color.BLACK
        )
        tamaraProductsTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tamaraProductsTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )

        tamaraProductsFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tamaraProductsFontFamily, 0)


        tamaraDescriptionTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraDescriptionTitleTextColor,
            Color.BLACK
        )
        tamaraDescriptionTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tamaraDescriptionTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tamaraDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tamaraDescriptionFontFamily, 0)


        tamaraButtonTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraButtonTitleTextColor,
            Color.WHITE
        )
        tamaraButtonTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tamaraButtonTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tamaraButtonFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tamaraButtonFontFamily, 0)
        tamaraButtonBackgroundColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraButtonBackgroundColor,
            ContextCompat.getColor(context, R.color.teal_310)
        )


        tamaraErrorTitle = ta.getString(R.styleable.BuyNowPayLaterView_tamaraErrorTitle)
        tamaraErrorTitleTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraErrorTitleTextColor,
            Color.BLACK
        )
        tamaraErrorDescriptionText =
            ta.getString(R.styleable.BuyNowPayLaterView_tamaraErrorDescriptionText)
        tamaraErrorDescriptionTextColor = ta.getColor(
            R.styleable.BuyNowPayLaterView_tamaraErrorDescriptionTextColor,
            Color.BLACK
        )
        tamaraErrorTitleTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tamaraErrorTitleTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tamaraErrorDescriptionTextSize = ta.getDimension(
            R.styleable.BuyNowPayLaterView_tamaraErrorDescriptionTextSize,
            MafUtils.convertDpToPixel(DEFAULT_FONT_SIZE, context)
        )
        tamaraErrorTitleFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tamaraErrorTitleFontFamily, 0)
        tamaraErrorDescriptionFontFamily =
            ta.getResourceId(R.styleable.BuyNowPayLaterView_tamaraErrorDescriptionFontFamily, 0)
        // Returns the TypedArray for reuse. Any new attribute read must be placed above this line.
        ta.recycle()
    }

    /**
     * Recomputed on every read from the current shared model. A LiveData obtained before setup
     * belongs to the model that setup discards, so callers should read this after setup.
     */
    val result: LiveData<Event<StateData<BuyNowPayLater>>>?
        get() {
            return getViewModel()?.mainResult
        }

    /**
     * Companion storage is shared by every BuyNowPayLaterView in the process. Calling setup on one
     * view replaces the model that all the others use. The model also stays in the field after a
     * view is detached or recreated within the same process.
     */
    companion object {
        /**
         * As bare property initializers these are stored unconverted. The styled defaults pass
         * them through MafUtils.convertDpToPixel.
         */
        private const val DEFAULT_FONT_SIZE = 15f
        private const val DEFAULT_TITLE_FONT_SIZE = 19f
        private const val LABEL_COLOR = Color.BLACK

        @JvmField internal var viewModel: BuyNowPayLaterViewModel? = null

        @Synchronized
        internal fun getViewModel(): BuyNowPayLaterViewModel? {
            if (viewModel == null) {
                viewModel = DaggerInjector.getComponent().buyNowPayLaterViewModel
            }
            return viewModel
        }
    }

    /**
     * RESUMED makes every observer registered with this owner active. LiveData then delivers each
     * stream's latest value as soon as the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Moving to DESTROYED makes LiveData remove the observers bound to this owner. After a detach
     * and reattach, updates arrive only if observeValues runs again, as it does in setup and on
     * restore.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Replaces the three option holders with new instances over the same child views and hands
     * each the current shared model. Because it calls getViewModel, it also creates a model if
     * setup has just cleared the field. The error holder built in init is kept.
     */
    private fun initViewHolders() {
        tabbyViewHolder = TabbyViewHolder(view.findViewById(R.id.tabbyView), this)
        tabbyViewHolder?.viewModel = getViewModel()

        spotiiViewHolder = SpotiiViewHolder(view.findViewById(R.id.spotiiView), this)
        spotiiViewHolder?.viewModel = getViewModel()

        tamaraViewHolder = TamaraViewHolder(view.findViewById(R.id.tamaraView), this)
        tamaraViewHolder?.viewModel = getViewModel()
    }

    /**
     * Exactly one layer shows a border. Grouped: the container draws mainBackground and the three
     * option views lose theirs. Ungrouped: the container is transparent and each option view draws
     * productsBackground.
     */
    private fun invalidateBackground() {
        if (isGrouped) {
            mainContainer?.setBackgroundResource(mainBackground)
            tabbyViewHolder?.view?.background = null
            spotiiViewHolder?.view?.background = null
            tamaraViewHolder?.view?.background = null
        } else {
            mainContainer?.setBackgroundColor(Color.TRANSPARENT)
            tabbyViewHolder?.view?.setBackgroundResource(productsBackground)
            spotiiViewHolder?.view?.setBackgroundResource(productsBackground)
            tamaraViewHolder?.view?.setBackgroundResource(productsBackground)
        }
    }

    /**
     * Each call registers new Observer lambdas, so running it twice against the same model would
     * deliver every update twice. setup replaces the model before calling it.
     */
    private fun observeValues() {
        // Drives the main progress bar and the full-view error for the payment list request. Null
        // values are ignored, leaving the UI as it is.
        getViewModel()?.paymentOptionsResult?.observe(this, Observer { state ->
            when (state) {
                null -> {}
                ResponseState.Loading -> {
                    errorViewHolder?.hideErrorView()
                    findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
                }
                is ResponseState.Error -> {
                    // The spinner is hidden before the error is shown, so the two never appear
                    // together.
                    findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
                    errorViewHolder?.showErrorView()
                }
                is ResponseState.Success -> {
                    errorViewHolder?.hideErrorView()
                    findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
                    // Runs for every Success this observer receives, including the value LiveData
                    // hands a newly registered observer. A restored view therefore repopulates
                    // from a list the shared model already holds.
                    onLoadPaymentListSuccess(state.item)
                }
            }
        })

        // The spotiiResult stream only toggles that holder's loading and error indicators. A
        // Success payload is not read.
        getViewModel()?.spotiiResult?.observe(this, Observer { state ->
            when (state) {
                null -> {}
                ResponseState.Loading -> {
                    spotiiViewHolder?.hideError()
                    spotiiViewHolder?.startLoading()
                }
                is ResponseState.Error -> {
                    spotiiViewHolder?.hideLoading()
                    spotiiViewHolder?.showError()
                }
                is ResponseState.Success -> {
                    spotiiViewHolder?.hideError()
                    spotiiViewHolder?.hideLoading()
                }
            }
        })

        // A session error hides the whole tabby child area and shows the error by its code.
        // Loading and Success only target the product named in the state. Product types other than
        // the two handled are ignored.
        getViewModel()?.tabbyPaymentSessionResult?.observe(this, Observer { state ->
            when (state) {
                null -> {}
                is TabbySessionState.Error -> {
                    // isGone hides every product row, whichever product's request failed.
                    tabbyViewHolder?.tabbyChildHolder?.isGone = true
                    tabbyViewHolder?.showError(state.mafPayError.errorCode)
                }
                is TabbySessionState.Success -> {
                    // For Success the product type is in item, while for Loading it is in
                    // productType. Only that product's row changes its spinner.
                    when (state.item) {
                        TabbyProductTypes.PAY_LATER -> tabbyViewHolder?.tabbyPayIn14Days
                            ?.hideLoading()
                        TabbyProductTypes.INSTALLMENTS -> tabbyViewHolder?.tabbyPayInstallments
                            ?.hideLoading()
                        else -> {

                        }
                    }
                }
                is TabbySessionState.Loading -> {
                    when (state.productType) {
                        TabbyProductTypes.PAY_LATER -> tabbyViewHolder?.tabbyPayIn14Days
                            ?.showLoading()
                        TabbyProductTypes.INSTALLMENTS -> tabbyViewHolder?.tabbyPayInstallments
                            ?.showLoading()
                        else -> {
                            //No OP
                        }

                    }
                }
            }
        })

        // Mirrors the tabby session handling for the tamara holder, keyed by TamaraProductTypes,
        // with the same split between item and productType.
        getViewModel()?.tamaraPaymentSessionResult?.observe(this, Observer { state ->
            when (state) {
                null -> {}
                is TamaraSessionState.Error -> {
                    tamaraViewHolder?.tamaraChildHolder?.isGone = true
                    tamaraViewHolder?.showError(state.mafPayError.errorCode)
                }
                is TamaraSessionState.Success -> {
                    when (state.item) {
                        TamaraProductTypes.PAY_LATER -> tamaraViewHolder?.tamaraPayLater
                            ?.hideLoading()
                        TamaraProductTypes.INSTALLMENTS -> tamaraViewHolder?.tamaraPayInstallments
                            ?.hideLoading()
                        else -> {

                        }
                    }

                }
                is TamaraSessionState.Loading -> {
                    when (state.productType) {
                        TamaraProductTypes.PAY_LATER -> tamaraViewHolder?.tamaraPayLater
                            ?.showLoading()
                        TamaraProductTypes.INSTALLMENTS -> tamaraViewHolder?.tamaraPayInstallments
                            ?.showLoading()
                        else -> {

                        }

                    }

                }
            }

        })

        // Completion events arrive wrapped in Event and are routed through observeEvent to the two
        // action handlers. They are registered with the same owner, so they also stop on detach.
        getViewModel()?.onTabbyCompleteStatus?.observeEvent(this, RemoveTabbyValuesAction)
        getViewModel()?.onTamaraCompleteStatus?.observeEvent(this, RemoveTamaraValuesAction)

    }

    /**
     * Exposes the registry as this owner's Lifecycle, so observe(this, …) ties each subscription
     * to attach and detach.
     */
    override val lifecycle: LifecycleRegistry
        get() = lifecycleRegistry

    /**
     * Loads the buy now pay later options for the given checkout token.
     * @param checkoutToken : token of the checkout to load the payment options for
     */
    fun setup(checkoutToken: String) {
        MafPay.isMafInitialized()
        // Clearing the shared field makes the next getViewModel call build a new model, so each
        // setup starts from a model with no earlier results. Every other instance of this view
        // sees the new model too.
        viewModel = null
        // Stored so that onSaveInstanceState can write it out.
        checkOutToken = checkoutToken
        getViewModel()?.setCheckoutToken(checkoutToken)
        getViewModel()?.removeValues()
        // Holders are rebuilt after the model is replaced because initViewHolders copies the model
        // into each one. The previous holders still reference the old model.
        initViewHolders()
        // Clears any error left from a previous setup before the new request starts.
        tabbyViewHolder?.hideError()
        spotiiViewHolder?.hideError()
        tamaraViewHolder?.hideError()
        errorViewHolder?.hideErrorView()
        // The request starts before observeValues subscribes. LiveData keeps the latest value, so
        // a state posted in between is still delivered once the observers are added and the view
        // is attached.
        getViewModel()?.loadPaymentList(checkOutToken)
        observeValues()
    }

    /**
     * Option names are matched case-insensitively, so "tabby" and "TABBY" enable the same holder.
     * find stops at the first match, so a duplicate name sets a holder up only once. A null
     * paymentOptions list shows nothing, and options missing from the list leave their holder's
     * visibility untouched. Example: ["Tabby", "tamara"] sets up, shows and expands the tabby and
     * tamara sections and leaves spotii as it was.
     */
    private fun onLoadPaymentListSuccess(result: PaymentOptions) {
        result.paymentOptions?.find {
            it.equals("TABBY",true)
        }?.let {
            val tabbyPaymentOptions = TabbyPaymentOptions(it)
            // The tabby options object is built from the name and gets its products assigned
            // afterwards. The tamara one takes its products in the constructor. Both read from
            // result.products.
            tabbyPaymentOptions.list = result.products.getTabbyProducts()
            tabbyViewHolder?.setup(tabbyPaymentOptions)
            tabbyViewHolder?.view?.isVisible = true
            tabbyViewHolder?.expandOrCollapse(true)
        }

        // Needs no payload: the holder's setup takes no arguments, and the section is only shown,
        // not expanded.
        result.paymentOptions?.find {
            it.equals("SPOTII",true)
        }?.let {
            spotiiViewHolder?.setup()
            spotiiViewHolder?.view?.isVisible = true
        }

        result.paymentOptions?.find {
            it.equals("TAMARA",true)
        }?.let {
            val tamaraPaymentOptions =
                TamaraPaymentOptions(it, result.products.getTamaraProducts())
            tamaraViewHolder?.setup(tamaraPaymentOptions)
            tamaraViewHolder?.view?.isVisible = true
            tamaraViewHolder?.expandOrCollapse(true)
        }
    }

    /**
     * Wraps the parent state and copies the checkout token and every styling property into
     * ButNowPayLaterSavedState. Nothing from the loaded payment list is stored here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parentState = super.onSaveInstanceState()
        // The wrapped parent state is what onRestoreInstanceState later unwraps and hands back to
        // super.
        return ButNowPayLaterSavedState(parentState).let {
            it.checkoutToken = checkOutToken
            it.isGrouped = isGrouped
            it.mainTitle = mainTitle
            it.mainTitleTextColor = mainTitleTextColor
            it.mainTitleTextSize = mainTitleTextSize
            it.mainFontFamily = mainTitleFontFamily

            it.mainBackground = mainBackground
            it.productsBackground = productsBackground

            it.paymentOptionTitleTextColor = paymentOptionTitleTextColor
            it.paymentOptionTitleTextSize = paymentOptionTitleTextSize
            it.paymentOptionFontFamily = paymentOptionFontFamily

            it.tabbyProductsTitleTextColor = tabbyProductsTitleTextColor
            it.tabbyProductsTitleTextSize = tabbyProductsTitleTextSize
            it.tabbyProductsFontFamily = tabbyProductsFontFamily

            it.tabbyProductsTitleTextColor = tabbyProductsTitleTextColor
            it.tabbyProductsTitleTextSize = tabbyProductsTitleTextSize
            it.tabbyProductsFontFamily = tabbyProductsFontFamily

            it.tabbyDescriptionTitleTextColor = tabbyDescriptionTitleTextColor
            it.tabbyDescriptionTitleTextSize = tabbyDescriptionTitleTextSize
            it.tabbyDescriptionFontFamily = tabbyDescriptionFontFamily

            it.tabbyButtonTitleTextColor = tabbyButtonTitleTextColor
            it.tabbyButtonTitleTextSize = tabbyButtonTitleTextSize
            it.tabbyButtonFontFamily = tabbyButtonFontFamily
            it.tabbyButtonBackgroundColor = tabbyButtonBackgroundColor

            it.mainErrorTitle = mainErrorTitle
            it.mainErrorDescriptionText = mainErrorDescriptionText
            it.mainErrorTitleTextColor = mainErrorTitleTextColor
            it.mainErrorDescriptionTextColor = mainErrorDescriptionTextColor
            it.mainErrorTitleTextSize = mainErrorTitleTextSize
            it.mainErrorDescriptionTextSize = mainErrorDescriptionTextSize
            it.mainErrorTitleFontFamily = mainErrorTitleFontFamily
            it.mainErrorDescriptionFontFamily = mainErrorDescriptionFontFamily

            it.tabbyErrorTitle = tabbyErrorTitle
            it.tabbyErrorDescriptionText = tabbyErrorDescriptionText
            it.tabbyErrorTitleTextColor = tabbyErrorTitleTextColor
            it.tabbyErrorDescriptionTextColor = tabbyErrorDescriptionTextColor
            it.tabbyErrorTitleTextSize = tabbyErrorTitleTextSize
            it.tabbyErrorDescriptionTextSize = tabbyErrorDescriptionTextSize
            it.tabbyErrorTitleFontFamily = tabbyErrorTitleFontFamily
            it.tabbyErrorDescriptionFontFamily = tabbyErrorDescriptionFontFamily

            it.spottiErrorTitle = spottiErrorTitle
            it.spottiErrorDescriptionText = spottiErrorDescriptionText
            it.spottiErrorTitleTextColor = spottiErrorTitleTextColor
            it.spottiErrorDescriptionTextColor = spottiErrorDescriptionTextColor
            it.spottiErrorTitleTextSize = spottiErrorTitleTextSize
            it.spottiErrorDescriptionTextSize = spottiErrorDescriptionTextSize
            it.spottiErrorTitleFontFamily = spottiErrorTitleFontFamily
            it.spottiErrorDescriptionFontFamily = spottiErrorDescriptionFontFamily

            it.tamaraErrorTitle = tamaraErrorTitle
            it.tamaraErrorDescriptionText = tamaraErrorDescriptionText
            it.tamaraErrorTitleTextColor = tamaraErrorTitleTextColor
            it.tamaraErrorDescriptionTextColor = tamaraErrorDescriptionTextColor
            it.tamaraErrorTitleTextSize = tamaraErrorTitleTextSize
            it.tamaraErrorDescriptionTextSize = tamaraErrorDescriptionTextSize
            it.tamaraErrorTitleFontFamily = tamaraErrorTitleFontFamily
            it.tamaraErrorDescriptionFontFamily = tamaraErrorDescriptionFontFamily

            it.tamaraProductsTitleTextColor = tamaraProductsTitleTextColor
            it.tamaraProductsTitleTextSize = tamaraProductsTitleTextSize
            it.tamaraProductsFontFamily = tamaraProductsFontFamily

            it.tamaraDescriptionTitleTextColor = tamaraDescriptionTitleTextColor
            it.tamaraDescriptionTitleTextSize = tamaraDescriptionTitleTextSize
            it.tamaraDescriptionFontFamily = tamaraDescriptionFontFamily

            it.tamaraButtonTitleTextColor = tamaraButtonTitleTextColor
            it.tamaraButtonTitleTextSize = tamaraButtonTitleTextSize
            it.tamaraButtonFontFamily = tamaraButtonFontFamily
            it.tamaraButtonBackgroundColor = tamaraButtonBackgroundColor

            // Written last here and restored last, after initViewHolders, when the state comes
            // back.
            it.mainTitleVisibility = mainTitleVisibility

            it
        }
    }

    /**
     * The incoming state must be the ButNowPayLaterSavedState produced above, because any other
     * Parcelable, or null, makes the cast throw. Every property is restored through its setter, so
     * the values are pushed to the holders present at that moment, before initViewHolders replaces
     * them.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val style = state as ButNowPayLaterSavedState
        // Only the parent's own part goes to super, since View's implementation accepts only the
        // state its own save produced.
        super.onRestoreInstanceState(style.superState)
        // The token is restored without calling loadPaymentList. Displayed data comes only from
        // what the shared model already holds when observeValues re-subscribes below.
        checkOutToken = style.checkoutToken
        // Restored before both backgrounds, and each background setter redraws again. The final
        // arrangement therefore reflects all three restored values.
        isGrouped = style.isGrouped
        mainTitle = style.mainTitle
        mainTitleTextColor = style.mainTitleTextColor
        mainTitleTextSize = style.mainTitleTextSize
        mainTitleFontFamily = style.mainFontFamily

        mainBackground = style.mainBackground
        productsBackground = style.productsBackground

        paymentOptionTitleTextColor = style.paymentOptionTitleTextColor
        paymentOptionTitleTextSize = style.paymentOptionTitleTextSize
        paymentOptionFontFamily = style.paymentOptionFontFamily

        tabbyProductsTitleTextColor = style.tabbyProductsTitleTextColor
        tabbyProductsTitleTextSize = style.tabbyProductsTitleTextSize
        tabbyProductsFontFamily = style.tabbyProductsFontFamily

        tabbyDescriptionTitleTextColor = style.tabbyDescriptionTitleTextColor
        tabbyDescriptionTitleTextSize = style.tabbyDescriptionTitleTextSize
        tabbyDescriptionFontFamily = style.tabbyDescriptionFontFamily

        tabbyButtonTitleTextColor = style.tabbyButtonTitleTextColor
        tabbyButtonTitleTextSize = style.tabbyButtonTitleTextSize
        tabbyButtonFontFamily = style.tabbyButtonFontFamily
        tabbyButtonBackgroundColor = style.tabbyButtonBackgroundColor

        mainErrorTitle = style.mainErrorTitle
        mainErrorDescriptionText = style.mainErrorDescriptionText
        mainErrorTitleTextColor = style.mainErrorTitleTextColor
        mainErrorDescriptionTextColor = style.mainErrorDescriptionTextColor
        mainErrorTitleTextSize = style.mainErrorTitleTextSize
        mainErrorDescriptionTextSize = style.mainErrorDescriptionTextSize
        mainErrorTitleFontFamily = style.mainErrorTitleFontFamily
        mainErrorDescriptionFontFamily = style.mainErrorDescriptionFontFamily

        tabbyErrorTitle = style.tabbyErrorTitle
        tabbyErrorDescriptionText = style.tabbyErrorDescriptionText
        tabbyErrorTitleTextColor = style.tabbyErrorTitleTextColor
        tabbyErrorDescriptionTextColor = style.tabbyErrorDescriptionTextColor
        tabbyErrorTitleTextSize = style.tabbyErrorTitleTextSize
        tabbyErrorDescriptionTextSize = style.tabbyErrorDescriptionTextSize
        tabbyErrorTitleFontFamily = style.tabbyErrorTitleFontFamily
        tabbyErrorDescriptionFontFamily = style.tabbyErrorDescriptionFontFamily

        spottiErrorTitle = style.spottiErrorTitle
        spottiErrorDescriptionText = style.spottiErrorDescriptionText
        spottiErrorTitleTextColor = style.spottiErrorTitleTextColor
        spottiErrorDescriptionTextColor = style.spottiErrorDescriptionTextColor
        spottiErrorTitleTextSize = style.spottiErrorTitleTextSize
        spottiErrorDescriptionTextSize = style.spottiErrorDescriptionTextSize
        spottiErrorTitleFontFamily = style.spottiErrorTitleFontFamily
        spottiErrorDescriptionFontFamily = style.spottiErrorDescriptionFontFamily


        tamaraErrorTitle = style.tamaraErrorTitle
        tamaraErrorDescriptionText = style.tamaraErrorDescriptionText
        tamaraErrorTitleTextColor = style.tamaraErrorTitleTextColor
        tamaraErrorDescriptionTextColor = style.tamaraErrorDescriptionTextColor
        tamaraErrorTitleTextSize = style.tamaraErrorTitleTextSize
        tamaraErrorDescriptionTextSize = style.tamaraErrorDescriptionTextSize
        tamaraErrorTitleFontFamily = style.tamaraErrorTitleFontFamily
        tamaraErrorDescriptionFontFamily = style.tamaraErrorDescriptionFontFamily

        tamaraProductsTitleTextColor = style.tamaraProductsTitleTextColor
        tamaraProductsTitleTextSize = style.tamaraProductsTitleTextSize
        tamaraProductsFontFamily = style.tamaraProductsFontFamily

        tamaraDescriptionTitleTextColor = style.tamaraDescriptionTitleTextColor
        tamaraDescriptionTitleTextSize = style.tamaraDescriptionTitleTextSize
        tamaraDescriptionFontFamily = style.tamaraDescriptionFontFamily

        tamaraButtonTitleTextColor = style.tamaraButtonTitleTextColor
        tamaraButtonTitleTextSize = style.tamaraButtonTitleTextSize
        tamaraButtonFontFamily = style.tamaraButtonFontFamily
        tamaraButtonBackgroundColor = style.tamaraButtonBackgroundColor

        // Rebuilds the option holders with the current shared model, which getViewModel creates if
        // none exists yet.
        initViewHolders()
        // Set after the holders are rebuilt. It only touches the title text view, which
        // initViewHolders does not replace.
        mainTitleVisibility = style.mainTitleVisibility
        // Without a setup call, this is the only place a restored view starts observing the shared
        // model's streams.
        observeValues()
    }
}
