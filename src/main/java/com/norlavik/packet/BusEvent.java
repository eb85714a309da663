/*
 * Events carried on the bus; each reports its producer's id.
 */
package com.norlavik.packet;

public interface BusEvent {
	long getProducerId();
}
