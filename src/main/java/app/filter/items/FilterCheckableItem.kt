package app.filter.items

import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory

/**
 * Equality and hash cover both data and checked, so toggling checked changes both; re-key any
 * set or map that holds the item.
 */
class FilterCheckableItem(@JvmField val data: FilterCategory, @JvmField var checked: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCheckableItem) return false

        if (data != other.data) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FilterCheckableItem(data=$data, checked=$checked)"
    }
}
