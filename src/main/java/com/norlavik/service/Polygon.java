package com.norlavik.service;

/**
 * Polygon with integer vertices. Containment uses the even-odd crossing rule.
 */
public class Polygon {
	/**
	 * The total number of points. The value of <code>npoints</code> represents the number
	 * of valid points in this <code>Polygon</code>.
	 */
	public int npoints;

	/**
	 * The array of X coordinates. Only the first <code>npoints</code>
	 * elements are used.
	 */
	public int[] xpoints;

	/**
	 * The array of Y coordinates. Only the first <code>npoints</code>
	 * elements are used.
	 */
	public int[] ypoints;


	/**
	 * Creates an empty polygon.
	 */
	public Polygon() {
		 // Capacity 4 with npoints 0: an empty polygon.
		 xpoints = new int[4];

		 ypoints = new int[4];
	}

	/**
	 * Constructs and initializes a <code>Polygon</code> from the specified
	 * parameters.
	 * @param xpoints an array of X coordinates
	 * @param ypoints an array of Y coordinates
	 * @param npoints the total number of points in the <code>Polygon</code>
	 * @exception NegativeArraySizeException if the value of
	 * <code>npoints</code> is negative.
	 * @exception IndexOutOfBoundsException if <code>npoints</code> is
	 * greater than the length of <code>xpoints</code>
	 * or the length of <code>ypoints</code>.
	 */
	public Polygon(final int xpoints[], final int ypoints[], final int npoints) {
		// The length check runs first. A negative npoints then fails the second check. Valid input
		// is copied, so later changes to the caller's arrays do not affect the polygon.
		if (npoints > xpoints.length || npoints > ypoints.length) {
			throw new IndexOutOfBoundsException("npoints > xpoints.length || "+
										  "npoints > ypoints.length");
		}
		if (npoints < 0) {
			throw new NegativeArraySizeException("npoints < 0");
		}

		this.npoints = npoints;
		this.xpoints = new int[npoints];
		this.ypoints = new int[npoints];
		System.arraycopy(xpoints, 0, this.xpoints, 0, npoints);
		System.arraycopy(ypoints, 0, this.ypoints, 0, npoints);
	}

	public boolean contains(final int x, final int y) {
		return containsPoint(x, y);
	}

	public boolean containsPoint(final double pX, final double pY) {
		
		double x = pX, y = pY;

		final int lastPoint = npoints - 1;

		// Fewer than three vertices enclose no area, so the answer is always false.
		if (npoints <= 2) {
			return false;
		}

		int lastx = xpoints[lastPoint];
		int lasty = ypoints[lastPoint];
		int curx, cury;

		// Walk the edges of the polygon
		int hits1 = 0;
		// Counts the edges crossed by a ray from the point toward larger x. Horizontal edges are
		// skipped.
		for (int i = 0; i < this.npoints; lastx = curx, lasty = cury, i++) {
			curx = xpoints[i];
			cury = ypoints[i];

			if (cury == lasty) {
				continue;
			}

			final int leftx;
			if (curx < lastx) {
				if (x >= lastx) {
					continue;
				}
				leftx = curx;
			} else {
				if (x >= curx) {
					continue;
				}
				leftx = lastx;
			}

			final double test1, test2;
			if (cury < lasty) {
				// The y range is half-open, so a vertex shared by two edges is counted once.
				if (y < cury || y >= lasty) {
					continue;
				}
				if (x < leftx) {
					hits1++;
					continue;
				}
				test1 = x - curx;
				test2 = y - cury;
			} else {
				if (y < lasty || y >= cury) {
					continue;
				}
				if (x < leftx) {
					hits1++;
					continue;
				}
				test1 = x - lastx;
				test2 = y - lasty;
			}

			// Compares the point's x offset with the edge's x offset at the point's y. Example:
			// edge (0,0)-(10,10), point (3,5): 3 < 5, so it is a hit.
			if (test1 < (test2 / (lasty - cury) * (lastx - curx))) {
				hits1++;
			}
		}

		// An odd number of crossings means the point is inside.
		return ((hits1 & 1) != 0);
	}
}
