/*
 * Holds a view's saved state: it wraps the parent state passed in and adds mutable fields of
 * strings, text sizes, colors, font ids and flags grouped by title, payment option, product and
 * error sections. A view creates an instance around its superclass state and sets the fields. The
 * platform then parcels it through writeToParcel and rebuilds it through CREATOR, which reads back
 * only the wrapped state.
 */
package com.quaritro.mafpay.views.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * The constructor argument is kept as a property so that writeToParcel can write the same object
 * back out.
 */
class ButNowPayLaterSavedState(
    val source: Parcelable?
) :
    View.BaseSavedState(source) {

    /**
     * Defaults are 0 for Int, 0.0f for Float and null for String, and mainTitleVisibility is the
     * only flag that starts true. An instance rebuilt by Creator carries exactly these defaults,
     * since it is built from the wrapped state alone.
     */
    var isGrouped: Boolean = false
    var mainBackground: Int = 0

    var mainTitle: String? = null
    var mainTitleTextSize: Float = 0.0f
    var mainTitleTextColor: Int = 0
    var mainTitleVisibility: Boolean = true

    var mainFontFamily: Int = 0
    var paymentOptionTitleTextSize: Float = 0.0f
    var paymentOptionTitleTextColor: Int = 0
    var paymentOptionFontFamily: Int = 0

    var tabbyDescriptionFontFamily: Int = 0
    var tabbyDescriptionTitleTextSize: Float = 0.0f
    var tabbyDescriptionTitleTextColor: Int = 0
    var tabbyButtonFontFamily: Int = 0
    var tabbyButtonTitleTextSize: Float = 0.0f
    var tabbyButtonTitleTextColor: Int = 0
    var tabbyButtonBackgroundColor: Int = 0

    var tamaraDescriptionFontFamily: Int = 0
    var tamaraDescriptionTitleTextSize: Float = 0.0f
    var tamaraDescriptionTitleTextColor: Int = 0
    var tamaraButtonFontFamily: Int = 0
    var tamaraButtonTitleTextSize: Float = 0.0f
    var tamaraButtonTitleTextColor: Int = 0
    var tamaraButtonBackgroundColor: Int = 0
    var productsBackground: Int = 0

    var checkoutToken: String? = null
    var mainErrorTitle: String? = null
    var mainErrorTitleTextSize: Float = 0.0f
    var mainErrorTitleTextColor: Int = 0
    var mainErrorTitleFontFamily: Int = 0

    var mainErrorDescriptionText: String? = null
    var mainErrorDescriptionTextColor: Int = 0
    var mainErrorDescriptionTextSize: Float = 0.0f
    var mainErrorDescriptionFontFamily: Int = 0

    var tabbyProductsFontFamily: Int = 0
    var tabbyProductsTitleTextSize: Float = 0.0f
    var tabbyProductsTitleTextColor: Int = 0
    var tamaraProductsFontFamily: Int = 0
    var tamaraProductsTitleTextSize: Float = 0.0f
    var tamaraProductsTitleTextColor: Int = 0

    var spottiErrorTitle: String? = null
    var spottiErrorTitleTextSize: Float = 0.0f
    var spottiErrorTitleTextColor: Int = 0
    var spottiErrorTitleFontFamily: Int = 0

    var spottiErrorDescriptionText: String? = null
    var spottiErrorDescriptionTextColor: Int = 0
    var spottiErrorDescriptionTextSize: Float = 0.0f
    var spottiErrorDescriptionFontFamily: Int = 0

    var tabbyErrorTitle: String? = null
    var tabbyErrorTitleTextSize: Float = 0.0f
    var tabbyErrorTitleTextColor: Int = 0
    var tabbyErrorTitleFontFamily: Int = 0

    var tabbyErrorDescriptionText: String? = null
    var tabbyErrorDescriptionTextColor: Int = 0
    var tabbyErrorDescriptionTextSize: Float = 0.0f
    var tabbyErrorDescriptionFontFamily: Int = 0

    var tamaraErrorTitle: String? = null
    var tamaraErrorTitleTextSize: Float = 0.0f
    var tamaraErrorTitleTextColor: Int = 0
    var tamaraErrorTitleFontFamily: Int = 0

    var tamaraErrorDescriptionText: String? = null
    var tamaraErrorDescriptionTextColor: Int = 0
    var tamaraErrorDescriptionTextSize: Float = 0.0f
    var tamaraErrorDescriptionFontFamily: Int = 0

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int = 0

    // Only the wrapped superclass state is persisted; the styling fields are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(source, flags)
    }

    class Creator : Parcelable.Creator<ButNowPayLaterSavedState> {
        /**
         * Reads back the single parcelable that writeToParcel wrote, using this class's loader to
         * resolve its type, so reads and writes stay in the same order.
         */
        override fun createFromParcel(parcel: Parcel) =
            ButNowPayLaterSavedState(parcel.readParcelable(ButNowPayLaterSavedState::class.java.classLoader))

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ButNowPayLaterSavedState?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButNowPayLaterSavedState> = Creator()
    }
}
