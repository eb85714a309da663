/*
 * Mirrors a native status enumeration whose values are 0, 1 and 2 in declaration order. swigToEnum
 * turns a native int back into a constant.
 */
package com.norlavik.locator;

public enum LocationStatus {
	LOCATION_OK,
	LOCATION_FAIL_RETRY,
	LOCATION_FAIL_PERMANENT;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Tries the array index first, so 1 gives values[1], which is LOCATION_FAIL_RETRY. It then
	 * falls back to a linear scan and throws IllegalArgumentException for a value such as -1 or 5.
	 */
	public static LocationStatus swigToEnum(int swigValue) {
		LocationStatus[] swigValues = LocationStatus.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (LocationStatus swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + LocationStatus.class + " with value " + swigValue);
	}

	private LocationStatus() {
		this.swigValue = SwigValueCounter.next();
	}

	private final int swigValue;

	public static class SwigValueCounter {
		private static int counter;
		public static int next() {
			return counter++;
		}
	}

}
