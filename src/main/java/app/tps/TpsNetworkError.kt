/*
 * Network error variants given as string resource ids. Every variant uses the same title and
 * differs only in its description text.
 */
package app.tps

import com.belongi.citycenter.R

enum class TpsNetworkError : TpsErrorInfo {
    GENERAL {
        override val title: Int
            get() = R.string.tps_network_error_title
        override val description: Int
            get() = R.string.tps_network_error_message_text
    },
    ADD_VEHICLE_AND_CARD {
        override val title: Int
            get() = R.string.tps_network_error_title
        override val description: Int
            get() = R.string.tps_first_time_network_error_message_text
    }, OUTSTANDING {
        override val title: Int
            get() = R.string.tps_network_error_title
        override val description: Int
            get() = R.string.tps_outstanding_network_error_message_text
    }, EXISTING_CARD {
        // EXISTING_CARD reuses both of GENERAL's strings, so the two show identical text.
        override val title: Int
            get() = R.string.tps_network_error_title
        override val description: Int
            get() = R.string.tps_network_error_message_text
    }
}
