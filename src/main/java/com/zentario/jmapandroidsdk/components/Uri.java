/*
 * Describes a resource by path, mime type and resource type, plus the id fields from BaseModel.
 */
package com.zentario.jmapandroidsdk.components;

public class Uri extends BaseModel {
	private String mimeType;

	private String path;

	private String resourceType;

	public Uri() {
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getPath() {
		return path;
	}

	public String getResourceType() {
		return resourceType;
	}
}
