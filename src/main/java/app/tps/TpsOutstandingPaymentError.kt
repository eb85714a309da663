/*
 * Single-variant error for outstanding payments: it shares the network error title but has its own
 * payment description.
 */
package app.tps

import com.belongi.citycenter.R

enum class TpsOutstandingPaymentError : TpsErrorInfo {
    OUTSTANDING {
        override val title: Int
            get() = R.string.tps_network_error_title
        override val description: Int
            get() = R.string.tps_outstanding_payment_error_message_text
    }
}
