/*
 * Mirrors a native accuracy enumeration. Values are drawn from a counter in declaration order, so
 * LOCATION_OPPORTUNISTIC is 0 and LOCATION_HIGH is 3.
 */
package com.norlavik.locator;

public enum LocationAccuracy {
	LOCATION_OPPORTUNISTIC,
	LOCATION_LOW,
	LOCATION_MEDIUM,
	LOCATION_HIGH;

	public final int swigValue() {
		return swigValue;
	}

	public static LocationAccuracy swigToEnum(int swigValue) {
		LocationAccuracy[] swigValues = LocationAccuracy.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (LocationAccuracy swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + LocationAccuracy.class + " with value " + swigValue);
	}

	private LocationAccuracy() {
		this.swigValue = SwigValueCounter.next();
	}

	private final int swigValue;

	/**
	 * The counter sits in a nested class because an enum constructor may not read the enum's own
	 * non-constant static fields.
	 */
	public static class SwigValueCounter {
		private static int counter;
		public static int next() {
			return counter++;
		}
	}

}
