package com.zentario.jmapandroidsdk.main;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * The A* open list: a buffer that always removes its least element by the given comparator.
 */
public class PriorityBuffer {
    private final PriorityQueue<Object> queue;

    @SuppressWarnings("unchecked")
    public PriorityBuffer(Comparator comparator) {
        queue = new PriorityQueue<Object>(11, comparator);
    }

    public boolean add(Object element) {
        return queue.add(element);
    }

    /**
     * Removes and returns the least element.
     */
    public Object remove() {
        return queue.remove();
    }

    public boolean remove(Object element) {
        return queue.remove(element);
    }

    public int size() {
        return queue.size();
    }
}
