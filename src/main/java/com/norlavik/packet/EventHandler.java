package com.norlavik.packet;

/**
 * Consumes T events and reports whether one was handled.
 */
public interface EventHandler<T extends Event2, U extends Event2> {
	boolean handle(T event);
}
