/*
 * Lists sensor kinds as enum constants. Each constant carries an integer index that swigValue
 * exposes and swigToEnum maps back to a constant.
 */
package com.norlavik.locator;

public enum SensorType {
  SENSOR_ACCELERATION_VECTOR,
  SENSOR_ACCELERATION,
  SENSOR_MAGNETIC_FIELD,
  SENSOR_ORIENTATION,
  SENSOR_GYROSCOPE,
  SENSOR_LIGHT,
  SENSOR_PRESSURE,
  SENSOR_PROXIMITY,
  SENSOR_GRAVITY,
  SENSOR_LINEAR_ACCELERATION,
  SENSOR_ROTATION_QUATERNION,
  SENSOR_ROTATION_EULER,
  SENSOR_RELATIVE_HUMIDITY,
  SENSOR_AMBIENT_TEMPERATURE,
  SENSOR_MAGNETIC_FIELD_UNCALIBRATED,
  SENSOR_GAME_ROTATION_VECTOR,
  SENSOR_GYROSCOPE_UNCALIBRATED,
  SENSOR_SIGNIFICANT_MOTION,
  SENSOR_STEP_DETECTOR,
  SENSOR_STEP_COUNTER,
  SENSOR_PDR_ORIENTATION,
  SENSOR_KALMAN_HEADING_OFFSET,
  SENSOR_MOVEMENT,
  SENSOR_WALKING,
  SENSOR_SIZE_OF_ENUM,
  SENSOR_UNKNOWN;

  public final int swigValue() {
    return swigIndex;
  }

  /**
   * Tries the value as an array position first, then scans every constant. swigToEnum(3) returns
   * SENSOR_ORIENTATION by the fast path, while 26 or -1 matches nothing and throws
   * IllegalArgumentException.
   */
  public static SensorType swigToEnum(int swigValue) {
    SensorType[] swigValues = SensorType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigIndex == swigValue)
      return swigValues[swigValue];
    for (SensorType swigEnum : swigValues)
      if (swigEnum.swigIndex == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SensorType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SensorType() {
    // Each constant takes the next counter value as it is built, so indexes follow declaration
    // order: SENSOR_ACCELERATION_VECTOR gets 0 and SENSOR_UNKNOWN gets 25. Reordering constants
    // renumbers them.
    this.swigIndex = SwigNextValue.nextValue();
  }

  private final int swigIndex;

  public static class SwigNextValue {
    private static int nextValue = 0;

    public static int nextValue() {
      return nextValue++;
    }
  }

}
