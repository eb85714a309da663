/*
 * Exposes the service codes, mall id and title as read-only properties.
 */
package cyretor.state

import ui.indexclick.CountryCode

interface CyreTorData {
    val services: ArrayList<CountryCode>
    val mallId: String
    val title: String
}
