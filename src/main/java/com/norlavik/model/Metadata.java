package com.norlavik.model;

/**
 * Contract for a named string value with plain getters and setters.
 */
public interface Metadata {

	String getName();

	String getValue();

	void setName(String name);

	void setValue(String value);

}
