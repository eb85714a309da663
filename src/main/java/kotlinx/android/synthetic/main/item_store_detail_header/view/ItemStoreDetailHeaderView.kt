// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_header.

package kotlinx.android.synthetic.main.item_store_detail_header.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belongi.citycenter.R

/**
 * Each read repeats findViewById from the receiver down and returns the first view with that id;
 * the non-null types make a read on a view without the id throw.
 */
val View.textStoreTitle: TextView get() = findViewById(R.id.textStoreTitle)
val View.textOpeningHours: TextView get() = findViewById(R.id.textOpeningHours)
/**
 * textFloor has the same name and id in the parking availability package, so either import finds
 * the same view, but importing both needs an alias.
 */
val View.textFloor: TextView get() = findViewById(R.id.textFloor)
val View.textParkingTitle: TextView get() = findViewById(R.id.textParkingTitle)
val View.textParkingHeader: TextView get() = findViewById(R.id.textParkingHeader)
val View.imageStore: ImageView get() = findViewById(R.id.imageStore)
/**
 * A ConstraintLayout Group passes its visibility to every view it references, so one call shows or
 * hides them all together.
 */
val View.groupDefaultImage: Group get() = findViewById(R.id.groupDefaultImage)
val View.layoutCallStore: View get() = findViewById(R.id.layoutCallStore)
val View.layoutOffers: View get() = findViewById(R.id.layoutOffers)
val View.layoutProducts: View get() = findViewById(R.id.layoutProducts)
val View.textStatus: TextView get() = findViewById(R.id.textStatus)
val View.imageStatus: ImageView get() = findViewById(R.id.imageStatus)
