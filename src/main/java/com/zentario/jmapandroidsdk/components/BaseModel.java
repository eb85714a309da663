/*
 * Gives every model an id and an externalId; getExternalId returns an empty string when externalId
 * is missing.
 */
package com.zentario.jmapandroidsdk.components;

/**
 * Propagates down base class properties.
 */
public abstract class BaseModel {
	public String externalId;

	public Integer id;

	public String getExternalId() {
		return externalId != null ? externalId : "";
	}

	public int getId() {
		return id;
	}
}
