package com.norlavik.sensor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Estimates timestamps of sensor events by averaging the offset between the
 * wall clock and the event timestamps per sensor type.
 */
public class TimestampEstimator {

  /**
   * Map - key: sensor type (i.e. SensorEvent.sensor.getType()); value: estimated clock offset in [ms]
   */
  private Map<Integer, Double> lastEstimates = new ConcurrentHashMap<>();
  /**
   * Map - key: sensor type (i.e. SensorEvent.sensor.getType()); value: sample count
   */
  private Map<Integer, Long> sampleCounts = new ConcurrentHashMap<>();

  public synchronized long estimateTimestamp(int sensorType,
                                             long sensorEventTimestampNs,
                                             long sensorEventTimestampMs) {
    // Offset of the wall clock from the event clock, in ms. For example, 9,000 ms wall time and
    // 5,000,000,000 ns event time give an offset of 4,000.
    long androidTime = sensorEventTimestampMs
                       - TimeUnit.NANOSECONDS.toMillis(sensorEventTimestampNs);

    Double lastEstimate = lastEstimates.get(sensorType);
    Long n = sampleCounts.get(sensorType);

    // The first sample of a type seeds the running mean with n = 1.
    if (lastEstimate == null) {
      lastEstimate = (double) androidTime;
      n = 1L;
    }

    // Iterate to derive estimate of timestamp
    double estimate = lastEstimate * ((n - 1) / (double) n) + (androidTime / (double) n);

    // Running mean of offsets: 4,000 followed by 4,002 gives 4,001. Despite its name, the result
    // is in milliseconds: event ms plus the averaged offset.
    long timestampNs = TimeUnit.NANOSECONDS.toMillis(sensorEventTimestampNs) + ((long) estimate);

    lastEstimates.put(sensorType, estimate);
    sampleCounts.put(sensorType, n + 1);

    return timestampNs;
  }
}
