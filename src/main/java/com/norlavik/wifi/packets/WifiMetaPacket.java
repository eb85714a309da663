package com.norlavik.wifi.packets;

import com.norlavik.packet.Event;
import com.norlavik.wifi.packets.WifiPacketEvents.Codes.WifiEventType;

/**
 * Equality and hash use only wifiMetadata, so two packets with the same event type are equal
 * whatever their source or producer.
 */
public class WifiMetaPacket implements Event {
	// Assertions are always disabled, so the null check in the constructor never fires.
	static private final boolean assertionsOff = true;

	public final WifiEventType wifiMetadata;
	/**
	 * Null until setSource is called; toString then prints "null".
	 */
	private String source;
	/**
	 * Stays 0 until setProducer is called.
	 */
	private long producer;

	/**
	 * @param wifiMetadata Wifi event type, shall not be null.
	 */
	public WifiMetaPacket(WifiEventType wifiMetadata) {
		if (!assertionsOff && wifiMetadata == null) { throw new AssertionError(); }
		this.wifiMetadata = wifiMetadata;
	}

	/**
	 * The producer identifier this packet was generated from.
	 */
	@Override
	public long getProducerId() {
		return producer;
	}

	/**
	 * The source of this packet.
	 */
	public String getSource() {
		return source;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) { return true; }
		if (object == null) { return false; }
		if (getClass() != object.getClass()) { return false; }
		WifiMetaPacket other = (WifiMetaPacket) object;
		// Enum constants are singletons, so identity comparison is enough; a null type equals only
		// another null type.
		return wifiMetadata == other.wifiMetadata;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Matches equals: only wifiMetadata feeds the hash, and null maps to 0.
		result = prime * result + ((wifiMetadata == null) ? 0 : wifiMetadata.hashCode());
		return result;
	}

	/**
	 * Wifi event type in String format printed in a specified order
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("WifiMetaPacket [wifiMetadata=");
		sb.append(wifiMetadata);
		sb.append(", producer=");
		sb.append(producer);
		sb.append(", source=");
		sb.append(source).append("]");

		return sb.toString();
	}

	/**
	 * Sets the producer identifier this packet was generated from.
	 */
	public void setProducer(long producer) {
		this.producer = producer;
	}

	/**
	 * The source identifier this packet originates from.
	 */
	public void setSource(String source) {
		this.source = source;
	}
}
