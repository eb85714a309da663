/*
 * Provides an abstract base for a payment-card input row that inflates layout_card_element, which
 * holds a title label, an edit text, an error label and a logo image. Construction reads XML
 * attributes into a CustomViewModel, and initCustomView then pushes those values through the
 * setters onto the inflated child views. Each public setter updates the model first and then the
 * matching view, so the model always holds what gets saved. onSaveInstanceState copies the model
 * and the typed text into a CustomState, and onRestoreInstanceState feeds that state back.
 * Subclasses supply addTextWatcherListener and addExtraFiltration, which are called during init
 * and again when the listener or divider changes.
 */
package com.quaritro.mafpay.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.quaritro.mafpay.R
import com.quaritro.mafpay.utils.Logger
import com.quaritro.mafpay.utils.MafUtils
import com.quaritro.mafpay.utils.extensions.showKeyboard
import com.quaritro.mafpay.views.listeners.MirrorContentListener
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.listeners.OnTextChangedListener
import com.quaritro.mafpay.views.listeners.TypingCallBack
import com.quaritro.mafpay.views.model.CustomState
import com.quaritro.mafpay.views.model.CustomViewModel
import com.quaritro.mafpay.views.model.ViewTypes
import com.quaritro.mafpay.views.watchers.BaseWatcher

abstract class ControllerViews : LinearLayout, LifecycleObserver, View.OnFocusChangeListener {
    /**
     * Holds every configured value. onSaveInstanceState reads it, so a value set on a view without
     * going through the model would not survive a save.
     */
    private val viewModel: CustomViewModel = CustomViewModel()
    /**
     * Assigned outside this class. setOnTextChangedListener only has an effect once this is
     * non-null.
     */
    internal var baseWatcher: BaseWatcher? = null
    private var mListener: OnPaymentCardEventListener? = null
    private var callbackShareContent: MirrorContentListener? = null
    private var mFocusListener: View.OnFocusChangeListener? = null
    private var attrs: AttributeSet? = null
    /**
     * Picks the type-specific default title and hint strings in initObtainStyleAttributes.
     */
    private var type: ViewTypes
    private var defStyleAttr: Int = 0
    /**
     * Each constructor assigns this before calling the init methods, which use it to inflate the
     * layout and resolve colors and dimensions.
     */
    internal var context: Context
    /**
     * Notified from onFocusChange with true when the edit text loses focus and false when it gains
     * it.
     */
    private var typingCallBack: TypingCallBack<Boolean>? = null

    /**
     * Delegates with null attrs, so every styled attribute falls back to its default.
     */
    constructor(context: Context, type: ViewTypes) : this(context, null, type)

    constructor(context: Context, attrs: AttributeSet?, type: ViewTypes) : super(context, attrs) {
        this.context = context
        this.attrs = attrs
        this.type = type
        // Attributes must reach the model before initCustomView, because that method reads most
        // model values with !! and would throw on an unset one.
        initObtainStyleAttributes()
        initCustomView()
    }

    constructor(context: Context, attrs: AttributeSet?, type: ViewTypes, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        this.attrs = attrs
        this.type = type
        this.defStyleAttr = defStyleAttr
        initObtainStyleAttributes()
        initCustomView()
    }

    /**
     * These getters call findViewById on every access, so they only work after initCustomView has
     * inflated the layout.
     */
    private val cardContainerLayout: LinearLayout
        get() = findViewById<View>(R.id.lyCardContainer) as LinearLayout

    private val endContainer: LinearLayout
        get() = findViewById<View>(R.id.endContainer) as LinearLayout

    private val startContainer: LinearLayout
        get() = findViewById<View>(R.id.startContainer) as LinearLayout

    // Uses the styled value when set, otherwise the given string resource.
    private fun getValueFromStyle(a: TypedArray, resourcesIndex: Int, defaultValue: Int): String? {
        return if (a.hasValue(resourcesIndex)) {
            a.getString(resourcesIndex)
        } else {
            // When the attribute is absent, getResourceId returns defaultValue, so the type's
            // string resource is loaded. For example, a CARD_DATE view with no titleText gets
            // R.string.title_card_expiry_date.
            resources.getString(a.getResourceId(resourcesIndex, defaultValue))
        }
    }

    /**
     * Applies each model value through the same setters that callers use, so the views and the
     * model start out consistent.
     */
    private fun initCustomView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_card_element, this, true)

        setTitleText(viewModel.titleLabel.value)
        setTitleTextSize(viewModel.titleLabelSize.value!!)
        isTitleTextEnabled(viewModel.isTitleLabelEnabled.value!!)
        isTitleAnimationEnabled(viewModel.enableTitleAnimation.value!!)
        setTitleTextColor(viewModel.titleLabelColor.value!!)
        setTitleTextErrorColor(viewModel.titleLabelErrorColor.value!!)
        setTitleGravity(viewModel.titleLabelGravity.value!!)

        errorLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.errorTextSize.value!!)
        errorLabel.text = viewModel.errorTextTitle.value
        disableErrorMessage(viewModel.isDisableErrorMessage.value!!)
        errorLabel.gravity = viewModel.errorLabelGravity.value!!
        errorLabel.setTextColor(viewModel.errorTextColor.value!!)

        edCardElement.setHintTextColor(viewModel.hintColor.value!!)
        edCardElement.setTextColor(viewModel.textColor.value!!)
        edCardElement.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.textSize.value!!)
        edCardElement.hint = viewModel.hintTitle.value
        edCardElement.gravity = viewModel.elementTextGravity.value!!
        // A null background falls back to the underline drawable inside setBackgroundElement.
        setBackgroundElement(viewModel.backgroundElement.value)
        // The image is set before its gravity because makeImageCardToLeft and makeImageCardToRight
        // return early while imgLogo is null.
        setEditTextImage(viewModel.imgLogo.value)
        setEditTextImageGravity(viewModel.imgIconLogoGravity.value!!)
        setEditTextImageVisibility(viewModel.imgIconLogoVisibility.value!!)
        setTextCursorDrawable(viewModel.textCursorDrawable.value)
        edCardElement.imeOptions = viewModel.imeOptions.value!!
        // heightElement comes from getLayoutDimension here, so it is a pixel size or a
        // WRAP_CONTENT or MATCH_PARENT constant and is assigned directly.
        cardContainerLayout.layoutParams.height = viewModel.heightElement.value!!
        cardContainerLayout.requestLayout()
        setTypeface(viewModel.fontType.value)
        // mListener is still null at this point, so subclasses first receive null.
        // setOnPaymentCardEventListener calls this again with the real listener.
        addTextWatcherListener(mListener)
        addExtraFiltration()
        // This view listens to the edit text's focus and relays changes through onFocusChange.
        edCardElement.onFocusChangeListener = this
    }

    /**
     * The defaults are 13 dp text sizes converted to pixels, black text and title, a dark red
     * error color, gray hint, START gravities and IME_ACTION_NEXT.
     */
    private fun initObtainStyleAttributes() {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ControllerViews)

        viewModel.textSize.value = a.getDimension(R.styleable.ControllerViews_textSize, MafUtils.convertDpToPixel(13f, context))
        viewModel.textColor.value = a.getColor(R.styleable.ControllerViews_textColor,
                ContextCompat.getColor(context, android.R.color.black))

        viewModel.errorTextSize.value = a.getDimension(R.styleable.ControllerViews_errorTextSize,
                MafUtils.convertDpToPixel(13f, context))
        viewModel.errorTextColor.value = a.getColor(R.styleable.ControllerViews_errorTextColor,
                ContextCompat.getColor(context, android.R.color.holo_red_dark))
        viewModel.errorTextTitle.value = a.getString(R.styleable.ControllerViews_errorTextTitle)

        viewModel.hintColor.value = a.getColor(R.styleable.ControllerViews_hintTextColor,
                ContextCompat.getColor(context, android.R.color.darker_gray))
        viewModel.backgroundElement.value = a.getDrawable(R.styleable.ControllerViews_cardBackgroundElement)
        viewModel.fontType.value = a.getString(R.styleable.ControllerViews_fontType)
        viewModel.isDisableErrorMessage.value = a.getBoolean(R.styleable.ControllerViews_disableErrorMessage, false)
        viewModel.heightElement.value = a.getLayoutDimension(R.styleable.ControllerViews_setElementHeightEd,
                LayoutParams.WRAP_CONTENT)

        viewModel.titleLabelColor.value = a.getColor(R.styleable.ControllerViews_titleTextColor,
                ContextCompat.getColor(context, android.R.color.black))
        viewModel.titleLabelErrorColor.value = a.getColor(R.styleable.ControllerViews_titleTextErrorColor,
                ContextCompat.getColor(context, android.R.color.black))
        viewModel.titleLabelSize.value = a.getDimension(R.styleable.ControllerViews_titleTextSize,
                MafUtils.convertDpToPixel(13f, context))
        viewModel.isTitleLabelEnabled.value = a.getBoolean(R.styleable.ControllerViews_titleTextEnable, true)
        viewModel.enableTitleAnimation.value = a.getBoolean(R.styleable.ControllerViews_enableTitleAnimation, false)
        // When the divider_formatter attribute is absent, the model's SPACE value is used.
        viewModel.divider = a.getString(R.styleable.ControllerViews_divider_formatter) ?: viewModel.SPACE
        viewModel.elementTextGravity.value = a.getInt(R.styleable.ControllerViews_gravity, Gravity.START)
        viewModel.titleLabelGravity.value = a.getInt(R.styleable.ControllerViews_titleTextGravity, Gravity.START)
        viewModel.errorLabelGravity.value = a.getInt(R.styleable.ControllerViews_errorTextGravity, Gravity.START)
        viewModel.imgIconLogoGravity.value = a.getInt(R.styleable.ControllerViews_gravityIconLogo, Gravity.START)
        // Defaults to false here. The CARD_NUMBER branch below re-reads the same attribute with a
        // default of true, so only the card number shows its logo unless told otherwise.
        viewModel.imgIconLogoVisibility.value = a.getBoolean(R.styleable.ControllerViews_visibleIconLogo, false)
        viewModel.imgLogo.value = a.getDrawable(R.styleable.ControllerViews_imgIconLogo)
        viewModel.errorTextFiledColorActive.value = a.getColor(R.styleable.ControllerViews_textFieldErrorTextColor,
                ContextCompat.getColor(context, android.R.color.black))
        viewModel.isDatePickerDialog.value = a.getBoolean(R.styleable.ControllerViews_dateFromPickerDialog, false)
        viewModel.textCursorDrawable.value = a.getDrawable(R.styleable.ControllerViews_textCursorDrawable)
        viewModel.isShowErrorWhileTyping.value = a.getBoolean(R.styleable.ControllerViews_showErrorWhileTyping, false)
        viewModel.imeOptions.value = a.getInt(R.styleable.ControllerViews_imeOptions, EditorInfo.IME_ACTION_NEXT)

        // Each branch sets the title and hint, using the styled text if present and a
        // type-specific string resource otherwise.
        when (type) {
            ViewTypes.CARD_NUMBER -> {
                viewModel.titleLabel.value = getValueFromStyle(a, R.styleable.ControllerViews_titleText,
                        R.string.title_card_number)
                viewModel.hintTitle.value = getValueFromStyle(a, R.styleable.ControllerViews_hintText,
                        R.string.hint_card_number)
                viewModel.imgIconLogoVisibility.value = a.getBoolean(R.styleable.ControllerViews_visibleIconLogo, true)
            }
            ViewTypes.CARD_DATE -> {
                viewModel.titleLabel.value = getValueFromStyle(a, R.styleable.ControllerViews_titleText,
                        R.string.title_card_expiry_date)
                viewModel.hintTitle.value = getValueFromStyle(a, R.styleable.ControllerViews_hintText,
                        R.string.hint_card_expiry)
            }
            ViewTypes.CARD_CVV -> {
                viewModel.titleLabel.value = getValueFromStyle(a, R.styleable.ControllerViews_titleText,
                        R.string.title_card_security_code)
                viewModel.hintTitle.value = getValueFromStyle(a, R.styleable.ControllerViews_hintText,
                        R.string.hint_card_cvv)
            }
            ViewTypes.CARD_HOLDER_NAME ->{
                viewModel.titleLabel.value = getValueFromStyle(a, R.styleable.ControllerViews_titleText,
                        R.string.title_card_holder_name)
                viewModel.hintTitle.value = getValueFromStyle(a, R.styleable.ControllerViews_hintText,
                        R.string.hint_card_holder_name)
            }
        }
        // Recycled only after every read, because a TypedArray must not be used once recycled.
        a.recycle()
    }

    /**
     * The model is refilled first, then the text is set through the edit text, so any text
     * watchers a subclass attached see the restored value.
     */
    private fun initializeAttributesWithState(state: CustomState) {
        viewModel.initializeViewModelAttributesWithState(state)
        edCardElement.setText(state.text)
    }

    /**
     * This does nothing when no logo drawable is set. Both containers are cleared and the logo
     * view is detached from its parent before it is added, because addView throws for a view that
     * already has one.
     */
    private fun makeImageCardToLeft() {
        if (viewModel.imgLogo.value == null) {
            return
        }
        val logo = imgLogoElement
        startContainer.removeAllViews()
        endContainer.removeAllViews()
        (logo.parent as? ViewGroup)?.removeView(logo)
        startContainer.addView(logo)
        startContainer.requestLayout()
    }

    /**
     * Uses the same steps as makeImageCardToLeft but places the logo in endContainer.
     */
    private fun makeImageCardToRight() {
        if (viewModel.imgLogo.value == null) return
        val logo = imgLogoElement
        startContainer.removeAllViews()
        endContainer.removeAllViews()
        (logo.parent as? ViewGroup)?.removeView(logo)
        endContainer.addView(logo)
        endContainer.requestLayout()
    }

    /**
     * Only one callback is kept, and a later call replaces it.
     */
    internal fun addErrorAfterEndTyping(callback: TypingCallBack<Boolean>) {
        typingCallBack = callback
    }

    /**
     * Stores a single external listener, which onFocusChange calls before signalling typing end.
     */
    open fun addOnFocusChangeListener(callback: View.OnFocusChangeListener) {
        mFocusListener = callback
    }

    abstract fun addExtraFiltration()

    abstract fun addTextWatcherListener(listener: OnPaymentCardEventListener?)

    /**
     * The flag is stored in the model as well, so it is written into the saved state.
     */
    open fun disableErrorMessage(flag: Boolean) {
        viewModel.isDisableErrorMessage.value = flag
        if (flag) {
            errorLabel.visibility = View.GONE
        } else {
            errorLabel.visibility = View.VISIBLE
        }
    }

    // Child views are not restored separately; this view restores its own state.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Only this view's own state is saved under its id, so the child EditText does not save its
     * text separately. Instead, the text travels inside CustomState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    open fun getDivider(): String {
        return viewModel.divider
    }

    internal val edCardElement: EditText
        get() = findViewById<View>(R.id.edCardElement) as EditText

    internal open val errorLabel: TextView
        get() = findViewById<View>(R.id.tvError) as TextView

    internal val imgLogoElement: ImageView
        get() = findViewById<View>(R.id.imgLogo) as ImageView

    /**
     * These accessors use !! on model values, which relies on initObtainStyleAttributes having set
     * them.
     */
    internal open val isDatePickerDialog: Boolean
        get() = viewModel.isDatePickerDialog.value!!

    internal open val listener: OnPaymentCardEventListener?
        get() = mListener

    internal val listenerShareCardContent: MirrorContentListener?
        get() = callbackShareContent

    internal open val text: String
        get() = edCardElement.text.toString()

    internal val textColor: Int
        get() = viewModel.textColor.value!!

    internal val textFiledColorError: Int
        get() = viewModel.errorTextFiledColorActive.value!!

    internal val titleLabel: TextView
        get() = findViewById<View>(R.id.tvTitle) as TextView

    internal val titleLabelErrorColor: Int
        get() = viewModel.titleLabelErrorColor.value!!

    internal val titleLabelTextColor: Int
        get() = viewModel.titleLabelColor.value!!

    internal val isShowErrorWhileTyping: Boolean
        get() = viewModel.isShowErrorWhileTyping.value!!

    /**
     * Compares with true, so an unset value reads as false.
     */
    open fun isTitleAnimationEnabled(): Boolean {
        return viewModel.enableTitleAnimation.value == true
    }

    /**
     * This overload only stores the flag. No view is changed here.
     */
    open fun isTitleAnimationEnabled(isEnabled: Boolean) {
        viewModel.enableTitleAnimation.value = isEnabled
    }

    open fun isTitleTextEnabled(): Boolean {
        return viewModel.isTitleLabelEnabled.value == true
    }

    /**
     * GONE removes the title's space from the layout instead of only hiding it.
     */
    open fun isTitleTextEnabled(isTitleTextEnabled: Boolean) {
        viewModel.isTitleLabelEnabled.value = isTitleTextEnabled
        if (isTitleTextEnabled) {
            titleLabel.visibility = View.VISIBLE
        } else {
            titleLabel.visibility = View.GONE
        }
    }

    /**
     * The external focus listener is called first. The typing callback then gets true on focus
     * loss and false on focus gain.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (mFocusListener != null) {
            mFocusListener!!.onFocusChange(v, hasFocus)
        }
        if (typingCallBack != null) {
            if (!hasFocus) {
                typingCallBack!!.onEndTyping(true)
            } else {
                typingCallBack!!.onEndTyping(false)
            }
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the object built by onSaveInstanceState. super gets superState so the
        // base View restores its own part.
        val savedState = state as CustomState
        super.onRestoreInstanceState(savedState.superState)
        initializeAttributesWithState(savedState)
    }

    /**
     * Every !! relies on init having filled the model. The background, logo and cursor drawables
     * are not copied into the state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = CustomState(superState)
        ss.titleTextColor = viewModel.titleLabelColor.value!!
        ss.titleLabelSize = viewModel.titleLabelSize.value!!
        ss.isTitleTextEnabled = viewModel.isTitleLabelEnabled.value!!
        ss.titleLabel = viewModel.titleLabel.value
        ss.titleGravityLabel = viewModel.titleLabelGravity.value!!

        ss.titleLabelErrorColor = viewModel.titleLabelErrorColor.value!!
        ss.errorTextColor = viewModel.errorTextColor.value!!
        ss.errorTextFiledColorActive = viewModel.errorTextFiledColorActive.value!!
        ss.errorTitleLabel = viewModel.errorTextTitle.value
        ss.isShowErrorWhileTyping = viewModel.isShowErrorWhileTyping.value!!
        ss.isDisableErrorMessage = viewModel.isDisableErrorMessage.value!!
        ss.enableTitleAnimation = viewModel.enableTitleAnimation.value!!
        ss.errorTextSize = viewModel.errorTextSize.value!!
        ss.errorGravityElement = viewModel.errorLabelGravity.value!!

        ss.textHintTitle = viewModel.hintTitle.value
        ss.textHintColor = viewModel.hintColor.value!!
        ss.textColor = viewModel.textColor.value!!
        ss.heightElement = viewModel.heightElement.value!!
        ss.textSize = viewModel.textSize.value!!
        ss.fontType = viewModel.fontType.value
        ss.isDatePickerDialogEnabled = viewModel.isDatePickerDialog.value!!
        ss.divider = viewModel.divider
        ss.editTextGravity = viewModel.elementTextGravity.value!!

        ss.imgIconLogoGravity = viewModel.imgIconLogoGravity.value!!
        ss.imgIconLogoVisibility = viewModel.imgIconLogoVisibility.value!!
        ss.imeOptions = viewModel.imeOptions.value!!

        // Read directly from the edit text, since child state is not saved on its own.
        ss.text = edCardElement.text.toString()
        return ss
    }

    /**
     * With true, the call is delegated to the showKeyboard extension. Otherwise the edit text only
     * requests focus.
     */
    fun requestEditTextFocus(showKeyBoard: Boolean = false) {
        if (showKeyBoard) {
            edCardElement.showKeyboard()
        } else {
            edCardElement.requestFocus()
        }
    }

    /**
     * A non-null drawable replaces the container background. Null restores
     * R.drawable.ic_maf_underline.
     */
    open fun setBackgroundElement(backgroundEdElement: Drawable?) {
        viewModel.backgroundElement.value = backgroundEdElement
        if (viewModel.backgroundElement.value != null) {
            cardContainerLayout.background = backgroundEdElement
        } else {
            cardContainerLayout.setBackgroundResource(R.drawable.ic_maf_underline)
        }
    }

    open fun setDatePickerDialog(datePickerDialog: Boolean) {
        viewModel.isDatePickerDialog.value = datePickerDialog
    }

    /**
     * addTextWatcherListener is called again so the subclass can rebuild its watcher with the new
     * divider.
     */
    open fun setDivider(divider: String) {
        viewModel.divider = divider
        addTextWatcherListener(mListener)
    }

    open fun setEditTextImage(drawable: Drawable?) {
        viewModel.imgLogo.value = drawable
        imgLogoElement?.setImageDrawable(viewModel.imgLogo.value)
    }

    /**
     * Only LEFT, START, RIGHT and END move the logo. For example, Gravity.CENTER is stored but the
     * logo stays where it is, and nothing moves while no logo drawable is set.
     */
    open fun setEditTextImageGravity(gravity: Int) {
        viewModel.imgIconLogoGravity.value = gravity
        if (gravity == Gravity.RIGHT || gravity == Gravity.END)
            makeImageCardToRight()
        if (gravity == Gravity.LEFT || gravity == Gravity.START)
            makeImageCardToLeft()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden logo takes no space in its container.
     */
    open fun setEditTextImageVisibility(visibility: Boolean) {
        viewModel.imgIconLogoVisibility.value = visibility
        imgLogoElement?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    open fun setErrorTextGravity(gravityElement: Int) {
        viewModel.errorLabelGravity.value = gravityElement
        errorLabel?.gravity = gravityElement
    }

    open fun setGravityElement(gravityElement: Int) {
        viewModel.elementTextGravity.value = gravityElement
        edCardElement?.gravity = gravityElement
    }

    /**
     * The int passes through MafUtils.convertDpToPixel before becoming the layout height, and the
     * result is truncated by toInt().
     */
    open fun setHeightEditElement(dp: Int) {
        viewModel.heightElement.value = dp
        cardContainerLayout.layoutParams.height = MafUtils.convertDpToPixel(dp.toFloat(), context).toInt()
        cardContainerLayout.requestLayout()
    }

    open fun setHintTextColor(textHintColor: Int) {
        viewModel.hintColor.value = textHintColor
        edCardElement?.setHintTextColor(viewModel.hintColor.value!!)
    }

    open fun setImeOptions(imeOptions: Int) {
        viewModel.imeOptions.value = imeOptions
        edCardElement?.imeOptions = imeOptions
    }

    open fun setOnEditorActionListener(editor: TextView.OnEditorActionListener) {
        edCardElement.setOnEditorActionListener(editor)
    }

    /**
     * The listener is stored first so that the listener accessor and later setDivider calls reuse
     * it. The subclass then attaches its watchers.
     */
    open fun setOnPaymentCardEventListener(listener: OnPaymentCardEventListener) {
        mListener = listener
        addTextWatcherListener(listener)
    }

    /**
     * If baseWatcher has not been assigned yet, the callback is dropped.
     */
    internal fun setOnTextChangedListener(onTextChangedCallBack: OnTextChangedListener) {
        if (baseWatcher != null) {
            baseWatcher!!.onTextChangedCallBack = onTextChangedCallBack
        }
    }

    /**
     * Touch listeners go to the edit text rather than to this layout.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        edCardElement.setOnTouchListener(l)
    }

    internal fun setShareCardContentListener(callback: MirrorContentListener) {
        callbackShareContent = callback
    }

    internal fun setText(text: String) {
        edCardElement?.setText(text)
    }

    /**
     * Also the color used to bring the text back after setTextFiledColorErrorActive recolored it.
     */
    open fun setTextColor(textColor: Int) {
        viewModel.textColor.value = textColor
        edCardElement.setTextColor(textColor)
    }

    /**
     * The edit text's cursor drawable setter exists from API 29 (Q). On older devices the drawable
     * is only stored.
     */
    open fun setTextCursorDrawable(cursorDrawable: Drawable?) {
        viewModel.textCursorDrawable.value = cursorDrawable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edCardElement.textCursorDrawable = viewModel.textCursorDrawable.value
        }
    }

    open fun setTextErrorColor(textErrorColor: Int) {
        viewModel.errorTextColor.value = textErrorColor
        errorLabel.setTextColor(viewModel.errorTextColor.value!!)
    }

    open fun setTextErrorSize(textErrorSize: Float) {
        viewModel.errorTextSize.value = textErrorSize
        errorLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.errorTextSize.value!!)
    }

    /**
     * A null or blank title is stored, but the label keeps its previous text and visibility. A
     * non-blank title also makes the label visible.
     */
    open fun setTextErrorTitle(textErrorTitle: String?) {
        viewModel.errorTextTitle.value = textErrorTitle
        if (!textErrorTitle.isNullOrBlank()) {
            errorLabel.visibility = View.VISIBLE
            errorLabel.text = viewModel.errorTextTitle.value
        }
    }

    /**
     * Recolors the typed text of the edit text with the error color. setTextColor switches it
     * back.
     */
    open fun setTextFiledColorErrorActive(textFiledColorErrorActive: Int) {
        viewModel.errorTextFiledColorActive.value = textFiledColorErrorActive
        edCardElement.setTextColor(viewModel.errorTextFiledColorActive.value!!)
    }

    open fun setTextHint(textHintTitle: String?) {
        viewModel.hintTitle.value = textHintTitle
        edCardElement.hint = textHintTitle
    }

    /**
     * A size of 0f is stored but leaves the edit text's current size unchanged.
     */
    open fun setTextSize(textSize: Float) {
        viewModel.textSize.value = textSize
        if (textSize != 0f)
            edCardElement.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.textSize.value!!)
    }

    open fun setTitleGravity(gravityElement: Int) {
        viewModel.titleLabelGravity.value = gravityElement
        titleLabel.gravity = gravityElement
    }

    open fun setTitleText(txt: String?) {
        viewModel.titleLabel.value = txt
        titleLabel.text = viewModel.titleLabel.value
    }

    open fun setTitleTextColor(textColor: Int) {
        viewModel.titleLabelColor.value = textColor
        titleLabel.setTextColor(viewModel.titleLabelColor.value!!)
    }

    /**
     * Only stored. The color is exposed through titleLabelErrorColor for other code to apply.
     */
    open fun setTitleTextErrorColor(textColor: Int) {
        viewModel.titleLabelErrorColor.value = textColor
    }

    open fun setTitleTextSize(textSize: Float) {
        viewModel.titleLabelSize.value = textSize
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewModel.titleLabelSize.value!!)
    }

    /**
     * A null or blank name is ignored. The name is stored before the asset loads, so a failed load
     * still keeps it in the model while the views keep their previous typeface.
     */
    open fun setTypeface(fontName: String?) {
        if (!fontName.isNullOrBlank())
            try {
                viewModel.fontType.value = fontName
                // The same typeface object is shared by the edit text, the error label and the
                // title label.
                val typeface = Typeface.createFromAsset(context.assets, fontName)
                edCardElement.typeface = typeface
                errorLabel.typeface = typeface
                titleLabel.typeface = typeface
            } catch (e: Exception) {
                Logger.e("TAG TypeFace!", e.message!!)
            }
    }
}
