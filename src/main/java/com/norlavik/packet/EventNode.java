/*
 * A child node in the event tree: it registers with its parent listeners and sends upward events
 * to each of them, with itself as the source.
 */
package com.norlavik.packet;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventNode<T extends BusEvent, U extends BusEvent> implements EventHandler<T, U> {
	public CopyOnWriteArrayList<NodeListener<? super T, U>> parents = new CopyOnWriteArrayList();

	public void addParent(NodeListener<? super T, U> parent, Class<T> eventClass) {
		// A null parent throws IllegalArgumentException before anything is registered.
		com.google.common.base.Preconditions.checkArgument(parent != null, "Argument parent must not be null");
		parent.attach(this, eventClass);
		parents.add(parent);
	}

	public void deliver(U event) {
		for (NodeListener<? super T, U> parent : parents) {
			parent.accept(event, this);
		}
	}

	public void removeAllParents() {
		for (NodeListener<? super T, U> parent : parents) {
			parent.detach(this);
		}
		// The list is cleared only after every parent has been told to detach.
		parents.clear();
	}

	public void removeParent(NodeListener<? super T, U> parent) {
		parents.remove(parent);
		parent.detach(this);
	}
}
