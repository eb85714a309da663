/*
 * Wraps one Tealium instance in its own type, exposed read-only through a public property.
 */
package analytics.events

import com.tealium.core.Tealium

class TealiumHolder(val tealium: Tealium)
