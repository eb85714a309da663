/*
 * Scales between dp and pixels by the system display density; at density 2.0, 16 dp gives 32 px,
 * and 32 px gives back 16 dp.
 */
package com.norlavik.library.util;

import android.content.res.Resources;

/**
 * Converts between density-independent pixels and the screen's pixels.
 */
public final class UnitConverter {

	private UnitConverter() {
	}

	public static float convertDpToPixel(float dp) {
		// Resources.getSystem lets both methods run without a Context.
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static float convertPixelsToDp(float px) {
		return px / Resources.getSystem().getDisplayMetrics().density;
	}
}
