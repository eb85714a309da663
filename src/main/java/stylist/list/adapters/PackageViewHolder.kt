/*
 * View holder that inflates a package row binding without a parent view and passes it to
 * BaseViewHolder.
 */
package stylist.list.adapters

import android.view.LayoutInflater
import app.stylist.databinding.PackageDetailsBinding3 as ListItemPackageBinding
import app.ui.base.adapter.BaseViewHolder

class PackageViewHolder(inflater: LayoutInflater) : BaseViewHolder<ListItemPackageBinding>(
    ListItemPackageBinding.inflate(inflater)
)
