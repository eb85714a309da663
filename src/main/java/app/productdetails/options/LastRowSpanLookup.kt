/*
 * Gives the last grid item two spans when the item count is odd; with five items, position 4 gets
 * 2.
 */
package app.productdetails.options

import androidx.recyclerview.widget.GridLayoutManager

class LastRowSpanLookup(val itemCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == itemCount - 1 && itemCount % 2 == 1) 2 else 1
    }
}
