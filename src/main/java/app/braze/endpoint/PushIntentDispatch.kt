/*
 * Waits until invoked, then passes the intent and the SDK manager to
 * CardsSubscriber.dispatchIntent.
 */
package app.braze.endpoint

import android.content.Intent

internal class PushIntentDispatch internal constructor(private val intent: Intent, private val sdkManager: CardsSubscriber) :
    () -> Unit {
    override fun invoke() {
        CardsSubscriber.dispatchIntent(intent, sdkManager.sdkComponents().brazeManager)
    }
}
