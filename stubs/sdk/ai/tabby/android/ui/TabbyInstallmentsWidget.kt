// Stand-in for ai.tabby.android.ui.TabbyInstallmentsWidget of the Tabby Android SDK (ai.tabby:tabby-android, not
// served by the registries this build reaches): the pay-later promo under the Tabby payment method. It shows the
// split of the amount into Tabby's four payments as plain text; the SDK's info page is not opened.
package ai.tabby.android.ui

import ai.tabby.android.data.Currency
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

class TabbyInstallmentsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var currency: Currency = Currency.AED
    private var amount: BigDecimal = BigDecimal.ZERO

    fun setCurrency(currency: Currency) {
        this.currency = currency
        update()
    }

    fun setAmount(amount: BigDecimal) {
        this.amount = amount
        update()
    }

    private fun update() {
        val installment = amount.divide(BigDecimal(4), 2, RoundingMode.HALF_UP)
        text = "4 payments of ${currency.name} ${installment.toPlainString()}"
    }
}
