/*
 * The parent side of the tree: it takes upward events from children and attaches or detaches child
 * handlers by event class.
 */
package com.norlavik.packet;

public interface NodeListener<T extends BusEvent, U extends BusEvent> {
	public abstract void accept(U event, EventHandler<? extends T, U> source);

	public abstract void detach(EventHandler<? extends T, U> source);

	public abstract void attach(EventHandler<? extends T, U> source, Class<? extends T> eventClass);
}
