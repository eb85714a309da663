// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.item_store_details_maf_share.

package kotlinx.android.synthetic.main.item_store_details_maf_share.view

import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R

val View.textMafShare: TextView get() = findViewById(R.id.textMafShare)
