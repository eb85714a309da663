package com.norlavik.packet;

/**
 * Common type of everything passed through the event nodes.
 */
public interface Event2 {
	long getTimestamp();
}
