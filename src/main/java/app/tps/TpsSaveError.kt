/*
 * Save-failure errors given as string resource ids. Unlike TpsNetworkError, each variant has its
 * own title as well as its own description.
 */
package app.tps

import com.belongi.citycenter.R

enum class TpsSaveError : TpsErrorInfo {
    ADD_VEHICLE_AND_CARD {
        override val title: Int
            get() = R.string.tps_first_time_save_card_error_title
        override val description: Int
            get() = R.string.tps_first_time_save_error_message_text
    }, OUTSTANDING {
        override val title: Int
            get() = R.string.tps_outstanding_save_card_error_title
        override val description: Int
            get() = R.string.tps_outstanding_save_error_message_text
    }
}
