package analytics.events

import app.json2.o_2

/**
 * Keeps the instance passed at construction and exposes it as read-only.
 */
class TealiumHolder(val tealium: o_2)
