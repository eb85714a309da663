/*
 * A serializable key/value pair with plain getters and setters; both fields start null, and
 * nothing checks or links them.
 */
package com.norlavik.model;

import java.io.Serializable;

/**
 * One named value attached to a radio network.
 */
public class NetworkMetadata implements Serializable {
	/**
	 * Fixed serial version, so instances keep deserializing while the field layout stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
