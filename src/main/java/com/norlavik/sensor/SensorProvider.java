package com.norlavik.sensor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.norlavik.locator.CppVectorOfFloats;
import com.norlavik.locator.ISensorProvider;
import com.norlavik.locator.ISensorProviderListener;
import com.norlavik.locator.SensorAccuracy;
import com.norlavik.locator.SensorData;
import com.norlavik.locator.SensorStatus;
import com.norlavik.locator.SensorType;
import com.norlavik.locator.Time;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A provider to fetch data from the sensors of the device.<br>
 * This class needs to be initialized with {@link #initialize(ISensorProviderListener)} before any interaction takes place with
 * any exposed methods.<br>
 * Data will be internally read out as soon as sensors are enabled and is sent to the listener provided during initialization.
 */
public final class SensorProvider extends ISensorProvider implements SensorEventListener {

    /**
     * Returned by getLogger(), so other classes log through this same instance.
     */
    private static final org.slf4j.Logger logger;

    /**
     * Defines the default compatibility mode for registration of sensor listeners. If set to <code>false</code> registration is done with batching and latency. Otherwise, compatibility
     * mode is used.
     */
    private final static boolean useLegacyRegistration;

    /**
     * Helper class to keep a batch of all configuration parameters of a sensor together.
     */
    public final class SensorConfiguration {

        public final int rateUs;
        public final int maxBatchReportLatencyUs;

        public SensorConfiguration(int rateUs, int maxBatchReportLatencyUs) {
            this.rateUs = rateUs;
            this.maxBatchReportLatencyUs = maxBatchReportLatencyUs;
        }

        /**
         * Compares both fields. enableSensor uses this to skip re-registration when the same rate
         * and latency are requested again.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            SensorConfiguration other = (SensorConfiguration) obj;
            if (maxBatchReportLatencyUs != other.maxBatchReportLatencyUs) {
                return false;
            }
            if (rateUs != other.rateUs) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("SensorConfiguration [");
            builder.append("rateUs=").append(rateUs).append(", ");
            builder.append("maxBatchReportLatencyUs=").append(maxBatchReportLatencyUs).append("]");
            return builder.toString();
        }
    }

    /**
     * Helper class to bring a sensor event together with its sensor type, accuracy and estimated timestamp into a queue.
     */
    public final class SensorSample {

        public final SensorEvent       event;
        public final SensorType        sensorType;
        public final SensorAccuracy    accuracy;
        public final long              timestampNs;
        public final float[]           values;

        public SensorSample(SensorEvent event, SensorType sensorType, SensorAccuracy accuracy, long timestampNs) {
            this.event = event;
            this.values = event.values.clone();
            this.sensorType = sensorType;
            this.accuracy = accuracy;
            this.timestampNs = timestampNs;
        }
    }

    /**
     * This inner class implements a worker that does forward sensor data to the provided listener.
     */
    public class DataThread implements Runnable {

        /**
         * Set to false by release() on another thread. It is volatile so the loop sees the change
         * once the interrupt wakes take().
         */
        private volatile boolean running = true;

        private DataThread() {
        }

        @Override
        public void run() {
            // Background priority keeps forwarding from competing with the UI thread for CPU time.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            while(running) {
                try {
                    // Blocks until a sample arrives. Only the interrupt from release() wakes an
                    // idle worker.
                    SensorSample sample = eventQueue.take();
                    SensorEvent event = sample.event;

                    SensorData data = new SensorData();
                    data.setType(sample.sensorType);
                    data.setTimestamp(Time.inMilliseconds(sample.timestampNs));

                    CppVectorOfFloats vector = new CppVectorOfFloats();
                    // Copies every value in event order. The count depends on the sensor type, for
                    // example three for an accelerometer.
                    for(float v : sample.values) {
                        vector.add(v);
                    }

                    data.setAccuracy(sample.accuracy);
                    data.setValues(vector);

                    // The listener can be cleared by removeListener or release at any time. It is
                    // checked for each sample, so samples taken after removal are dropped without
                    // notice.
                    ISensorProviderListener currentListener = listener;
                    if(currentListener != null) {
                        currentListener.gotData(data);
                    }
                } catch(InterruptedException e) {
                    // An interrupt ends the loop only when running is already false. Otherwise the
                    // worker keeps taking samples.
                    Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                }
            }
            // Samples still queued when the worker stops are discarded, never delivered.
            eventQueue.clear();
        }
    }

    static {
        logger = org.slf4j.LoggerFactory.getLogger(SensorProvider.class);
        useLegacyRegistration = false;
    }

    private Context                                            context;
    private HandlerThread                                      handlerThread;
    private Handler                                            handler;

    private SensorManager                                      sensorManager;
    private LinkedBlockingQueue<SensorSample>                  eventQueue;
    private Map<SensorType, List<Sensor>>                      sensorsByType;
    private Map<SensorType, SensorConfiguration>               configsByType;
    private Map<SensorType, SensorAccuracy>                    accuracyByType;

    private ISensorProviderListener                            listener;
    private DataThread                                         dataWorker;
    private Thread                                             dataThreadHandle;
    /**
     * Estimates timestamps of sensor events from the event time and the wall clock.
     */
    private TimestampEstimator timestampEstimator = new TimestampEstimator();

    /**
     * Creates a new instance of the sensor provider. Needs to be initialized before used further with {@link #initialize(ISensorProviderListener)}.
     *
     * @param context Application context to be able to access sensor services
     */
    public SensorProvider(Context context) {
        this.context = context;

        sensorsByType = new HashMap<>();
        configsByType = new HashMap<>();
        // Concurrent because it is written on the handler thread (onAccuracyChanged) and on the
        // caller's thread (enableSensor). ConcurrentHashMap rejects null keys, so an unmapped type
        // from toSensorType must never reach it.
        accuracyByType = new ConcurrentHashMap<>();
        // Sensor callbacks are delivered on this thread's looper through the handler passed at
        // registration, which keeps them off the caller's thread. The thread runs from
        // construction until release().
        handlerThread = new HandlerThread("SensorProvider-HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        int maxSensorEvents = 10000;

        // Capacity of 10000 samples. onSensorChanged flushes the whole queue when it is full
        // instead of blocking.
        eventQueue = new LinkedBlockingQueue<>(maxSensorEvents);
    }

    /**
     * Disable all available sensors.
     *
     * @return Status with information about the operation.
     */
    @Override
    public SensorStatus disableAllSensors() {
        boolean error = false;
        Set<SensorType> sensorTypes = new HashSet<>(configsByType.keySet());
        for (SensorType type : sensorTypes) {
            if (disableSensor(type) != SensorStatus.SENSOR_OK) {
                error = true;
            }
        }
        return error ? SensorStatus.SENSOR_FAIL_PERMANENT : SensorStatus.SENSOR_OK;
    }

    /**
     * Disable a sensor represented by a specific sensor type.
     *
     * @param sensorType type of the sensor
     * @return Status with information about the operation.
     */
    @Override
    public SensorStatus disableSensor(SensorType sensorType) {
        List<Sensor> sensors = sensorsByType.get(sensorType);
        // The configuration is removed only when the type has sensors. A type that is absent or
        // not currently enabled yields SENSOR_FAIL_PERMANENT and nothing is unregistered.
        if (sensors != null && !sensors.isEmpty() && configsByType.remove(sensorType) != null) {
            for (Sensor sensor : sensors) {
                // Several device sensors can map to one SensorType, so all of them are
                // unregistered.
                sensorManager.unregisterListener(this, sensor);
            }
        } else {
            return SensorStatus.SENSOR_FAIL_PERMANENT;
        }

        return SensorStatus.SENSOR_OK;
    }

    /**
     * Enable specific type of sensor.
     *
     * @param sensorType type of sensor as represented internally, must be covered by {@link #toSensorType(int)}
     * @param rateUs number of microseconds between each sensor report
     * @param maxBatchReportLatencyUs maximum time between batch buffer is reported at once
     * @return Status with information about the operation.
     */
    @Override
    @SuppressLint("NewApi")
    public SensorStatus enableSensor(SensorType sensorType, int rateUs, int maxBatchReportLatencyUs) {
        List<Sensor> sensors = sensorsByType.get(sensorType);
        // The device reports no sensor for this type.
        if (sensors == null || sensors.isEmpty()) {
            return SensorStatus.SENSOR_FAIL_NO_SUCH_TYPE;
        }

        SensorConfiguration newConfig = new SensorConfiguration(rateUs, maxBatchReportLatencyUs);
        SensorConfiguration oldConfig = configsByType.get(sensorType);

        // Check whether sensor is already used with correct configuration
        if (oldConfig != null) {
            // The same rate and latency are already registered, so the existing registration is
            // left untouched.
            if (oldConfig.equals(newConfig)) {
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                return SensorStatus.SENSOR_OK;
            }

            // Sensor is already used here
            for (Sensor sensor : sensors) {
                // The old registration is dropped before the new one is made, so no sensor stays
                // registered with the previous rate.
                sensorManager.unregisterListener(this, sensor);
            }
            configsByType.remove(oldConfig);
        }

        // Reset before registering, so samples that arrive before the first onAccuracyChanged of
        // this registration carry UNKNOWN rather than an older value.
        accuracyByType.put(sensorType, SensorAccuracy.UNKNOWN);
        configsByType.put(sensorType, newConfig);
        for(Sensor sensor : sensors) {
            // Rotation vector always uses SENSOR_DELAY_GAME and ignores rateUs and
            // maxBatchReportLatencyUs. The requested values are still stored for the equality
            // check.
            if(sensorType == SensorType.SENSOR_ROTATION_QUATERNION) {
                // Always provide rotation data here
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
            } else {
                if (useLegacyRegistration) {
                    // Registers without batching, so maxBatchReportLatencyUs has no effect here.
                    sensorManager.registerListener(this, sensor, rateUs, handler);
                } else {
                    // Uses the batching overload from API 19, hence the NewApi suppression. Events
                    // may be held for up to maxBatchReportLatencyUs and then delivered in a burst.
                    sensorManager.registerListener(this, sensor, rateUs, maxBatchReportLatencyUs, handler);
                }
            }
        }
        return SensorStatus.SENSOR_OK;
    }

    /**
     * Check if given type of sensor is present or not.<br>
     *
     * @param sensorType unique type of sensor (internally defined)
     * @return <code>true</code> if type of sensor is present in this device or <code>false</code> if not
     */
    @Override
    public boolean hasSensor(SensorType sensorType) {
        // True as soon as the device reports at least one sensor mapped to the type. Sensors
        // without a mapping are grouped under a null key, so hasSensor(null) is true when any
        // exist.
        return sensorsByType.containsKey(sensorType);
    }

    /**
     * Initialize provider by loading sensor information for this device and registering the listener for sensor updates. The passed listener will receive all
     * updates for sensor data as long as they are enabled with {@link #enableSensor(SensorType, int, int)} until they are disabled via
     * {@link #disableSensor(SensorType)} or this sensor provider gets released via {@link #release()}.
     *
     * @param listener to forward data from sensors to
     * @see #enableSensor(SensorType, int, int)
     * @see #disableSensor(SensorType)
     * @see #disableAllSensors()
     * @see #release()
     */
    @Override
    public SensorStatus initialize(ISensorProviderListener listener) {
        // Must run before any other method, because sensorManager and sensorsByType are filled
        // only here.
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // Get all sensors known, then create a mapping from the internal sensor types
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        // One SensorType can collect several sensors, for example TYPE_TEMPERATURE and
        // TYPE_AMBIENT_TEMPERATURE. They are kept in the order the device lists them.
        for(Sensor sensor : sensors) {
            SensorType type = SensorProvider.toSensorType(sensor.getType());
            List<Sensor> sensorsForType = sensorsByType.get(type);
            if(sensorsForType == null) {
                sensorsForType = new LinkedList<Sensor>();
                sensorsByType.put(type, sensorsForType);
            }
            sensorsForType.add(sensor);
        }

        // The worker starts here, so nothing is forwarded before initialize.
        this.dataWorker = new DataThread();
        this.dataThreadHandle = new Thread(dataWorker, "SensorProvider-DataThread");
        this.dataThreadHandle.start();

        return SensorStatus.SENSOR_OK;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int newAccuracy) {
        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);

        // Accuracy is kept per SensorType. With several sensors of one type, the last reported
        // value applies to all of them.
        SensorType type = SensorProvider.toSensorType(sensor.getType());
        SensorAccuracy accuracy = toSensorAccuracy(newAccuracy);
        accuracyByType.put(type, accuracy);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Runs on the handler thread. The wall clock is read at delivery, and the estimator
        // averages the offset between the two clocks per sensor type.
        long timestampNs = timestampEstimator.estimateTimestamp(event.sensor.getType(),
                                                                event.timestamp,
                                                                System.currentTimeMillis());
        SensorType type = SensorProvider.toSensorType(event.sensor.getType());
        SensorAccuracy accuracy = accuracyByType.get(type);

        SensorSample sample = new SensorSample(event, type, accuracy, timestampNs);
        // offer never blocks, so a slow listener cannot stall sensor delivery.
        boolean queued = eventQueue.offer(sample);
        if(!queued) {
            // Queue is full: drop all pending samples and try again
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            // Discards the whole backlog of up to 10000 samples, so that the newest sample is kept
            // and the worker catches up with current data.
            eventQueue.clear();
            queued = eventQueue.offer(sample);
            if(!queued) {
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            }
        }
    }

    /**
     * Remove the sensor provider listener that was added in {@link #initialize(ISensorProviderListener)}. If the listener is not added, it will return with an error.
     *
     * @param listener The sensor provider listener previously passed to {@link #initialize(ISensorProviderListener)}
     * @return <code>SensorStatus.SENSOR_OK</code> if the listener was successfully removed and with <code>SensorStatus.SENSOR_FAIL_RETRY</code> if removal failed
     */
    @Override
    public SensorStatus removeListener(ISensorProviderListener listener) {
        // Matches with equals. Any other listener leaves the current one in place and returns
        // SENSOR_FAIL_RETRY.
        if(this.listener != null && this.listener.equals(listener)) {
            this.listener = null;
            return SensorStatus.SENSOR_OK;
        }

        Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
        return SensorStatus.SENSOR_FAIL_RETRY;
    }

    /**
     * Codes outside the four listed, for example SENSOR_STATUS_NO_CONTACT, map to UNKNOWN.
     */
    private SensorAccuracy toSensorAccuracy(int accuracy) {
        switch(accuracy) {

        case SensorManager.SENSOR_STATUS_UNRELIABLE:
            return SensorAccuracy.UNRELIABLE;

        case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
            return SensorAccuracy.LOW;

        case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
            return SensorAccuracy.MEDIUM;

        case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
            return SensorAccuracy.HIGH;

        default:
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            return SensorAccuracy.UNKNOWN;
        }
    }

    /**
     * Convert value of type <a href="https://developer.android.com/reference/android/hardware/Sensor#getType()">Sensor.getType()</a> to a
     * mapped sensor type {@link SensorType}.<br>
     * Note that some types may not be supported or are simply unknown. If there is no mapped sensor type, it will return null.
     *
     * @param type The type of sensor as reported by the Android {@link Sensor} class
     * @return Sensor type known by internal sensor provider enum or null if no matching sensor type for input is found
     */
    public static SensorType toSensorType(int type) {
        // Unmapped types return null. initialize still stores their sensors, under the null key.
        switch (type) {

            case Sensor.TYPE_ACCELEROMETER:
                return SensorType.SENSOR_ACCELERATION_VECTOR;

            case Sensor.TYPE_MAGNETIC_FIELD:
                return SensorType.SENSOR_MAGNETIC_FIELD;

            case Sensor.TYPE_ORIENTATION:
                return SensorType.SENSOR_ORIENTATION;

            case Sensor.TYPE_GYROSCOPE:
                return SensorType.SENSOR_GYROSCOPE;

            case Sensor.TYPE_LIGHT:
                return SensorType.SENSOR_LIGHT;

            case Sensor.TYPE_PRESSURE:
                return SensorType.SENSOR_PRESSURE;

            // The deprecated and the current temperature types share one SensorType.
            case Sensor.TYPE_TEMPERATURE: // Deprecated
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                return SensorType.SENSOR_AMBIENT_TEMPERATURE;

            case Sensor.TYPE_PROXIMITY:
                return SensorType.SENSOR_PROXIMITY;

            case Sensor.TYPE_GRAVITY:
                return SensorType.SENSOR_GRAVITY;

            case Sensor.TYPE_LINEAR_ACCELERATION:
                return SensorType.SENSOR_LINEAR_ACCELERATION;

            // This type is registered at a fixed game rate by enableSensor.
            case Sensor.TYPE_ROTATION_VECTOR:
                return SensorType.SENSOR_ROTATION_QUATERNION;

            case Sensor.TYPE_RELATIVE_HUMIDITY:
                return SensorType.SENSOR_RELATIVE_HUMIDITY;

            case Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED:
                return SensorType.SENSOR_MAGNETIC_FIELD_UNCALIBRATED;

            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                return SensorType.SENSOR_GAME_ROTATION_VECTOR;

            case Sensor.TYPE_GYROSCOPE_UNCALIBRATED:
                return SensorType.SENSOR_GYROSCOPE_UNCALIBRATED;

            case Sensor.TYPE_SIGNIFICANT_MOTION:
                return SensorType.SENSOR_SIGNIFICANT_MOTION;

            default:
                Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
                return null;
        }
    }

    /**
     * Obtain global sensor provider logger.
     *
     * @return logger of this class
     */
    public static org.slf4j.Logger getLogger() {
        return logger;
    }

    /**
     * Release any remaining resources, the provider cannot be used again after calling this method.
     */
    public void release() {
        // Cleared first so the worker stops forwarding before the sensors are shut down.
        if (listener != null) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            listener = null;
        }

        // Only unregisters when at least one type is still enabled.
        if (!configsByType.isEmpty()) {
            Objects.requireNonNull((org.slf4j.helpers.NOPLogger) logger);
            disableAllSensors();
        }

        // Quit after unregistering, so no callback targets a looper that has stopped.
        handlerThread.quit();
        // The flag is set before the interrupt, so the woken worker exits instead of blocking on
        // take() again.
        dataWorker.running = false;
        dataThreadHandle.interrupt();
    }
}
