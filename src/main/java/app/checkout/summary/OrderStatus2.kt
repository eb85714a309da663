/*
 * Enumerates the two displayable order statuses, each mapping to title and subtitle string
 * resources and an icon drawable. The constants serve both as the display value of an
 * OrderStatusHandler and as keys of the shared OrderStatusRegistry map.
 */
package app.checkout.summary

import com.belongi.citycenter.R

/**
 * Order status display information for UI
 * Provides display properties for each status
 */
enum class OrderStatus : OrderStatusDisplay {
    CONFIRMED {
        override val title = R.string.calnedex_orderSummary_confirmed_title
        override val subtitle = R.string.calnedex_orderSummary_confirmed_subtitle
        override val icon = R.drawable.ic_confirmed
    },
    PROCESSING {
        override val title = R.string.calnedex_orderSummary_processing_title
        override val subtitle = R.string.calnedex_orderSummary_processing_subtitle
        override val icon = R.drawable.ic_processing
    };
    
    companion object
}
