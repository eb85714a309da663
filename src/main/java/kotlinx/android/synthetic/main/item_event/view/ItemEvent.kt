// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_event (View receiver).

package kotlinx.android.synthetic.main.item_event.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belongi.citycenter.R

/**
 * requireViewById throws if the item view lacks the id, so a missing view fails at binding rather
 * than as a later null. Each read searches the item's subtree again; a holder can keep references
 * to avoid the repeated search.
 */
val View.imageEvent: ImageView get() = requireViewById(R.id.imageEvent)
val View.textTitle: TextView get() = requireViewById(R.id.textTitle)
val View.textSubTitle: TextView get() = requireViewById(R.id.textSubTitle)
val View.buttonAddToCalendar: Button get() = requireViewById(R.id.buttonAddToCalendar)
val View.buttonCallStore: Button get() = requireViewById(R.id.buttonCallStore)
val View.buttonNavigateToStore: Button get() = requireViewById(R.id.buttonNavigateToStore)
/**
 * groupReadMore is a ConstraintLayout Group, so its visibility applies to each view it references.
 */
val View.groupReadMore: Group get() = requireViewById(R.id.groupReadMore)
val View.textReadMore: TextView get() = requireViewById(R.id.textReadMore)
/**
 * textShortDescription exists only here, not among item_event_moe's getters.
 */
val View.textShortDescription: TextView get() = requireViewById(R.id.textShortDescription)
