package app.ui.common

import android.content.Context
import android.content.Intent

/**
 * Creates the intents that open the payment screen.
 */
object PaymentIntentFactory {


    /**
     * Creates payment activity.
     * @param context
     *
     * @param accountHolder Account holder name
     *
     * @param isLoggedInUser Whether the user is logged in
     *
     * @param screenTitle Screen Title.
     *
     * @param ctaText  primary CTA text.
     *
     * @return Intent that opens the payment activity
     */
    fun createPaymentIntent(
        context: Context, accountHolder: String?,
        isLoggedInUser: Boolean? = true,
        screenTitle: String? = null,
        ctaText: String? = null,
        isPrimaryCardHandling: Boolean? = true
    ): Intent {
        // The target is named by a string, so renaming or moving PaymentActivity is not caught at
        // compile time.
        val intent = PaymentIntentFactory
            .createClassIntent(context, "com.dranotix.malls.commons.mafpay.presentation.PaymentActivity")
        // These extra keys must match the ones the payment screen reads.
        intent.putExtra("ACCOUNT_HOLDER", accountHolder)
        intent.putExtra("IS_LOGGED_IN_USER", isLoggedInUser)
        intent.putExtra("SCREEN_TITLE", screenTitle)
        intent.putExtra("CTA_TEXT", ctaText)
        intent.putExtra("PRIMARY_CARD_HANDLING", isPrimaryCardHandling)
        return intent
    }

    /**
     * setClassName(Context, String) takes the package from context, so the class must live in that
     * package.
     */
    fun createClassIntent(context: Context, className: String): Intent =
        Intent().setClassName(context, className)
}
