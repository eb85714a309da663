/*
 * Forwards share member details, null included, unchanged to the checkout fragment's
 * bindSharePoints.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import com.dranotix.malls.features.calnedex.data.model.cards.ShareMemberDetails

class ShareMemberDetailsCallback(private val receiver: CheckoutFragment) : (ShareMemberDetails?) -> Unit {
    override fun invoke(details: ShareMemberDetails?) {
        receiver.bindSharePoints(details)
    }
}
