/*
 * Base for line-shaped elements on a floor: an ordered list of EdgePoints plus the floor they lie
 * on. Equality and hashing use the points in order and the floor, never the id. Because Floor
 * compares by level, two edges with the same points on floors of equal level are equal.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class Edge implements Serializable {

	private static final long serialVersionUID = 4870316286899656203L;

	private Long id;
	private List<EdgePoint> edgePoints = new ArrayList<EdgePoint>();
	private Floor floor;

	/**
	 * utility method: checks list elements for equality
	 * 
	 * @param list the list to compare.
	 * @param obj1 the reference object with which to compare.
	 * @return <code>true</code> if this list and the given list contain the
	 * same elements; <code>false</code> otherwise.
	 */
	public boolean equalLists(final List<EdgePoint> list, final Object obj1) {
		if (obj1 == list) {
			return true;
		}
		if (!(obj1 instanceof List)) {
			return false;
		}
		final ListIterator<EdgePoint> list1iter = list.listIterator();
		final ListIterator<?> list2iter = ((List<?>) obj1).listIterator();
		// Walks both lists in step, comparing elements with equals and treating two nulls as
		// equal.
		for (; list1iter.hasNext() && list2iter.hasNext();) {
			final Object lentry = list1iter.next();
			final Object rentry = list2iter.next();
			if (lentry == null ? rentry != null : !lentry.equals(rentry)) {
				return false;
			}
		}
		// The lists are equal only if both ran out together; for example, [a, b] against [a]
		// leaves one element unread and returns false.
		return !(list1iter.hasNext() || list2iter.hasNext());
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses instanceof rather than getClass, so edges of different subclasses are equal when
		// their points and floor match.
		if (!(obj instanceof Edge)) {
			return false;
		}
		final Edge other = (Edge) obj;

		if (this.edgePoints == null) {
			if (other.edgePoints != null) {
				return false;
			}
		}
		else if (!equalLists(this.edgePoints, other.edgePoints)) {
			return false;
		}

		if (this.floor == null) {
			if (other.floor != null) {
				return false;
			}
		}
		else if (!this.floor.equals(other.floor)) {
			return false;
		}

		return true;
	}

	public List<EdgePoint> getEdgePoints() {
		return edgePoints;
	}

	public Floor getFloor() {
		return floor;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Same 31-based fold that List.hashCode uses, applied to the points and then the floor, so it
	 * covers the same fields that equals compares.
	 */
	@Override
	public int hashCode() {
		int hash = 1;
		for (final EdgePoint p : edgePoints)
			hash = hash * 31 + (p == null ? 0 : p.hashCode());
		hash = hash * 31 + (floor == null ? 0 : floor.hashCode());
		return hash;
	}

	public void setEdgePoints(final List<EdgePoint> edgePoints) {
		this.edgePoints = edgePoints;
	}

	public void setFloor(final Floor floor) {
		this.floor = floor;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "Edge [edgePoints=" + edgePoints + ", floor=" + floor + "]";
	}

}
