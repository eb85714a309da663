// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_zomato_rating.

package kotlinx.android.synthetic.main.item_store_detail_zomato_rating.view

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.belongi.citycenter.R

/**
 * Each read is a fresh findViewById from the receiver; the non-null types mean a view without one
 * of these ids throws on access rather than returning null.
 */
val View.ratingBar: RatingBar get() = findViewById(R.id.ratingBar)
val View.textRating: TextView get() = findViewById(R.id.textRating)
val View.textCuisines: TextView get() = findViewById(R.id.textCuisines)
val View.textAverageCost: TextView get() = findViewById(R.id.textAverageCost)
