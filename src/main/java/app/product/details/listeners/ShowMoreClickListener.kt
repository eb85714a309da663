/*
 * Lets the user switch the size list between its shortened and full forms. Each click flips the
 * adapter's showAll flag, swaps the button's end icon and label to match, and redraws the list.
 */
package app.product.details.listeners

import android.annotation.SuppressLint
import android.view.View
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew
import app.ui.binding.StoreProductsBinding
import app.product.details.options.SizeOptionAdapter

class ShowMoreClickListener(private val fragment: SMBUProductDetailsFragmentNew):View.OnClickListener {
    /**
     * Lint warning suppressed because both branches refresh the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        // The cast throws ClassCastException if the fragment's binding is any other type.
        with(fragment.viewBinding as StoreProductsBinding){
            val sizeOptionAdapter = this.paymentSection.sizeSection.sizeList.adapter as SizeOptionAdapter
            // If showAll is true the list is expanded, so this branch collapses it and offers
            // "more".
            if(sizeOptionAdapter.showAll) {
                this.paymentSection.sizeSection.showAllButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_gray_arrow_down,
                    0
                )
                this.paymentSection.sizeSection.showAllButton.text = fragment.getString(R.string.calnedex_more_items)
                // The flag is set before the refresh, so the refresh uses the new value.
                sizeOptionAdapter.showAll = false
                sizeOptionAdapter.notifyDataSetChanged()
            } else  {
                this.paymentSection.sizeSection.showAllButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_up,
                    0
                )
                // The label and icon set here offer collapsing once the list is expanded.
                this.paymentSection.sizeSection.showAllButton.text = fragment.getString(R.string.calnedex_less_items)
                sizeOptionAdapter.showAll = true
                sizeOptionAdapter.notifyDataSetChanged()
            }

        }

    }
}
