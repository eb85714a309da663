/*
 * Immutable integer 3D point carrying a mutable score used for ordering. Equality and the hash
 * cover only x, y and z. The hash is computed once in the constructors and kept in a public field,
 * and COMPARATOR_BY_SCORE sorts by score and then by coordinates.
 */
package com.norlavik.shared;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Comparator;

public final class Coordinate implements Serializable {

	private static final long serialVersionUID = 6016897278218835753L;

	private static final DecimalFormat SCORE_FORMAT = new DecimalFormat("#.##");

	/**
	 * Sorts ascending by score, then by x, y and z; for example, two points with score 5.0 at x=3
	 * and x=7 compare negative.
	 */
	public static final Comparator<Coordinate> COMPARATOR_BY_SCORE = new Comparator<Coordinate>() {
		@Override
		public int compare(Coordinate v1, Coordinate v2) {
			int retVal = Double.compare(v1.score, v2.score);
			if (retVal == 0)
				retVal = v1.x - v2.x;
			if (retVal == 0)
				retVal = v1.y - v2.y;
			if (retVal == 0)
				retVal = v1.z - v2.z;
			// Because v2 is statically a Coordinate, this calls the equals(Coordinate) overload,
			// which compares the same three fields used in the tie-breaks.
			if (retVal == 0 && !v1.equals(v2))
				throw new AssertionError(
						"Comparison method violates its general contract!");
			return retVal;
		}
	};

	public final int x;
	public final int y;
	public final int z;

	/**
	 * Because score is transient, it reads 0.0 after deserialisation. It is also not part of
	 * equality, so changing it while the point sits in a sorted collection changes its order
	 * without changing its identity.
	 */
	public transient volatile double score;

	public final int hashcode;

	public Coordinate(int x, int y, int z) {
		super();
		this.x = x;
		this.y = y;
		this.z = z;
		// Uses the 31-multiplier scheme; for (1,2,3) this gives ((31+1)*31+2)*31+3 = 30817.
		int result = 1;
		result = 31 * result + x;
		result = 31 * result + y;
		result = 31 * result + z;
		this.hashcode = result;
	}

	/**
	 * Reuses the stored hash; score is not copied and stays 0.0.
	 */
	public Coordinate(Coordinate coordinate) {
		this.x = coordinate.x;
		this.y = coordinate.y;
		this.z = coordinate.z;
		this.hashcode = coordinate.hashcode;
	}

	public Coordinate(int x, int y, int z, double score) {
		this(x, y, z);
		this.score = score;
	}

	@Override
	public int hashCode() {
		return hashcode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;

		if (Coordinate.class != obj.getClass())
			return false;
		Coordinate other = (Coordinate) obj;
		if (x != other.x)
			return false;
		if (y != other.y)
			return false;
		if (z != other.z)
			return false;
		return true;
	}

	/**
	 * Java picks this overload at compile time when the argument's static type is Coordinate. It
	 * skips the class check, which is harmless because the class is final.
	 */
	public boolean equals(Coordinate other) {
		if (this == other)
			return true;
		if (other == null)
			return false;

		if (x != other.x)
			return false;
		if (y != other.y)
			return false;
		if (z != other.z)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Score is printed with at most two decimals, e.g. 3.14159 as "3.14".
		return "Coordinate [x=" + x + ", y=" + y + ", z=" + z + " ,score=" + SCORE_FORMAT.format(score)+"]";
	}

}
