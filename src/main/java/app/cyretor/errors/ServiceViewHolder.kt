/*
 * View holder whose binding is inflated from item_men_lounge_service with no parent, so
 * ServicesAdapter can create it from just a LayoutInflater.
 */
package app.cyretor.errors

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.cyretor.binding.CyreTorServiceHeaderBinding
import app.ui.base.adapter.BaseViewHolder
import com.belongi.citycenter.R

class ServiceViewHolder(inflater: LayoutInflater) :
    BaseViewHolder<CyreTorServiceHeaderBinding>(
        DataBindingUtil.inflate(inflater, R.layout.item_men_lounge_service, null, false)
    )
