package app.product.details.listeners

import androidx.recyclerview.widget.GridLayoutManager

class LastRowSpanSizeLookup(private val totalItemCount: Int) : GridLayoutManager.SpanSizeLookup() {
    // With an odd item count the last item fills the whole row.
    override fun getSpanSize(position: Int): Int {
        // With 5 items, position 4 gets 2 and positions 0–3 get 1; with 4 items all get 1.
        return if (position == totalItemCount - 1 && totalItemCount % 2 == 1) 2 else 1
    }
}
