/*
 * Models a zone as an ordered outline of ZonePoint vertices on one floor, with a name,
 * description, speed and zone type. Two zones are equal when their floors match and their point
 * lists match element by element in order; id, name, description, speed and type are ignored.
 * hashCode uses the same two fields, and List.hashCode over the points agrees with the in-order
 * comparison done by pointsEqual.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class Zone implements Serializable {

    private static final long serialVersionUID = 381863107496551612L;

    private Long id;

    private String name;

    private String description;

    private Double speed;

    /**
     * Order matters here: the same vertices in another order make an unequal zone.
     */
    private List<ZonePoint> zonePoints = new ArrayList<ZonePoint>();

    private Floor floor;

    private ZoneType zoneType;

    /**
     * compares the zonepoint lists of two zones element by element, in order
     */

    public boolean pointsEqual(List<ZonePoint> zones1, List<ZonePoint> zones2) {
	// The same list instance, or two null arguments, short-circuits to true.
	if (zones2 == zones1) {
	    return true;
	} else {

	    final ListIterator<ZonePoint> e1 = zones1.listIterator();
	    final ListIterator<ZonePoint> e2 = zones2.listIterator();

	    while (e1.hasNext() && e2.hasNext()) {
		final ZonePoint o1 = e1.next();
		final ZonePoint o2 = e2.next();
		if (o1 != null ? !(o1.equals(o2)) : o2 != null) {
		    return false;
		}
	    }
	    // True only when both iterators ran out together; e.g. [a,b] against [a,b,c] matches
	    // twice, then the second list still has c left, giving false.
	    return !(e1.hasNext() || e2.hasNext());
	}
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (obj == null) {
	    return false;
	}
	// Unlike the getClass test in WayPoint, instanceof lets a subclass instance compare equal to a
	// Zone.
	if (!(obj instanceof Zone)) {
	    return false;
	}
	Zone other = (Zone) obj;

	// two zones are the same if they are on the same floor and contain
	// the same points
	if (floor == null) {
	    if (other.floor != null) {
		return false;
	    }
	} else if (!floor.equals(other.floor)) {
	    return false;
	}

	// The other list is checked for null before pointsEqual runs, because pointsEqual iterates
	// both lists.
	if (zonePoints == null) {
	    if (other.zonePoints != null) {
		return false;
	    }
	} else if (other.zonePoints == null || !pointsEqual(zonePoints, other.zonePoints)) {
	    return false;
	}
	return true;
    }

    public String getDescription() {
	return description;
    }

    public Floor getFloor() {
	return floor;
    }

    public Long getId() {
	return id;
    }

    public String getName() {
	return name;
    }

    public Double getSpeed() {
	return speed;
    }

    public List<ZonePoint> getZonePoints() {
	return zonePoints;
    }

    public ZoneType getZoneType() {
	return zoneType;
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + ((floor == null) ? 0 : floor.hashCode());
	result = prime * result
		+ ((zonePoints == null) ? 0 : zonePoints.hashCode());
	return result;
    }

    public void setDescription(String description) {
	this.description = description;
    }

    public void setFloor(Floor floor) {
	this.floor = floor;
    }

    public void setId(Long id) {
	this.id = id;
    }

    public void setName(String name) {
	this.name = name;
    }

    public void setSpeed(Double speed) {
	this.speed = speed;
    }

    public void setZonePoints(List<ZonePoint> zonePoints) {
	this.zonePoints = zonePoints;
    }

    public void setZoneType(ZoneType zoneType) {
	this.zoneType = zoneType;
    }

    public enum ZoneType {
	POI, DeadZone, Inbound
    }

}
