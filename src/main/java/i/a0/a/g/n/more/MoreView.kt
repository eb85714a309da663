/*
 * View contract for the More screen: ProgressView plus deep-link navigation.
 */
package i.a0.a.g.n.more

import app.holder.consumer.ProgressView

interface MoreView : ProgressView {

    fun navigateToDeepLink(deepLink: String?, code: String)
}
