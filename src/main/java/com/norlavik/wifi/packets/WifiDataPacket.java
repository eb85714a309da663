package com.norlavik.wifi.packets;

import com.norlavik.packet.Event;
import com.norlavik.wifi.ScanPriority;

/**
 * equals and hashCode are not overridden, so two packets are equal only when they are the same
 * instance.
 */
public class WifiDataPacket implements Event {
	// Assertions are always disabled, so the null check in the constructor never fires.
	static private final boolean assertionsOff = true;

	private final ScanPriority data;
	/**
	 * Stays 0 until setProducer is called.
	 */
	private long producer;

	/**
	 * @param data The wifi data passed along with the packet, shall not be null.
	 */
	public WifiDataPacket(ScanPriority data) {
		this.data = data;
		if (!assertionsOff && data == null) { throw new AssertionError(); }
	}

	/**
	 * The producer identifier this packet was generated from.
	 */
	@Override
	public long getProducerId() {
		return producer;
	}

	/**
	 * The wrapped wifi payload.
	 */
	public ScanPriority getData() {
		return data;
	}

	/**
	 * Sets the producer identifier this packet was generated from.
	 */
	public void setProducer(long producer) {
		this.producer = producer;
	}
}
