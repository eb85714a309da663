package com.landerel.maf.ui.base.activities

/**
 * Base screen whose content view may be inflated through data binding; subclasses opt in with
 * isBindingEnabled.
 */
abstract class BaseToolbarActivity : BaseActivity() {

    open fun isBindingEnabled(): Boolean = false
}
