// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_detail_gallery.

package kotlinx.android.synthetic.main.item_store_detail_gallery.view

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.belongi.citycenter.R

val View.groupImages: Group get() = findViewById(R.id.groupImages)
val View.imageVideoThumbnail: ImageView get() = findViewById(R.id.imageVideoThumbnail)
val View.groupVideo: Group get() = findViewById(R.id.groupVideo)
