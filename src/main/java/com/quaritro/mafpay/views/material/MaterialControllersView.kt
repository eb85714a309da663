/*
 * Abstract base for the card-entry fields. The constructor inflates one of four layouts chosen by
 * ViewTypes and finds its TextInputLayout and EditText. It then reads styled attributes into the
 * hint, divider, icon gravity and date-picker flag, and routes the EditText's focus changes to
 * this view. Subclasses supply the text watcher through addTextWatcherListener and the check
 * through isValid. Hint, error and text live in fields whose setters copy them into the inner
 * widgets, and the same fields are written to and read back from a MaterialAttrsState on save and
 * restore.
 */
package com.quaritro.mafpay.views.material

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import com.quaritro.mafpay.R
import com.quaritro.mafpay.views.listeners.MirrorContentListener
import com.quaritro.mafpay.views.listeners.OnPaymentCardEventListener
import com.quaritro.mafpay.views.listeners.OnTextChangedListener
import com.quaritro.mafpay.views.listeners.TypingCallBack
import com.quaritro.mafpay.views.material.watcher.BaseMaterialWatcher
import com.quaritro.mafpay.views.model.ViewTypes

abstract class MaterialControllersView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val type: ViewTypes
) : FrameLayout(context, attrs, 0), View.OnFocusChangeListener {
    internal var context: Context = context
    internal var isIconGravityEnd = true
    /**
     * Only END/RIGHT and START/LEFT change isIconGravityEnd; any other gravity, such as CENTER, is
     * stored but leaves the previous flag as it was.
     */
    var cardNumberIconGravity: Int = Gravity.END
        set(value) {
            field = value
            if (value == Gravity.END || value == Gravity.RIGHT) {
                isIconGravityEnd = true
            }
            if (value == Gravity.START || value == Gravity.LEFT) {
                isIconGravityEnd = false
            }
        }
    /**
     * The getter ignores the backing field and reads the live EditText content trimmed, so a value
     * set as "  42 " reads back as "42"; the setter pushes the value into the EditText.
     */
    internal var text: String? = ""
        get() = etText?.text.toString().trim()
        set(value) {
            field = value
            etText?.setText(value)
        }
    var hint: String? = ""
        set(value) {
            field = value
            inputLayout?.hint = value
        }
    /**
     * Holds the separator string itself, not the enum; it is set from the styled attribute in
     * init, by setDivider, or on restore.
     */
    var divider: String = MaterialDivider.SPACE.divider
        private set
    internal var errorText: String? = null
        set(value) {
            field = value
            inputLayout?.error = value
        }
    internal var inputLayout: TextInputLayout? = null
    internal var etText: EditText? = null
    internal val editText: EditText?
        get() = etText
    internal var onPaymentCardEventListener: OnPaymentCardEventListener? = null
    private var mFocusListener: OnFocusChangeListener? = null
    var isDatePickerDialog = false
    private var callbackShareContent: MirrorContentListener? = null
    private var typingCallBack: TypingCallBack<Boolean>? = null
    internal var baseWatcher: BaseMaterialWatcher? = null

    enum class MaterialDivider(val divider: String) {
        SPACE(" "), SLASH("/"), DASH("-");

        companion object {
            const val SPACE_VALUE = 0
            const val SLASH_VALUE = 1
            const val DASH_VALUE = 2
            /**
             * Maps an attribute code to a divider; any code outside 0 to 2, e.g. 7, falls back to
             * DASH instead of failing.
             */
            fun mapFromValueToString(value: Int): MaterialDivider {
                return when (value) {
                    SPACE_VALUE -> SPACE
                    SLASH_VALUE -> SLASH
                    DASH_VALUE -> DASH
                    else -> DASH
                }
            }
        }
    }

    /**
     * When the attribute is set its string is returned; otherwise getResourceId yields
     * defaultValue, so the default string resource is loaded, e.g. hint_card_cvv for a CVV field
     * without hintText.
     */
    private fun getValueFromStyle(a: TypedArray, resourcesIndex: Int, defaultValue: Int): String? {
        return if (a.hasValue(resourcesIndex)) {
            a.getString(resourcesIndex)
        } else resources.getString(a.getResourceId(resourcesIndex, defaultValue))
    }

    init {
        isSaveEnabled = true
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layoutId: Int = when (type) {
            ViewTypes.CARD_NUMBER -> R.layout.layout_maf_materia_component_cardnumber
            ViewTypes.CARD_DATE -> R.layout.layout_maf_materia_component_card_expiry
            ViewTypes.CARD_HOLDER_NAME -> R.layout.layout_maf_materia_component_holder_name
            ViewTypes.CARD_CVV -> R.layout.layout_maf_materia_component_cvc
        }
        // Attaches the inflated layout to this FrameLayout; the two lookups rely on every one of
        // the four layouts defining inputLayoutContainer and etInput.
        val view: View = inflater.inflate(layoutId, this, true)
        inputLayout = view.findViewById(R.id.inputLayoutContainer)
        etText = view.findViewById(R.id.etInput)
        // An exception here or while reading attributes is only printed, leaving the field
        // defaults in place and skipping the recycle call.
        try {
            ViewCompat.setBackgroundTintList(etText!!, ColorStateList.valueOf(Color.TRANSPARENT))
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialControllersView)
            cardNumberIconGravity = a.getInt(R.styleable.MaterialControllersView_cardNumberIconGravity, Gravity.END)
            isDatePickerDialog = a.getBoolean(R.styleable.MaterialControllersView_dateFromPickerDialog, false)
            // Only the number and date fields read a divider, defaulting to SPACE and SLASH;
            // holder-name and CVV keep the SPACE default of the field.
            when (type) {
                ViewTypes.CARD_NUMBER -> {
                    divider = MaterialDivider.mapFromValueToString(
                        a.getInt(
                            R.styleable.MaterialControllersView_material_divider,
                            MaterialDivider.SPACE_VALUE
                        )
                    ).divider
                    hint = getValueFromStyle(
                        a,
                        R.styleable.MaterialControllersView_hintText,
                        R.string.hint_material_card_number
                    )
                }
                ViewTypes.CARD_DATE -> {
                    divider = MaterialDivider.mapFromValueToString(
                        a.getInt(
                            R.styleable.MaterialControllersView_material_divider,
                            MaterialDivider.SLASH_VALUE
                        )
                    ).divider
                    hint = getValueFromStyle(a, R.styleable.MaterialControllersView_hintText, R.string.hint_card_expiry)
                }
                ViewTypes.CARD_HOLDER_NAME -> hint = getValueFromStyle(
                    a,
                    R.styleable.MaterialControllersView_hintText,
                    R.string.hint_card_holder_name
                )
                ViewTypes.CARD_CVV -> hint = getValueFromStyle(a, R.styleable.MaterialControllersView_hintText, R.string.hint_card_cvv)
            }
            a.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This is how onFocusChange below receives events; if the EditText's focus listener is
        // replaced later, that path stops.
        etText?.onFocusChangeListener = this
        // onPaymentCardEventListener is still null at this point, so subclasses get null here;
        // setOnPaymentCardEventListener calls the hook again with the real listener.
        addTextWatcherListener(onPaymentCardEventListener)
    }

    abstract fun addTextWatcherListener(listener: OnPaymentCardEventListener?)

    abstract fun isValid(): Boolean

    /**
     * The stored callback is told in onFocusChange whether typing has ended.
     */
    internal fun addErrorAfterEndTyping(callback: TypingCallBack<Boolean>) {
        typingCallBack = callback
    }

    /**
     * Holds one extra listener; a later call replaces it, and it is notified from onFocusChange
     * before the typing callback.
     */
    open fun addOnFocusChangeListener(callback: OnFocusChangeListener) {
        mFocusListener = callback
    }

    // Only this view's own state is saved/restored, not that of its children
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        // The EditText's text is not frozen by its own view state; it travels inside
        // MaterialAttrsState instead.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchFreezeSelfOnly(container)
    }

    internal open val listener: OnPaymentCardEventListener?
        get() = onPaymentCardEventListener

    internal fun getListenerShareCardContent(): MirrorContentListener? {
        return callbackShareContent
    }

    /**
     * Reports the EditText's listener, which is this view unless setOnFocusChangeListener or a
     * helper such as the date picker replaced it.
     */
    override fun getOnFocusChangeListener(): OnFocusChangeListener? {
        return etText?.onFocusChangeListener
    }

    internal fun getTextInputLayout(): TextInputLayout {
        // Throws if inflation did not find inputLayoutContainer.
        return inputLayout!!
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        mFocusListener?.onFocusChange(v, hasFocus)
        // Losing focus reports true (typing ended); gaining focus reports false.
        typingCallBack?.apply {
            if (!hasFocus) {
                onEndTyping(true)
            } else {
                onEndTyping(false)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Mirrors onSaveInstanceState: super gets the wrapped superState first, then each property
        // setter reapplies its value to the inner widgets, e.g. hint and error go back into the
        // TextInputLayout.
        val ss: MaterialAttrsState = state as MaterialAttrsState
        super.onRestoreInstanceState(ss.superState)
        cardNumberIconGravity = ss.cardNumberIconGravity
        text = ss.text
        hint = ss.textHintTitle
        divider = ss.divider
        errorText = ss.error
        isDatePickerDialog = ss.isDatePickerDialogEnabled
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable? = super.onSaveInstanceState()
        val ss: MaterialAttrsState = MaterialAttrsState(superState)
        ss.cardNumberIconGravity = cardNumberIconGravity
        // Read through the getter, so the trimmed EditText content is what gets saved.
        ss.text = text
        ss.textHintTitle = hint
        ss.divider = divider
        ss.error = errorText
        ss.isDatePickerDialogEnabled = isDatePickerDialog
        return ss
    }

    open fun requestEditTextFocus(): Boolean {
        // Returns false when there is no EditText.
        return editText?.requestFocus() ?: false
    }

    fun setDivider(divider: MaterialDivider) {
        this.divider = divider.divider
    }

    /**
     * Propagates to the inner EditText and TextInputLayout so they change state together with this
     * view.
     */
    override fun setEnabled(enabled: Boolean) {
        etText?.setEnabled(enabled)
        inputLayout?.setEnabled(enabled)
        super.setEnabled(enabled)
    }

    open fun setEndIconOnClickListener(endIconOnClickListener: OnClickListener) {
        inputLayout?.setEndIconOnClickListener(endIconOnClickListener)
    }

    fun setError(error: String?) {
        // Null both hides the error area and clears the text; any non-null string, even an empty
        // one, turns the error area on and shows it.
        if (error == null) {
            inputLayout?.isErrorEnabled = false
            errorText = null
        } else {
            inputLayout?.isErrorEnabled = true
            errorText = error
        }
    }

    open fun setImeOptions(imeOptions: Int) {
        editText?.imeOptions = imeOptions
    }

    /**
     * Replaces this view as the EditText's focus listener, so onFocusChange, mFocusListener and
     * the typing callback stop receiving focus events.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        etText?.onFocusChangeListener = l
    }

    open fun setOnPaymentCardEventListener(listener: OnPaymentCardEventListener) {
        // Stored first so that the listener getter already returns it when addTextWatcherListener
        // runs.
        onPaymentCardEventListener = listener
        addTextWatcherListener(listener)
    }

    internal fun setOnTextChangedListener(onTextChangedCallBack: OnTextChangedListener) {
        // Has no effect while baseWatcher is null, so it only works after a subclass has created
        // its watcher.
        baseWatcher?.onTextChangedCallBack = onTextChangedCallBack
    }

    override fun setOnTouchListener(l: OnTouchListener?) {
        // Touches are delivered to the EditText, not to this FrameLayout.
        editText?.setOnTouchListener(l)
    }

    internal fun setShareCardContentListener(callback: MirrorContentListener) {
        callbackShareContent = callback
    }

    open fun setStartIconOnClickListener(startIconOnClickListener: OnClickListener) {
        inputLayout?.setStartIconOnClickListener(startIconOnClickListener)
    }
}
