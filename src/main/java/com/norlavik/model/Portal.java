/*
 * A passage point on a floor: an entrance position, an optional Edge, and two lists of
 * PortalLinks, exitLinks and entranceLinks. Equality and hashing use only the entrance point and
 * the floor, leaving out the edge and both link lists. Because of this, PortalLink.equals, which
 * compares portals, does not recurse through the links.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Portal implements Serializable {

	private static final long serialVersionUID = 5370241872262801401L;
	private Long id;
	private MapPoint entrance;
	private Edge edge;
	private Floor floor;
	/**
	 * Both lists start empty and their getters expose them live; the setters store the given
	 * reference in place of the old list.
	 */
	private List<PortalLink> exitLinks = new ArrayList<PortalLink>();
	private List<PortalLink> entranceLinks = new ArrayList<PortalLink>();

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
		final Portal other = (Portal) obj;
		// Portals at the same entrance point on floors of equal level are equal, whatever their
		// ids, edges or links.
		if (this.entrance == null) {
			if (other.entrance != null) {
				return false;
			}
		} else if (!this.entrance.equals(other.entrance)) {
			return false;
		}
		if (this.floor == null) {
			if (other.floor != null) {
				return false;
			}
		} else if (!this.floor.equals(other.floor)) {
			return false;
		}
		return true;
	}

	public Edge getEdge() {
		return this.edge;
	}

	public MapPoint getEntrance() {
		return this.entrance;
	}

	public List<PortalLink> getEntranceLinks() {
		return this.entranceLinks;
	}

	public List<PortalLink> getExitLinks() {
		return this.exitLinks;
	}

	public Floor getFloor() {
		return this.floor;
	}

	public Long getId() {
		return this.id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.entrance == null ? 0 : this.entrance.hashCode());
		result = prime * result + (this.floor == null ? 0 : this.floor.hashCode());
		return result;
	}

	public void setEdge(final Edge edge) {
		this.edge = edge;
	}

	public void setEntrance(final MapPoint entrance) {
		this.entrance = entrance;
	}

	public void setEntranceLinks(final List<PortalLink> portallinksEntrance) {
		this.entranceLinks = portallinksEntrance;
	}

	public void setExitLinks(final List<PortalLink> portallinksExit) {
		this.exitLinks = portallinksExit;
	}

	public void setFloor(final Floor floor) {
		this.floor = floor;
	}

	public void setId(final Long id) {
		this.id = id;
	}
}
