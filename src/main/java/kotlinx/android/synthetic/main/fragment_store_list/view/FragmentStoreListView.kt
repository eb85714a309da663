// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_store_list.

package kotlinx.android.synthetic.main.fragment_store_list.view

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.belongi.citycenter.R

val View.imageTopBarBack: ImageButton get() = findViewById(R.id.imageTopBarBack)
val View.textTitle: TextView get() = findViewById(R.id.textTitle)
