/*
 * Wraps an item_stylist data binding for StylistAdapter. The binding is inflated in a companion
 * function because it is needed before the base constructor runs.
 */
package stylist.ui.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.stylist.databinding.StylistItemBinding
import app.ui.base.adapter.BaseViewHolder
import com.belongi.citycenter.R

class StylistViewHolder( inflater: LayoutInflater)
    : BaseViewHolder<StylistItemBinding>(inflateBinding(inflater)) {

    companion object {
        private fun inflateBinding(inflater: LayoutInflater)
                : StylistItemBinding {
            // With a null parent, the row is inflated detached and without parent layout params.
            return (DataBindingUtil.inflate(
                inflater, R.layout.item_stylist, null, false
            ) as StylistItemBinding)
        }
    }
}
