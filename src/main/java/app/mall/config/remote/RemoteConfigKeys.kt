/*
 * Collects the Remote Config parameter names that MallConfig reads; changing a string here changes
 * which remote parameter backs the matching MallConfig method.
 */
package app.mall.config.remote

class RemoteConfigKeys {
    companion object {
        const val LOGIN_ENABLED = "login_enabled"
        const val ONLINE_SHOPPING_ENABLED = "online_shopping_enabled"
        const val ENABLED_SERVICES = "enabled_services"
        const val PARKING_AVAILABILITY_ENABLED = "parking_availability_enabled"
        const val EVENT_OFFER_ADD_TO_CALENDAR_ENABLED = "event_offer_add_to_calendar_enabled"
        const val TICKETLESS_PARKING_ENABLED = "ticketless_parking_enabled"
        const val PARKING_RESERVATION_ENABLED = "parking_reservation_enabled"
        const val TICKETLESS_PARKING_PAYMENT_ENABLED = "ticketless_parking_payment_enabled"
        const val HOME_INDOORMAP_TAB_VISIBILITY = "home_indoormap_tab_visibility"
        const val HOME_PARKING_TAB_VISIBILITY = "home_parking_tab_visibility"
        const val CUSTOMER_COMPLAINT_CONTACT_NUMBER = "customer_complaint_contact_number"
        /**
         * Read through getStringValue with the "moe" fallback, like the complaint number.
         */
        const val LONG_PARKING_PHONE = "long_parking_phone"
        const val USER_PREFERENCES_ENABLED = "user_preferences_enabled"
        /**
         * This key and the next back isCalneDexEnabled and getCalneDexSessionExpiry respectively.
         */
        const val SMBU_ONLINE_ENABLED = "smbu_online_enabled"
        const val SMBU_ONLINE_SESSION_EXPIRY = "smbu_online_session_expiry"
        const val DEEP_LINK_WHITE_LISTED_DOMAINS = "deep_link_white_listed_domains"
        /**
         * Not a parameter name but the field inside the deep_link_white_listed_domains JSON that
         * holds the domain array.
         */
        const val WHITE_LISTED_DOMAINS = "white_listed_domains"
        /**
         * These two constant names drop the smbu_ prefix that their parameter strings carry.
         */
        const val ONLINE_NEW_IN_ID = "smbu_online_new_in_id"
        const val ONLINE_CAMPAIGN_ID = "smbu_online_campaign_id"
        /**
         * Read by isFenlaTorEnabled.
         */
        const val PARKING_FIND_MY_CAR_ENABLED = "parking_find_my_car_enabled"
        /**
         * Feeds MallConfig.tabbyEnabled, which is read only once when MallConfig is built.
         */
        const val TABBY_ENABLED = "tabby_enabled"
        const val NAVIGATION_ENABLED = "navigation_enabled"
        const val SMART_PARKING_ENABLED = "smart_parking_enabled"
        const val PARKING_ONBOARDING_SECOND_PAGE_ENABLED = "parking_onboarding_second_page_enabled"
        const val PARKING_ONBOARDING_THIRD_PAGE_ENABLED = "parking_onboarding_third_page_enabled"
        const val SMART_PARKING_ONBOARDING_FOURTH_PAGE_ENABLED = "smart_parking_onboarding_fourth_page_enabled"
        const val PARKING_IN_DEFAULT_ONBOARDING_ENABLED = "parking_in_default_onboarding_enabled"
    }
}
