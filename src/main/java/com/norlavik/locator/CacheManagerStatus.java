/*
 * Maps native status codes from cache operations onto Java constants. Each code is the constant's
 * declaration position, counted through SwigNext.next, so SUCCESS is 0 and FAIL_WRONG_CREDENTIALS
 * is 5.
 */
package com.norlavik.locator;

public enum CacheManagerStatus {
    SUCCESS,
    CANCELED,
    FAIL_NO_SUCH_BUILDING,
    FAIL_NETWORK,
    FAIL,
    FAIL_WRONG_CREDENTIALS;

    public final int swigValue() {
        return swigValue;
    }

    public static CacheManagerStatus swigToEnum(int swigValue) {
        CacheManagerStatus[] swigValues = CacheManagerStatus.class.getEnumConstants();
        // The fast path indexes the array directly; for example, 2 gives FAIL_NO_SUCH_BUILDING. If
        // that fails, a linear search runs, and IllegalArgumentException is thrown when nothing
        // matches.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (CacheManagerStatus swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + CacheManagerStatus.class + " with value " + swigValue);
    }

    private CacheManagerStatus() {
        this.swigValue = SwigNext.next++;
    }

    private final int swigValue;

    public static class SwigNext {
        private static int next = 0;
    }
}
