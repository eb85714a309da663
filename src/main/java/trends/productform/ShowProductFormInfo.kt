/*
 * Click handler that shows an info bottom sheet. Its title and description come from string
 * resources and are passed as fragment arguments together with a screen-name resource id.
 */
package trends.productform

import android.os.Bundle
import app.indoor.map.InfoBottomSheet
import com.belongi.citycenter.R

class ShowProductFormInfo(private val fragment: TrendsProductFormFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Runs only when the fragment has a fragment manager.
        fragment.fragmentManager?.let {
            val title = fragment.getString(R.string.trends_product_form_info_title)
            val description = fragment.getString(R.string.trends_product_form_info_description)
            InfoBottomSheet().apply sheet@ {
                // The bundle label makes the put calls below target the Bundle explicitly rather
                // than the sheet from the outer apply.
                arguments = Bundle().apply bundle@ {
                    this@bundle.putString(
                        "title",
                        title
                    )
                    this@bundle.putString(
                        "description",
                        description
                    )
                    // screenName carries the resource id itself, not the resolved string.
                    this@bundle.putInt(
                        "screenName",
                        R.string.sn_trends_product_form_info
                    )
                }
            }.show(it, "ProductFormInfo")
        }
    }
}
