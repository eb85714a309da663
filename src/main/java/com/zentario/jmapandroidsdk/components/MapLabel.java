/*
 * Describes a named label with svg, uris and its placed instances; toString adds each instance's
 * text straight after "mapLabelInstance = " with no separator.
 */
package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.UriCollection;

public class MapLabel extends BaseModel {
	private MapLabelInstanceCollection mapLabelInstances;

	private String name;

	private String svg;

	private UriCollection uris;

	public MapLabel() {
	}

	public MapLabelInstanceCollection getMapLabelInstances() {
		return mapLabelInstances;
	}

	public String getName() {
		return name;
	}

	public String getSvg() {
		return svg;
	}

	public UriCollection getUris() {
		return uris;
	}

	@Override
	public String toString() {
		String str = "";
		str = str + "id = ";
		str = new StringBuilder(str).append(id).append(", name = ")
				.append(name).append(", svg exists = ")
				.append(svg != null ? "true" : "false").toString();

		str = str + ", mapLabelInstance = ";
		for (MapLabelInstance mapLabelInstance : mapLabelInstances.getAll()) {
			str = new StringBuilder(str).append(mapLabelInstance.toString())
					.toString();
		}

		return str;
	}
}
