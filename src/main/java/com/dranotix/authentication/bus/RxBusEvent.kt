/*
 * Wraps a payload with its BusEventType; out T makes events covariant in their payload type.
 */
package com.dranotix.authentication.bus

import androidx.annotation.Keep
import app.auth.events.BusEventType

@Keep
data class RxBusEvent<out T>(val type: BusEventType, val data: T)
