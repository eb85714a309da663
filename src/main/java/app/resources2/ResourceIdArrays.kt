package app.resources2

import com.belongi.citycenter.R

/**
 * Attribute id arrays read with obtainStyledAttributes (ids in ascending order).
 */
object ResourceIdArrays {

    /** BaseRecyclerView: 0 = emptyIcon, 1 = emptyMessage, 2 = emptyTitle. */
    @JvmField
    val ID_ARRAY_TWO = intArrayOf(R.attr.emptyIcon, R.attr.emptyMessage, R.attr.emptyTitle)

    /** ServiceItemView: 0 = serviceIcon, 1 = serviceText. */
    @JvmField
    val SERVICE_ITEM_VIEW = intArrayOf(R.attr.serviceIcon, R.attr.serviceText)

    /** SmartParkingServiceItemView: 0 = android:src (logo), 1 = android:text (name), 2 = android:hint (description). */
    @JvmField
    val SMART_PARKING_SERVICE_ITEM_VIEW = intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.hint)

    /** CircleButtonWithText: 0 = android:src (icon), 1 = android:text (title). */
    @JvmField
    val ID_ARRAY_THREE = intArrayOf(android.R.attr.src, android.R.attr.text)
}
