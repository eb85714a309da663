/*
 * Base for name/value metadata that keeps both values as public strings behind the Metadata
 * accessors, which subclasses such as BuildingMetadata inherit unchanged.
 */
package com.norlavik.model;

public abstract class AbstractMetadata implements Metadata {

	public String name;

	public String value;

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public void setValue(final String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "Metadata [name=" + name + ", value=" + value + "]";
	}
}
