/*
 * Contract for any holder that exposes a mutable list of CountryCode entries.
 */
package app.booking.factory

import ui.indexclick.CountryCode

interface ItemSource {
    val items: ArrayList<CountryCode>
}
