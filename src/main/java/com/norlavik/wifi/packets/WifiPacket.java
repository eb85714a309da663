package com.norlavik.wifi.packets;

import com.norlavik.model.Networktype;
import com.norlavik.packet.Event;
import com.norlavik.util.MacAddresses;

import java.io.Serializable;

/**
 * Raw Comparable: compareTo casts its argument, so passing anything but a WifiPacket throws
 * ClassCastException.
 */
public class WifiPacket implements Event, Serializable, Comparable {
	private static final long serialVersionUID = -5824315004569887214L;

	public final String source;
	public final long timestamp;
	public long bssid;
	public String ssid;
	public Networktype networkType;
	public final int strength;
	/**
	 * Channel 0 matches any channel in equals.
	 */
	public int channel = 0;
	public int beaconInterval = 0;
	public byte[] payload;
	/**
	 * No setter exists, so only the constructor sets it.
	 */
	private long producerId;

	/**
	 * @param producerId Identifier of the producer this packet was generated from.
	 * @param source The source identifier.
	 * @param type The network type of this packet.
	 * @param timestamp Timestamp this packet was captured.
	 * @param bssid The bssid associated with this packet.
	 * @param strength The signal strength of this packet.
	 * @param payload The raw payload associated with this packet.
	 */
	public WifiPacket(long producerId, String source, Networktype type, long timestamp, long bssid, int strength, byte[] payload) {
		super();
		this.producerId = producerId;
		this.source = source;
		this.networkType = type;
		this.timestamp = timestamp;
		this.bssid = bssid;
		this.strength = strength;
		this.payload = payload;
	}

	/**
	 * Sets the ssid.
	 */
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	@Override
	public int compareTo(Object that) {
		// Orders by timestamp, then bssid. equals also checks channel, producerId, networkType and
		// ssid, so a result of 0 does not imply equals.
		return compareByTimestampAndBssid((WifiPacket) that);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		if (obj == null) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		WifiPacket other = (WifiPacket) obj;
		if (bssid != other.bssid) { return false; }
		// Channel, timestamp and producerId each match when they are equal or when either side is
		// 0. Example: channels 6 and 0 match, but 6 and 11 do not.
		if (channel == other.channel) {
			// OK
		} else {
			if (channel == 0 || other.channel == 0) {
				// OK
			} else {
				return false;
			}
		}
		if (timestamp == other.timestamp) {
			// OK
		} else {
			if (timestamp == 0 || other.timestamp == 0) {
				// OK
			} else {
				return false;
			}
		}
		if (producerId == other.producerId) {
			// OK
		} else {
			if (producerId == 0 || other.producerId == 0) {
				// OK
			} else {
				return false;
			}
		}
		// networkType is compared by identity, and a null ssid equals only a null ssid.
		if (networkType != other.networkType) { return false; }
		if (ssid == null) {
			if (other.ssid != null) { return false; }
		} else {
			if (!ssid.equals(other.ssid)) { return false; }
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the long into an int the same way Long.hashCode does.
		result = prime * result + (int) (bssid ^ (bssid >>> 32));
		// channel, timestamp and producerId match 0 as any value in equals, so they are left out here.
		result = prime * result + ((networkType == null) ? 0 : networkType.hashCode());
		result = prime * result + ((ssid == null) ? 0 : ssid.hashCode());
		return result;
	}

	/**
	 * Wifi packet in String format printed in a specified order
	 */
	@Override
	public String toString() {
		final StringBuilder strBuilder = new StringBuilder();

		strBuilder.append("WifiPacket [source=");
		strBuilder.append(source);
		strBuilder.append(", timestamp=");
		strBuilder.append(timestamp);
		strBuilder.append(", bssid=");
		strBuilder.append(MacAddresses.bssidToMac(bssid));
		strBuilder.append(", ssid=");
		strBuilder.append(ssid != null ? ssid : "<EMPTY>");
		strBuilder.append(", type=");
		strBuilder.append(networkType);
		strBuilder.append(", strength=");
		strBuilder.append(strength);
		strBuilder.append(", channel=");
		strBuilder.append(channel);
		strBuilder.append(", beaconInterval=");
		strBuilder.append(beaconInterval);
		strBuilder.append("]");

		return strBuilder.toString();
	}

	/**
	 * Set Wifi channel
	 */
	public void setChannel(int channel) {
		this.channel = channel;
	}

	/**
	 * Compares two {@link WifiPacket} entries. Packets are compared by their timestamp. If they share the same
	 * timestamp, then the packets are further compared based on their {@link #bssid}.
	 * @param that The packet to compare to.
	 * @return <code>0</code> if they a zero difference, <code>1</code> if the difference is positive,
	 * <code>-1</code> otherwise.
	 */
	public int compareByTimestampAndBssid(WifiPacket that) {
		// Timestamp decides first and bssid only breaks ties. Example: timestamps 100 and 250 give
		// -1 whatever the bssids are.
		final int signum1 = Long.signum(this.timestamp - that.timestamp);
		if (signum1 != 0) { return signum1; }

		return Long.signum(this.bssid - that.bssid);
	}

	/**
	 * The producer identifier this packet was generated from.
	 */
	@Override
	public long getProducerId() {
		return producerId;
	}
}
