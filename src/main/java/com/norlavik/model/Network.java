/*
 * A network belonging to a Building, identified by a numeric bssid and a Networktype. Equals and
 * hashCode use only those two values, so the name, channel, id and location can change without
 * altering identity. A Network may hold one NetworkLocation, which points back to it, and a map of
 * NetworkMetadata keyed by string. toString also prints the bssid in the form that
 * MacAddresses.bssidToMac returns.
 */
package com.norlavik.model;

import com.norlavik.util.MacAddresses;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Network implements Serializable {

	private static final long serialVersionUID = 8410372802577291133L;
	private Long id;
	/**
	 * A primitive long, so it defaults to 0 and is never null; equality depends on it.
	 */
	private long bssid;
	private String name;
	private Networktype networktype;
	private int channel;
	private Integer refreshrate;
	private Building building;
	private NetworkLocation location;
	private Map<String, NetworkMetadata> metadata = new HashMap<String, NetworkMetadata>();

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Network other = (Network) obj;
		if (this.bssid != other.bssid) {
			return false;
		}
		// Enum constants are singletons, so == is enough, and two null types match.
		return this.networktype == other.networktype;
	}

	public long getBssid() {
		return this.bssid;
	}

	public Building getBuilding() {
		return this.building;
	}

	public int getChannel() {
		return this.channel;
	}

	public Long getId() {
		return this.id;
	}

	public NetworkLocation getLocation() {
		return this.location;
	}

	public Map<String, NetworkMetadata> getMetadata() {
		return this.metadata;
	}

	public String getName() {
		return this.name;
	}

	public Networktype getNetworktype() {
		return this.networktype;
	}

	public Integer getRefreshrate() {
		return this.refreshrate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit bssid into an int by XORing its high and low halves, as Long.hashCode
		// does; for example, 0x100000001 gives 1 ^ 1 = 0.
		result = prime * result + (int) (this.bssid ^ (this.bssid >>> 32));
		result = prime * result + (this.networktype == null ? 0 : this.networktype.hashCode());
		return result;
	}

	/**
	 * Takes a boxed Long and stores it in a primitive field, so the value is unboxed on
	 * assignment.
	 */
	public void setBssid(final Long bssid) {
		this.bssid = bssid;
	}

	public void setBuilding(final Building building) {
		this.building = building;
	}

	public void setChannel(final int channel) {
		this.channel = channel;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setLocation(final NetworkLocation location) {
		this.location = location;
	}

	public void setMetadata(final Map<String, NetworkMetadata> metadata) {
		this.metadata = metadata;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNetworktype(final Networktype networktype) {
		this.networktype = networktype;
	}

	public void setRefreshrate(final Integer refreshrate) {
		this.refreshrate = refreshrate;
	}

	@Override
	public String toString() {
		return "Network [bssid=" + this.bssid + "("
				+ MacAddresses.bssidToMac(this.bssid) + "), channel="
				+ this.channel + ", name=" + this.name + ", networktype=" + this.networktype + "]";
	}
}
