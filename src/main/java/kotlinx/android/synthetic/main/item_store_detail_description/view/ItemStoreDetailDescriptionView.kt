// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_description.

package kotlinx.android.synthetic.main.item_store_detail_description.view

import android.view.View
import android.widget.TextView
import at.blogc.android.views.ExpandableTextView
import com.belongi.citycenter.R

val View.textDescription: ExpandableTextView get() = findViewById(R.id.textDescription)
val View.textReadMore: TextView get() = findViewById(R.id.textReadMore)
