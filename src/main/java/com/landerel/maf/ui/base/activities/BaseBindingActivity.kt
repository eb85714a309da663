/*
 * Adds data binding to activities: setContentView inflates the layout into a binding kept in
 * viewDataBinding, and bind runs a block against that binding, then flushes pending bindings.
 */
package com.landerel.maf.ui.base.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity : BaseToolbarActivity() {

    var viewDataBinding: ViewDataBinding? = null

    /**
     * The block is cast to take a nullable argument, so it is still invoked, with null, when there
     * is no binding or the binding is not a T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bind(binding: T.() -> Unit) {
        (binding as (T?) -> Unit).invoke(viewDataBinding as? T)
        viewDataBinding?.executePendingBindings()
    }

    override fun isBindingEnabled() = true

    override fun setContentView(layoutResID: Int) {
        if (isBindingEnabled()) {
            viewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
            super.setContentView(viewDataBinding?.root)
        } else {
            super.setContentView(layoutResID)
        }
    }
}
