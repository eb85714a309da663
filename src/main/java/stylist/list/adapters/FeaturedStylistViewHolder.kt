/*
 * View holder that inflates a featured stylist row binding without a parent and passes it to
 * BaseViewHolder.
 */
package stylist.list.adapters

import android.view.LayoutInflater
import app.stylist.databinding.StylistItemBinding2 as ListItemFeaturedStylistBinding
import app.ui.base.adapter.BaseViewHolder

class FeaturedStylistViewHolder(inflater: LayoutInflater) : BaseViewHolder<ListItemFeaturedStylistBinding>(
    ListItemFeaturedStylistBinding.inflate(inflater)
)
