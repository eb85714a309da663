// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_similar_brands.

package kotlinx.android.synthetic.main.item_store_detail_similar_brands.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

val View.recyclerSimilarBrands: RecyclerView get() = findViewById(R.id.recyclerSimilarBrands)
val View.textTitle: TextView get() = findViewById(R.id.textTitle)
