/*
 * Maps native context codes 0, 1 and 2 to STATIONARY, MOVING and WALKING, with lookup by code
 * through swigToEnum.
 */
package com.norlavik.locator;

public enum ContextType {
    STATIONARY(0), MOVING(1), WALKING(2);

    public final int swigValue() {
        return swigValue;
    }

    public static ContextType swigToEnum(int swigValue) {
        ContextType[] swigValues = ContextType.class.getEnumConstants();
        // A code equal to its own index, such as 1 for MOVING, is found without a search. Any code
        // outside 0 to 2 ends in IllegalArgumentException.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (ContextType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + ContextType.class + " with value " + swigValue);
    }

    private ContextType(int swigValue) {
        this.swigValue = swigValue;
        // Leaves next one past the latest explicit code, which is 3 after all constants are built.
        SwigNext.next = swigValue+1;
    }

    private final int swigValue;

    public static class SwigNext {
        private static int next = 0;
    }
}
