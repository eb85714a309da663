/*
 * Numbers four sensor status results from 0 to 3 through a shared counter. swigToEnum converts
 * codes back to constants and throws for unknown codes.
 */
package com.norlavik.locator;

public enum SensorStatus {
  SENSOR_OK,
  SENSOR_FAIL_NO_SUCH_TYPE,
  SENSOR_FAIL_RETRY,
  SENSOR_FAIL_PERMANENT;

  /**
   * Field initializers run in declaration order, so SENSOR_OK gets 0 and SENSOR_FAIL_PERMANENT
   * gets 3, matching the ordinals. This holds only if nothing calls Counter.next before the enum
   * initializes.
   */
  private final int intValue = Counter.next();

  public final int swigValue() {
    return this.intValue;
  }

  public static SensorStatus swigToEnum(int value) {
    SensorStatus[] constants = (SensorStatus[])SensorStatus.class.getEnumConstants();
    if (value < constants.length && value >= 0 && constants[value].swigValue() == value) {
      return constants[value];
    } else {
      SensorStatus[] candidates = constants;
      int count = constants.length;

      for(int index = 0; index < count; ++index) {
        SensorStatus status = candidates[index];
        if (status.swigValue() == value) {
          return status;
        }
      }

      throw new IllegalArgumentException("No enum " + SensorStatus.class + " with value " + value);
    }
  }

  public static class Counter {
    private static int count;

    public static int next() {
      return count++;
    }
  }
}
