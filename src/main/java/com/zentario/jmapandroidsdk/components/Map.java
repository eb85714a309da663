/*
 * Describes one map: its svg, scale, skew and translation arrays, millimetres per pixel, paths,
 * waypoints and uris. Width and height are not taken from the height and width fields. They are
 * parsed from the svg's viewBox attribute. ActiveVenue collects waypoints and paths from these
 * maps for routing.
 */
package com.zentario.jmapandroidsdk.components;

import com.zentario.jmapandroidsdk.collections.PathCollection;
import com.zentario.jmapandroidsdk.collections.UriCollection;
import com.zentario.jmapandroidsdk.collections.WaypointCollection;

public class Map extends BaseModel {
	private Float height;

	private Float mmPerPixel;

	private PathCollection paths;

	private Float[] scale;

	private Float[] skew;

	private String svg;

	private Float[] trans;

	private UriCollection uris;

	private WaypointCollection waypoints;

	private Float width;

	public Map() {
	}

	/**
	 * Finds the first viewBox=", skips its 9 characters, and collects text up to the closing
	 * quote. It splits on single spaces and parses the fourth part when there are exactly four.
	 * For example, "0 0 800 600" gives 600. Commas or double spaces break the count to give 0, and
	 * a non-numeric part throws NumberFormatException.
	 */
	public float getHeight() {
		if (getSvg().length() > 0) {
			int indexOfViewBox = getSvg().indexOf("viewBox=\"");
			if (indexOfViewBox == -1) {
				return 0;
			} else {
				indexOfViewBox += 9;
				String viewBoxStr = "";
				while (indexOfViewBox < getSvg().length()) {
					char c = getSvg().charAt(indexOfViewBox);
					if (c != '"') {
						viewBoxStr = new StringBuilder(viewBoxStr)
								.append(String.valueOf(c)).toString();
					} else {
						break;
					}
					indexOfViewBox++;
				}
				String[] viewBoxArr = viewBoxStr.split(" ");
				if (viewBoxArr.length == 4) {
					return Float.parseFloat(viewBoxArr[3]);
				}
			}
		}

		return 0;
	}

	public float getMmPerPixel() {
		return mmPerPixel;
	}

	public PathCollection getPaths() {
		return paths;
	}

	public Float[] getScale() {
		return scale;
	}

	public Float[] getSkew() {
		return skew;
	}

	public String getSvg() {
		return svg;
	}

	public Float[] getTrans() {
		return trans;
	}

	public UriCollection getUris() {
		return uris;
	}

	public WaypointCollection getWaypoints() {
		return waypoints;
	}

	/**
	 * Same viewBox parse as getHeight but returns the third part, so "0 0 800 600" gives 800.
	 */
	public float getWidth() {
		if (getSvg().length() > 0) {
			int indexOfViewBox = getSvg().indexOf("viewBox=\"");
			if (indexOfViewBox == -1) {
				return 0;
			} else {
				indexOfViewBox += 9;
				String viewBoxStr = "";
				while (indexOfViewBox < getSvg().length()) {
					char c = getSvg().charAt(indexOfViewBox);
					if (c != '"') {
						viewBoxStr = new StringBuilder(viewBoxStr)
								.append(String.valueOf(c)).toString();
					} else {
						break;
					}
					indexOfViewBox++;
				}
				String[] viewBoxArr = viewBoxStr.split(" ");
				if (viewBoxArr.length == 4) {
					return Float.parseFloat(viewBoxArr[2]);
				}
			}
		}

		return 0;
	}
}
