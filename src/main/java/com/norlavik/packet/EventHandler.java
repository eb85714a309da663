/*
 * Receives downward events and returns whether the event was handled.
 */
package com.norlavik.packet;

public interface EventHandler<T extends BusEvent, U extends BusEvent> {
	boolean handle(T event);
}
