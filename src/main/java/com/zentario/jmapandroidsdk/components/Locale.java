/*
 * Pairs a locale code with a display name, plus the id fields from BaseModel.
 */
package com.zentario.jmapandroidsdk.components;

public class Locale extends BaseModel {
	private String localeCode;

	private String name;

	public Locale() {
	}

	public String getLocaleCode() {
		return localeCode;
	}

	public String getName() {
		return name;
	}
}
