/*
 * Describes a payment-sheet request made up of the merchant, the order, the accepted card options,
 * the address visibility and a set of sheet controls. It is assembled through Builder, which
 * checks the required fields before calling the private constructor. The request can be flattened
 * to a Parcel and rebuilt by Creator, which must read the fields in exactly the order that
 * writeToParcel writes them. When an amount box control is added, it is kept in amountControl and
 * its mapped form also joins the control set.
 */
package com.quaritro.mafpay.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.quaritro.mafpay.utils.extensions.mapAmountBoxControl

import connection.stub.BaseCardRequest
import app.payment.ipc.sheet.PaymentSheetAddress
import sheet.control.AddressControl
import sheet.control.ControlSheetListener
import sheet.control.PlaintextControl
import sheet.control.SheetControl
import sheet.control.SpinnerControl

class SamsungPayRequest private constructor(
        val merchantId: String,
        val merchantName: String,
        val orderNumber: String,
        val supportedCards: List<BaseCardRequest.Options>,
        private val addressInPaymentSheet: PaymentSheetAddress.Visibility,
        val controls: HashSet<SheetControl>
) : Parcelable {

    /**
     * Set only by Builder.build. writeToParcel does not write it, so an instance rebuilt by
     * Creator has it null.
     */
    internal var amountControl: AmountBoxControls? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(orderNumber)
        // The count prefix tells Creator how many names follow. For example, two options write 2
        // and then both enum names.
        parcel.writeInt(supportedCards.size)
        for( options in supportedCards) {
            parcel.writeString(options.name)
        }
        // Enums travel as their names and come back through valueOf. valueOf throws
        // IllegalArgumentException if the name is not a constant of the enum on the reading side.
        parcel.writeString(addressInPaymentSheet.name)
        parcel.writeInt(controls.size)
        for(control in controls) {
            // Each control is written by its own Parcelable implementation, and Creator reads it
            // back using this class's class loader.
            parcel.writeParcelable(control, flags)
        }
    }

    class Creator : Parcelable.Creator<SamsungPayRequest> {
        override fun createFromParcel(`in`: Parcel): SamsungPayRequest {

            // The non-null assertions expect a parcel produced by writeToParcel; a null string
            // here throws NullPointerException.
            val merchantId = `in`.readString()!!
            val merchantName = `in`.readString()!!
            val orderNumber = `in`.readString()!!

            val supportedCardsSize = (`in`.readInt())
            val supportedCards = ArrayList<BaseCardRequest.Options>(supportedCardsSize)
            for (i in 0 until supportedCardsSize) {
                supportedCards.add(BaseCardRequest.Options.valueOf(`in`.readString()!!))
            }
            val addressVisibility =
                    PaymentSheetAddress.Visibility.valueOf(`in`.readString()!!)


            val controlsSize = `in`.readInt()
            val controls = HashSet<SheetControl>(controlsSize)
            for (i in 0 until controlsSize) {
                controls.add(`in`.readParcelable(SamsungPayRequest::class.java.classLoader))
            }
            return SamsungPayRequest(
                    merchantId, merchantName,
                    orderNumber, supportedCards,
                    addressVisibility, controls
            )
        }

        override fun newArray(size: Int): Array<out SamsungPayRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SamsungPayRequest> = Creator()

        fun builder(): Builder = Builder()
    }

    class Builder {

        private var merchantName: String? = null
        private var orderNumber: String? = null
        private var merchantId: String? = null
        private var supportedCards: List<BaseCardRequest.Options>? = null
        private var addressInPaymentSheet: PaymentSheetAddress.Visibility? = null
        /**
         * One set is created per Builder and passed by reference to every request it builds.
         * Controls added after build therefore also appear in requests already built, and two
         * builds share the same set.
         */
        private val controls: HashSet<SheetControl> = HashSet<SheetControl>()
        private var amountControl: AmountBoxControls? = null

        private fun addAddressControl(addressControl: AddressControl, listener: ControlSheetListener?): Builder {
            controls.add(addressControl)
            addressControl.listener = listener
            return this
        }

        private fun addSpinnerControl(spinnerControl: SpinnerControl, listener: ControlSheetListener?): Builder {
            spinnerControl.listener = listener
            controls.add(spinnerControl)
            return this
        }

        private fun addressInPaymentSheet(addressInPaymentSheet: PaymentSheetAddress.Visibility): Builder {
            this.addressInPaymentSheet = addressInPaymentSheet
            return this
        }

        /**
         * Keeps the original AmountBoxControls for the request's amountControl field and adds its
         * mapped SheetControl form to the control set.
         */
        fun addAmountBoxControl(amountBoxControl: AmountBoxControls): Builder {
            amountControl = amountBoxControl
            controls.add(mapAmountBoxControl(amountBoxControl))
            return this
        }

        fun addPlainTextControl(plainTextControl: PlaintextControl): Builder {
            controls.add(plainTextControl)
            return this
        }

        /**
         * The required fields are checked in a fixed order, so the first missing one decides the
         * exception message. Whitespace-only strings count as missing, just like null.
         */
        fun build(): SamsungPayRequest {

            if (merchantId.isNullOrBlank()) {
                throw	IllegalArgumentException("Merchant Id can't be null")
            }
            if (merchantName.isNullOrBlank()) {
                throw	IllegalArgumentException("Merchant name can't be null")
            }
            if (orderNumber.isNullOrBlank()) {
                throw	IllegalArgumentException("Order number can't be null")
            }

            if (supportedCards == null || supportedCards?.isEmpty() == true) {
                throw	IllegalArgumentException("Supported cards can't be null or empty")
            }

            // Address visibility is optional and falls back to DO_NOT_SHOW when it was never set.
            var addressVisibility: PaymentSheetAddress.Visibility = addressInPaymentSheet
                    ?: PaymentSheetAddress.Visibility.DO_NOT_SHOW

            // These assertions rely on the checks above, which have already rejected null values.
            val request = SamsungPayRequest(
                    merchantId = merchantId!!,
                    merchantName = merchantName!!,
                    orderNumber = orderNumber!!,
                    supportedCards = supportedCards!!,
                    addressInPaymentSheet = addressVisibility,
                    controls = controls
            )
            // Assigned after construction because the constructor has no parameter for it.
            request.amountControl = amountControl
            return request
        }

        fun merchantName(merchantName: String): Builder {
            this.merchantName = merchantName
            return this
        }

        fun orderNumber(orderNumber: String): Builder {
            this.orderNumber = orderNumber
            return this
        }

        /**
         * Stores into merchantId, which is the first field that build checks.
         */
        fun samsungPayMerchantId(samsungPayMerchantId: String): Builder {
            this.merchantId = samsungPayMerchantId
            return this
        }

        fun supportedCards(supportedCards: List<BaseCardRequest.Options>): Builder {
            this.supportedCards = supportedCards
            return this
        }
    }
}
