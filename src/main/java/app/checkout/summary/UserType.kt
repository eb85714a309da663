/*
 * Distinguishes guest from logged-in users and nests, for each user type, the string resources
 * shown for each order status. Both nested enums implement OrderStatusMessage with the same
 * constant names as OrderStatus, and ConfirmedOrderStatus and ProcessingOrderStatus choose between
 * them by UserType.
 */
package app.checkout.summary

import com.belongi.citycenter.R

/**
 * Enum representing different types of users for order status messages
 */
enum class UserType {
    GUEST,
    LOGGED_IN;
    
    /**
     * Order status messages for guest users
     */
    enum class GuestOrderMessage : OrderStatusMessage {
        CONFIRMED {
            override val firstMessage = R.string.calnedex_orderSummary_confirmed_message1
            override val secondMessage = R.string.calnedex_orderSummary_confirmed_message2
        },
        PROCESSING {
            override val firstMessage = R.string.calnedex_orderSummary_processing_message1
            // The processing second message is the only resource that differs between the guest
            // and logged-in enums. The confirmed pair is identical in both.
            override val secondMessage = R.string.calnedex_orderSummary_processing_message2_guest
        };
        
        companion object
    }
    
    /**
     * Order status messages for logged-in users
     */
    enum class LoggedInOrderMessage : OrderStatusMessage {
        CONFIRMED {
            override val firstMessage = R.string.calnedex_orderSummary_confirmed_message1
            override val secondMessage = R.string.calnedex_orderSummary_confirmed_message2
        },
        PROCESSING {
            override val firstMessage = R.string.calnedex_orderSummary_processing_message1
            override val secondMessage = R.string.calnedex_orderSummary_processing_message2_logged_in
        };
        
        companion object
    }
    
    companion object
}
