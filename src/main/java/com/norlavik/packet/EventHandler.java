package com.norlavik.packet;

/**
 * Consumes T events and reports whether one was handled.
 */
public interface EventHandler<T extends TimestampedEvent, U extends TimestampedEvent> {
	boolean handle(T event);
}
