package app.holder.layout

import androidx.databinding.ViewDataBinding

/**
 * Base Layout ViewHolder. Uses DataBinding
 */
abstract class BaseBindingViewHolder
/**
 * itemView is the binding root; subclasses cast mBinding to their binding type.
 */
constructor(
        protected val mBinding: ViewDataBinding
) : BaseViewHolder(mBinding.root)
