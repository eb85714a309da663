// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.layout_store_details_trends_doorestep.

package kotlinx.android.synthetic.main.layout_store_details_trends_doorestep.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

val View.recyclerTrendsProducts: RecyclerView get() = findViewById(R.id.recyclerTrendsProducts)
val View.layoutBrowseStore: View get() = findViewById(R.id.layoutBrowseStore)
