/*
 * Connects an entrance Portal to an exit Portal and carries a level, name, description and a
 * duration held as a Date. Links are equal when both portals, compared through Portal.equals, and
 * the level match; name, description, duration and id play no part. Direction matters: swapping
 * entrance and exit gives an unequal link.
 */
package com.norlavik.model;

import java.io.Serializable;
import java.util.Date;

public class PortalLink implements Serializable {

	private Long id;
	private Portal entrance;
	private Portal exit;
	/**
	 * Held as a java.util.Date rather than a number; the setter stores the given instance itself.
	 */
	private Date duration;
	private String name;
	private String description;
	private int level;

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
		final PortalLink other = (PortalLink) obj;
		if (this.entrance == null) {
			if (other.entrance != null) {
				return false;
			}
		} else if (!this.entrance.equals(other.entrance)) {
			return false;
		}
		if (this.exit == null) {
			if (other.exit != null) {
				return false;
			}
		} else if (!this.exit.equals(other.exit)) {
			return false;
		}
		return this.level == other.level;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	public Date getDuration() {
		return this.duration;
	}

	public Portal getEntrance() {
		return this.entrance;
	}

	public Portal getExit() {
		return this.exit;
	}

	public Long getId() {
		return this.id;
	}

	public int getLevel() {
		return this.level;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.entrance == null ? 0 : this.entrance.hashCode());
		result = prime * result + (this.exit == null ? 0 : this.exit.hashCode());
		// The level is added last, so two links between the same portals hash apart by exactly the
		// difference in their levels.
		result = prime * result + this.level;
		return result;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(final String description) {
		this.description = description;
	}

	public void setDuration(final Date duration) {
		this.duration = duration;
	}

	public void setEntrance(final Portal entrance) {
		this.entrance = entrance;
	}

	public void setExit(final Portal exit) {
		this.exit = exit;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
