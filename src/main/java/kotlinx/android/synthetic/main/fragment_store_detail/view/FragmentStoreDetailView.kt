// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.fragment_store_detail.

package kotlinx.android.synthetic.main.fragment_store_detail.view

import android.view.View
import com.belongi.citycenter.R
import com.google.android.material.button.MaterialButton

val View.buttonBookTable: MaterialButton get() = findViewById(R.id.buttonBookTable)
