/*
 * Holds one order record that Gson fills from JSON, with three fields taken from differently named
 * keys, and lets Android components pass it around as a Parcelable. writeToParcel flattens every
 * constructor field in declaration order. ParcelCreator.createFromParcel reads the fields back in
 * exactly that order, so any field added, removed or reordered must change in both places.
 * Nullable numbers and booleans travel as a 0/1 presence flag followed by the value. Nested
 * objects use either writeParcelable or their own writeToParcel/CREATOR pair, and lists add an
 * element count.
 */
package com.dranotix.calnedex.sdk.data.model.order

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dranotix.calnedex.sdk.data.model.common.CardInfo
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress

@Keep
data class OrderData(val total: Double? = null,
                @SerializedName("subTotal_with_saving")
                val subTotalWithSaving: Double? = null,
                @SerializedName("subTotal_without_saving")
                val subTotalWithoutSaving: Double? = null,
                val savingAmount: Double? = null,
                val tax: Double? = null,
                val wrappingFee: Double? = null,
                val shippingFee: String? = null,
                val earnedSharePoints: Double? = null,
                val earnedShareAmount: Double? = null,
                val isShareOrder: Boolean? = null,
                val orderUuid: String? = null,
                val userId: Long? = null,
                val sessionId: String? = null,
                val userName: String? = null,
                val userEmail: String? = null,
                val userPhone: String? = null,
                val status: OrderStatusId? = null,
                val discountCode: String? = null,
                val shippingAddress: OrderAddress? = null,
                val billingAddress: OrderAddress? = null,
                val shipmentsNumber: Long? = null,
                val productsNumber: Long? = null,
                val shippingMethod: String? = null,
                val cardDetails: CardInfo? = null,
                val paymentMethod: String? = null,
                val onlinePaymentType: String? = null,
                val deliveryMethod: String? = null,
                val deliveryMethodSlug: String? = null,
                val deliveryMethodId: Int? = null,
                val reorder: Boolean? = null,
                @SerializedName("threeDSecure")
                val threeDSecure: String? = null,
                val orderStatus: OrderStatus? = null,
                val shipments: List<SubOrder>? = null,
                val sharePoints: String? = null,
                val memberId: String? = null,
                val createdAt: String? = null,
                val subOrders: List<SubOrder>? = null,
                val paymentStatus: PaymentStatus? = null,
                val redeemAmount: Double? = null,
                var token: String? = null
) : Parcelable
{
	// Returning 0 declares no special contents, such as file descriptors, in the flattened form.
	override fun describeContents(): Int
	{
		return 0
	}

	// Nullable values are written as a presence flag (0 or 1) followed by the value when present
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		// For example, total = 12.5 writes int 1 then 12.5, while a null total writes only int 0,
		// so the reader must consume the flag before deciding whether a double follows.
		total?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		subTotalWithSaving?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		subTotalWithoutSaving?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		savingAmount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		tax?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		wrappingFee?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		// Strings need no flag because Parcel.writeString accepts null and readString gives null
		// back.
		parcel.writeString(shippingFee)
		earnedSharePoints?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		earnedShareAmount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		// A Boolean becomes two ints: true gives 1, 1; false gives 1, 0; null gives a single 0.
		isShareOrder?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
		parcel.writeString(orderUuid)
		userId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		parcel.writeString(sessionId)
		parcel.writeString(userName)
		parcel.writeString(userEmail)
		parcel.writeString(userPhone)
		// writeParcelable records the object's class name with its contents and handles null
		// itself. It is read back through readParcelable with OrderData's class loader.
		parcel.writeParcelable(status, flags)
		parcel.writeString(discountCode)
		parcel.writeParcelable(shippingAddress, flags)
		parcel.writeParcelable(billingAddress, flags)
		shipmentsNumber?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		productsNumber?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		parcel.writeString(shippingMethod)
		parcel.writeParcelable(cardDetails, flags)
		parcel.writeString(paymentMethod)
		parcel.writeString(onlinePaymentType)
		parcel.writeString(deliveryMethod)
		parcel.writeString(deliveryMethodSlug)
		deliveryMethodId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
		reorder?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
		parcel.writeString(threeDSecure)
		// Only the contents of orderStatus are written, without a class name, so the reader must
		// call OrderStatus.CREATOR directly behind the same flag.
		orderStatus?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		// The list layout is flag, count, then each SubOrder in list order. Two shipments write 1,
		// 2, item0, item1. An empty list writes 1, 0 and comes back as an empty list rather than
		// null.
		shipments?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { subOrder -> subOrder.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
		parcel.writeString(sharePoints)
		parcel.writeString(memberId)
		parcel.writeString(createdAt)
		// subOrders uses the same flag, count and items layout as shipments.
		subOrders?.let {
			parcel.writeInt(1)
			parcel.writeInt(it.size)
			it.forEach { subOrder -> subOrder.writeToParcel(parcel, flags) }
		} ?: parcel.writeInt(0)
		paymentStatus?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, flags)
		} ?: parcel.writeInt(0)
		redeemAmount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
		// token is a var, so the parcel captures whatever value it holds at the moment of writing.
		parcel.writeString(token)

	}

	companion object
	{
		// @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
		// machinery looks for the creator.
		@JvmField
		val CREATOR: Parcelable.Creator<OrderData> = ParcelCreator()
	}

	class ParcelCreator : Parcelable.Creator<OrderData>
	{
		/**
		 * Kotlin evaluates named arguments in the order they are written at the call site. The
		 * reads below therefore happen top to bottom and must mirror the write order exactly.
		 */
		override fun createFromParcel(parcel: Parcel): OrderData
		{
			return OrderData(
					total = if (parcel.readInt() == 0) null else parcel.readDouble(),
					subTotalWithSaving = if (parcel.readInt() == 0) null else parcel.readDouble(),
					subTotalWithoutSaving = if (parcel.readInt() == 0) null else parcel.readDouble(),
					savingAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
					tax = if (parcel.readInt() == 0) null else parcel.readDouble(),
					wrappingFee = if (parcel.readInt() == 0) null else parcel.readDouble(),
					shippingFee = parcel.readString(),
					earnedSharePoints = if (parcel.readInt() == 0) null else parcel.readDouble(),
					earnedShareAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
					isShareOrder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					orderUuid = parcel.readString(),
					userId = if (parcel.readInt() == 0) null else parcel.readLong(),
					sessionId = parcel.readString(),
					userName = parcel.readString(),
					userEmail = parcel.readString(),
					userPhone = parcel.readString(),
					status = parcel.readParcelable(OrderData::class.java.classLoader),
					discountCode = parcel.readString(),
					shippingAddress = parcel.readParcelable(OrderData::class.java.classLoader),
					billingAddress = parcel.readParcelable(OrderData::class.java.classLoader),
					shipmentsNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
					productsNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
					shippingMethod = parcel.readString(),
					cardDetails = parcel.readParcelable(OrderData::class.java.classLoader),
					paymentMethod = parcel.readString(),
					onlinePaymentType = parcel.readString(),
					deliveryMethod = parcel.readString(),
					deliveryMethodSlug = parcel.readString(),
					deliveryMethodId = if (parcel.readInt() == 0) null else parcel.readInt(),
					reorder = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					threeDSecure = parcel.readString(),
					orderStatus = if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
					shipments = if (parcel.readInt() == 0) null else {
						// The count is read only after a nonzero flag, matching the write side. It
						// also sizes the list up front.
						val size = parcel.readInt()
						val list = ArrayList<SubOrder>(size)
						// Each SubOrder consumes its own share of the parcel, so items are rebuilt
						// in the same order they were written.
						repeat(size) { list.add(SubOrder.CREATOR.createFromParcel(parcel)) }
						list
					},
					sharePoints = parcel.readString(),
					memberId = parcel.readString(),
					createdAt = parcel.readString(),
					subOrders = if (parcel.readInt() == 0) null else {
						// Same flag, count and items decoding as shipments.
						val size = parcel.readInt()
						val list = ArrayList<SubOrder>(size)
						repeat(size) { list.add(SubOrder.CREATOR.createFromParcel(parcel)) }
						list
					},
					paymentStatus = if (parcel.readInt() == 0) null else PaymentStatus.CREATOR.createFromParcel(parcel),
					redeemAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
					token = parcel.readString()
			)
		}

		/**
		 * Builds an empty array of the requested size, as Parcel needs when reading arrays of this
		 * type.
		 */
		override fun newArray(size: Int): Array<OrderData?>
		{
			return arrayOfNulls(size)
		}

	}
}
