/*
 * Holds the appearance and behaviour settings of a customizable input element as observable
 * LiveData, so a view can observe each field and redraw when it changes. Every LiveData starts
 * with no value until initializeViewModelAttributesWithState copies a CustomState into it in one
 * pass. The divider is the one setting kept as a plain String, so changing it notifies no
 * observer.
 */
package com.quaritro.mafpay.views.model

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class CustomViewModel : ViewModel() {

    /**
     * These fields are var, so assigning a new MutableLiveData drops any observers registered on
     * the previous instance; change a setting through its value instead.
     */
    var isTitleLabelEnabled = MutableLiveData<Boolean>()
    var titleLabelSize = MutableLiveData<Float>()
    var titleLabelGravity = MutableLiveData<Int>()
    var titleLabel = MutableLiveData<String>()
    var titleLabelColor = MutableLiveData<Int>()
    var titleLabelErrorColor = MutableLiveData<Int>()
    var enableTitleAnimation = MutableLiveData<Boolean>()

    var isDisableErrorMessage = MutableLiveData<Boolean>()
    var isShowErrorWhileTyping = MutableLiveData<Boolean>()
    var errorTextTitle = MutableLiveData<String>()
    var errorTextColor = MutableLiveData<Int>()
    var errorLabelGravity = MutableLiveData<Int>()
    var errorTextSize = MutableLiveData<Float>()
    var errorTextFiledColorActive = MutableLiveData<Int>()

    var hintTitle = MutableLiveData<String>()
    var hintColor = MutableLiveData<Int>()

    var textSize = MutableLiveData<Float>()
    var textColor = MutableLiveData<Int>()

    var imeOptions = MutableLiveData<Int>()
    var heightElement = MutableLiveData<Int>()

    var elementTextGravity = MutableLiveData<Int>()
    var isDatePickerDialog = MutableLiveData<Boolean>()

    var fontType = MutableLiveData<String>()

    var backgroundElement = MutableLiveData<Drawable>()

    var textCursorDrawable = MutableLiveData<Drawable>()

    /**
     * This is the only LiveData here that initializeViewModelAttributesWithState does not fill, so
     * it holds no value until it is assigned directly.
     */
    var imgLogo = MutableLiveData<Drawable>()
    var imgIconLogoGravity = MutableLiveData<Int>()
    var imgIconLogoVisibility = MutableLiveData<Boolean>()


    /**
     * This is the divider's default until a CustomState supplies its own.
     */
    val SPACE: String = " "
    var divider = SPACE

    /**
     * It assigns through value, which is setValue, so it must run on the main thread. Several
     * state names differ from the field names: titleTextColor feeds titleLabelColor,
     * errorTitleLabel feeds errorTextTitle, textHintColor feeds hintColor and editTextGravity
     * feeds elementTextGravity.
     */
    fun initializeViewModelAttributesWithState(
        state: CustomState
    ) {
        this.titleLabelColor.value = state.titleTextColor
        this.titleLabelSize.value = state.titleLabelSize
        this.titleLabelGravity.value = state.titleGravityLabel
        this.titleLabel.value = state.titleLabel
        this.isTitleLabelEnabled.value = state.isTitleTextEnabled
        this.titleLabelErrorColor.value = state.titleLabelErrorColor
        this.errorTextColor.value = state.errorTextColor
        this.errorTextFiledColorActive.value = state.errorTextFiledColorActive
        this.errorLabelGravity.value = state.errorGravityElement
        this.errorTextSize.value = state.errorTextSize
        this.errorTextTitle.value = state.errorTitleLabel
        this.isDisableErrorMessage.value = state.isDisableErrorMessage
        this.isShowErrorWhileTyping.value = state.isShowErrorWhileTyping
        this.enableTitleAnimation.value = state.enableTitleAnimation
        this.textColor.value = state.textColor
        this.heightElement.value = state.heightElement
        this.hintColor.value = state.textHintColor
        this.textSize.value = state.textSize
        this.fontType.value = state.fontType
        this.hintTitle.value = state.textHintTitle
        this.isDatePickerDialog.value = state.isDatePickerDialogEnabled
        // This is a plain field, so the new value reaches no observer; readers see it only when
        // they next read divider.
        this.divider = state.divider
        this.elementTextGravity.value = state.editTextGravity
        this.imgIconLogoGravity.value = state.imgIconLogoGravity
        this.imgIconLogoVisibility.value = state.imgIconLogoVisibility
        this.imeOptions.value = state.imeOptions
        this.backgroundElement.value = state.backgroundElement
        this.textCursorDrawable.value = state.textCursorDrawable
    }

}
