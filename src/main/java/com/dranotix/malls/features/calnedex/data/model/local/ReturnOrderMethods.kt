/*
 * Lists the two ways an order can be returned, online or in store. Each option carries a title
 * string resource and a message string resource for showing the choice.
 */
package com.dranotix.malls.features.calnedex.data.model.local

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.belongi.citycenter.R

@Keep
enum class ReturnOrderMethods(@StringRes val title: Int, @StringRes val message: Int) {
    RETURN_ONLINE(
        R.string.calnedex_returnOrder_return_method_online,
        R.string.calnedex_returnOrder_return_method_online_message
    ),
    RETURN_IN_STORE(
        R.string.calnedex_returnOrder_return_method_in_store,
        R.string.calnedex_returnOrder_return_method_in_store_message
    );

    companion object
}
