package com.norlavik.packet;

import com.norlavik.wifi.PacketProcessor;

import i.n.b.b.c0;
import i.n.b.b.i_2;
import i.n.b.b.j1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Routes T events down to handlers by class, and U events up through the interceptors to its own
 * parents.
 */
public class EventBus<T extends Event2, U extends Event2> extends EventNode<T, U> implements NodeListener<T, U> {
	private static final t.e.b LOGGER = t.e.c_2.e(new Object() {
	}.getClass().getEnclosingClass());

	private c0<Class<? extends T>, EventHandler<? extends T, U>> handlers;

	private List<PacketProcessor<T, U>> interceptors = new CopyOnWriteArrayList();

	public EventBus() {
		c0 multimap = new i_2();
		// wrap the handler multimap unless it already is the wrapper type
		handlers = !(multimap instanceof j1) ? new j1(multimap, null) : multimap;
	}

	public c0<Class<? extends T>, EventHandler<? extends T, U>> getHandlers() {
		return handlers;
	}

	public List<PacketProcessor<T, U>> getInterceptors() {
		return interceptors;
	}

	// passes the event to every handler registered for a class the event is an instance of
	@Override
	public boolean handle(T event) {
		// Holds the same lock as detach, so no handler is removed while this loop runs.
		synchronized (handlers) {
			boolean success = false;
			// One event can reach several handlers. The result is true if at least one class
			// matched, and false when none did.
			for (Map.Entry handler : handlers.c()) {
				Class eventClass = (Class) handler.getKey();
				if (eventClass.isInstance(event)) {
					((EventHandler) handler.getValue()).handle((Event2) eventClass.cast(event));
					success = true;
				}
			}
			return success;
		}
	}

	@Override
	public void accept(U event, EventHandler<? extends T, U> source) {
		// Each interceptor may replace the event. A null result drops it, so it is neither
		// delivered nor dispatched.
		for (PacketProcessor<T, U> processor : interceptors) {
			event = processor.process(event, source);
			if (event == null) {
				return;
			}
		}

		deliver(event);

		// Interceptors see the final event only after the parents have received it.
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
			handlers.values().remove(handler);
		}
	}
}
