// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_category_list (View receiver).

package kotlinx.android.synthetic.main.item_category_list.view

import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R

val View.textName: TextView get() = findViewById(R.id.textName)
val View.textContentCount: TextView get() = findViewById(R.id.textContentCount)
