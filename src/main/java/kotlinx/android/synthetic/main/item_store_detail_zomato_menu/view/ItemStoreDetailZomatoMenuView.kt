// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_zomato_menu.

package kotlinx.android.synthetic.main.item_store_detail_zomato_menu.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R

val View.recyclerMenuThumbnail: RecyclerView get() = findViewById(R.id.recyclerMenuThumbnail)
