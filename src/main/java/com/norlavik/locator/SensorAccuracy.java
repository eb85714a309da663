/*
 * Maps sensor accuracy levels to integer codes from 3 down to -1, and maps codes back to
 * constants. swigToEnum throws for any code with no match.
 */
package com.norlavik.locator;

public enum SensorAccuracy {
  HIGH(3),
  MEDIUM(2),
  LOW(1),
  UNRELIABLE(0),
  UNKNOWN(-1);

  private final int intValue;

  private SensorAccuracy(int value) {
    this.intValue = value;
    SensorAccuracy.LevelHolder.set(value + 1);
  }

  public final int swigValue() {
    return this.intValue;
  }

  public static SensorAccuracy swigToEnum(int value) {
    SensorAccuracy[] constants = (SensorAccuracy[])SensorAccuracy.class.getEnumConstants();
    // Codes run opposite to ordinals, so this fast path never matches. For 1, constants[1] is
    // MEDIUM with code 2, and the scan finds LOW. For -1, the range check fails and the scan finds
    // UNKNOWN. For 5, the scan fails and the call throws.
    if (value < constants.length && value >= 0 && constants[value].swigValue() == value) {
      return constants[value];
    } else {
      SensorAccuracy[] candidates = constants;
      int count = constants.length;

      for(int index = 0; index < count; ++index) {
        SensorAccuracy accuracy = candidates[index];
        if (accuracy.swigValue() == value) {
          return accuracy;
        }
      }

      throw new IllegalArgumentException("No enum " + SensorAccuracy.class + " with value " + value);
    }
  }

  public static class LevelHolder {
    private static int level;

    public static int set(int value) {
      return LevelHolder.level = value;
    }
  }
}
