/*
 * Routes events through a tree of nodes. handle passes a downward event to every handler attached
 * under a class the event is an instance of. accept runs an upward event through the interceptor
 * chain, delivers it to this bus's own parents, then calls each interceptor's dispatch.
 */
package com.norlavik.packet;

import com.norlavik.wifi.PacketProcessor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus<T extends BusEvent, U extends BusEvent> extends EventNode<T, U> implements NodeListener<T, U> {
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(new Object() {
	}.getClass().getEnclosingClass());

	/**
	 * HashMultimap keeps one entry per distinct class and handler pair, so attaching the same pair
	 * twice has no effect.
	 */
	private Multimap<Class<? extends T>, EventHandler<? extends T, U>> handlers;

	private List<PacketProcessor<T, U>> interceptors = new CopyOnWriteArrayList();

	public EventBus() {
		Multimap multimap = HashMultimap.create();
		// wrap the handler multimap in its synchronized view
		handlers = Multimaps.synchronizedMultimap(multimap);
	}

	public Multimap<Class<? extends T>, EventHandler<? extends T, U>> getHandlers() {
		return handlers;
	}

	public List<PacketProcessor<T, U>> getInterceptors() {
		return interceptors;
	}

	// passes the event to every handler registered for a class the event is an instance of
	@Override
	public boolean handle(T event) {
		// Iterating the synchronized view requires holding its lock, which also keeps attach and
		// detach out during dispatch.
		synchronized (handlers) {
			boolean success = false;
			for (Map.Entry handler : handlers.entries()) {
				Class eventClass = (Class) handler.getKey();
				if (eventClass.isInstance(event)) {
					((EventHandler) handler.getValue()).handle((BusEvent) eventClass.cast(event));
					// Each handler's own return value is ignored; the result is true if any
					// registered class matched.
					success = true;
				}
			}
			return success;
		}
	}

	@Override
	public void accept(U event, EventHandler<? extends T, U> source) {
		for (PacketProcessor<T, U> processor : interceptors) {
			// Each interceptor sees the event returned by the one before it; null stops the chain,
			// and nothing is delivered or dispatched.
			event = processor.process(event, source);
			if (event == null) {
				return;
			}
		}

		deliver(event);

		for (PacketProcessor<T, U> processor : interceptors) {
			processor.dispatch(event, source);
		}
	}

	@Override
	public void attach(EventHandler<? extends T, U> handler, Class<? extends T> eventClass) {
		handlers.put(eventClass, handler);
	}

	@Override
	public void detach(EventHandler<? extends T, U> handler) {
		synchronized (handlers) {
			// Collection.remove on the values view drops a single entry holding this handler.
			handlers.values().remove(handler);
		}
	}
}
