// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_services (View receiver).

package kotlinx.android.synthetic.main.item_services.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belongi.citycenter.R

val View.imageServiceLogo: ImageView get() = findViewById(R.id.imageServiceLogo)
val View.textServiceName: TextView get() = findViewById(R.id.textServiceName)
val View.viewSeparator: View get() = findViewById(R.id.viewSeparator)
