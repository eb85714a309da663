// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_tps_my_receipt.

package kotlinx.android.synthetic.main.item_tps_my_receipt.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belongi.citycenter.R

/**
 * These are declared nullable, so a view without the id yields null and callers need a safe call
 * or null check before use; textPlate also exists with the same id in the vehicle item's package.
 */
val View.textPlate: TextView? get() = findViewById(R.id.textPlate)
val View.priceTextView: TextView? get() = findViewById(R.id.priceTextView)
val View.cardTextView: TextView? get() = findViewById(R.id.cardTextView)
val View.imageCardLogo: ImageView? get() = findViewById(R.id.imageCardLogo)
val View.whereTextView: TextView? get() = findViewById(R.id.whereTextView)
val View.dateTextView: TextView? get() = findViewById(R.id.dateTextView)
val View.entryTextView: TextView? get() = findViewById(R.id.entryTextView)
val View.exitTextView: TextView? get() = findViewById(R.id.exitTextView)
