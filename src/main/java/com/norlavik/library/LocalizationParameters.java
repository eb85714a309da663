package com.norlavik.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Localization parameters
 * 
 */
public final class LocalizationParameters implements Parcelable {

	/**
	 * Enables or disables the deadzone filter.<br>
	 * Default is <code>true</code>
	 * 
	 */
	public LocalizationParameters setDeadZoneFilterEnabled(boolean enabled) {
		this.deadzoneFilterEnabled = enabled;
		// Each setter returns this so calls can be chained, e.g. new
		// LocalizationParameters().setUseKalmanStrategy(false).setTrackingInterval(10000).
		return this;
	}

	/**
	 * Enables or disables the gps fallback filter.<br>
	 * Default is <code>true</code>
	 * 
	 */
	public LocalizationParameters setGpsFallbackEnabled(boolean enabled) {
		this.gpsFallbackFilterEnabled = enabled;
		return this;
	}

	/**
	 * Enables verbose logging<br>
	 * Default is <code>false</code>
	 */
	public LocalizationParameters setVerboseLoggingEnabled(boolean enabled) {
		this.verboseLoggingEnabled = enabled;
		return this;
	}

	/**
	 * Enables reporting of battery statistics<br>
	 * Default is <code>false</code>
	 */
	public LocalizationParameters setBatteryReportsEnabled(boolean enabled) {
		this.batteryReportsEnabled = enabled;
		return this;
	}

	/**
	 * Enables the portal check<br>
	 * Default is <code>false</code>
	 */
	public LocalizationParameters setPortalCheckEnabled(boolean enabled) {
		this.portalCheckEnabled = enabled;
		return this;
	}

	/**
	 * Enables the pressure check<br>
	 * Default is <code>false</code>
	 */
	public LocalizationParameters setPressureCheckEnabled(boolean enabled) {
		this.pressureCheckEnabled = enabled;
		return this;
	}

	/**
	 * Enables or disables a backjump filter in the localization engine.<br>
	 * Default is <code>false</code>
	 */
	public LocalizationParameters setBackJumpFilterEnabled(boolean enabled) {
		this.backjumpFilterEnabled = enabled;
		return this;
	}

	/**
	 * Enables or disables a strategy which uses Kalman filtering for stabilizing the output positions.
	 * Default is <code>true</code>
	 */
	public LocalizationParameters setUseKalmanStrategy(boolean enabled) {
		this.kalmanUsed = enabled;
		return this;
	}

	/**
	 * Enables or disables the accuracy calculation. Default is <code>true</code>
	 */
	public LocalizationParameters setAccuracyCalculationEnabled(boolean enabled) {
		this.accuracyCalculationEnabled = enabled;
		return this;
	}

	/**
	 * Enables or disables the use of a stabilization filter.<br>
	 * 
	 * Default is <code>false</code>.
	 */
	public LocalizationParameters setUseStabilizationFilter(boolean enabled) {
		this.stabilizationFilterUsed = enabled;
		return this;
	}

	/**
	 * Sets the time for keeping positions in the history of the stabilization filter. The value is in
	 * milliseconds and must lie within 4000 and 20000 millisecond of range. Default is 4000.
	 */
	public LocalizationParameters setStabilizationFilterTime(long timeInMS) {
		// The allowed range is 4000 to 20000 inclusive. Any value outside it throws a
		// RuntimeException, so callers must validate input first.
		this.stabilizationFilterTime = timeInMS;
		if (timeInMS < 4000 || timeInMS > 20000) {
			throw new RuntimeException("Please use a time range between 4000 milliseconds and 20000 milliseconds");
		}
		return this;
	}

	/**
	 * Defines the interval between sampling and calculating position. Default is 400.
	 * 
	 */
	public LocalizationParameters setPositionCalculationInterval(int intervalInMilliseconds) {
		this.positionCalculationInterval = intervalInMilliseconds;
		return this;
	}
	
	/**
	 * Defines the interval between position updates in milliseconds. The value will be set to 100 if it tends to be
	 * lower. The same applies for 60000 - if a higher value is set, it will be reduced to the maxmimum. The default is
	 * set to 0.
	 * 
	 */
	public LocalizationParameters setPositionUpdateInterval(int intervalInMilliseconds) {
		// The value is clamped into 100..60000 rather than rejected. For example, 50 becomes 100,
		// 90000 becomes 60000, and 2500 is kept as is.
		if (intervalInMilliseconds < 100) {
			this.positionUpdateInterval = 100;
		} else if (intervalInMilliseconds > 60000) {
			this.positionUpdateInterval = 60000;
		} else {
			this.positionUpdateInterval = intervalInMilliseconds;
		}
		return this;
	}

	/**
	 * Defines the interval between position tracking in milliseconds. The default is set to 30000.
	 * 
	 */
	public LocalizationParameters setTrackingInterval(int intervalInMilliseconds) {
		this.trackingInterval = intervalInMilliseconds;
		return this;
	}

	/**
	 * Defines the batch push interval in milliseconds. Default is set to -1
	 * 
	 */
	public LocalizationParameters setBatchPushInterval(int batchPushInterval) {
		this.batchPushInterval = batchPushInterval;
		return this;
	}

	/**
	 * Defines the threshold for snapping the position to a beacon. Default is 0
	 * 
	 */
	public LocalizationParameters setSnapToBeaconThreshold(int threshold) {
		this.snapToBeaconThreshold = threshold;
		return this;
	}

	/**
	 * Defines the default accuracy. Default is 3000.0
	 */
	public LocalizationParameters setDefaultAccuracy(Double defaultAccuracy) {
		// This is the only setter that takes a boxed value, so it is the only way a field can
		// become null. writeToParcel unboxes this field, so it must not be null when the object is
		// parcelled.
		this.defaultAccuracy = defaultAccuracy;
		return this;
	}

	public Boolean isDeadzoneFilterEnabled() {
		return deadzoneFilterEnabled;
	}

	public Boolean isGPSFallbackFilterEnabled() {
		return gpsFallbackFilterEnabled;
	}

	public Boolean isVerboseLoggingEnabled() {
		return verboseLoggingEnabled;
	}

	public Boolean isBatteryReportsEnabled() {
		return batteryReportsEnabled;
	}

	public Boolean isPortalCheckEnabled() {
		return portalCheckEnabled;
	}

	public Boolean isPressureCheckEnabled() {
		return pressureCheckEnabled;
	}

	public Boolean isBackjumpFilterEnabled() {
		return backjumpFilterEnabled;
	}

	public Boolean isKalmanUsed() {
		return kalmanUsed;
	}

	public Boolean isAccuracyCalculationEnabled() {
		return accuracyCalculationEnabled;
	}

	public Boolean isStabilizationFilterUsed() {
		return this.stabilizationFilterUsed == null ? null : this.stabilizationFilterUsed;
	}

	public Long getStabilizationFilterTime() {
		return stabilizationFilterTime;
	}

	public int getPositionCalculationInterval() {
		return positionCalculationInterval;
	}

	public int getPositionUpdateInterval() {
		return positionUpdateInterval;
	}

	public int getTrackingInterval() {
		return trackingInterval;
	}

	public int getBatchPushInterval() {
		return batchPushInterval;
	}

	public int getSnapToBeaconThreshold() {
		return snapToBeaconThreshold;
	}

	public Double getDefaultAccuracy() {
		return defaultAccuracy;
	}

	/**
	 * The five int fields are written and read first in the parcel layout.
	 */
	private int positionCalculationInterval;
	private int positionUpdateInterval;
	private int trackingInterval;
	private int batchPushInterval;
	private int snapToBeaconThreshold;

	/**
	 * Boolean and Long fields go through writeValue/readValue, which carry a type tag and allow
	 * null. Setters take primitives, so these fields stay non-null unless a parcel supplies null.
	 */
	private Boolean kalmanUsed;
	private Boolean stabilizationFilterUsed;
	private Long stabilizationFilterTime;
	private Boolean backjumpFilterEnabled;
	private Boolean portalCheckEnabled;
	private Boolean pressureCheckEnabled;
	private Boolean deadzoneFilterEnabled;
	private Boolean gpsFallbackFilterEnabled;
	private Boolean verboseLoggingEnabled;
	private Boolean batteryReportsEnabled;
	private Boolean accuracyCalculationEnabled;
	private Double defaultAccuracy;

	/**
	 * These defaults must agree with the values stated in the setter docs.
	 */
	public LocalizationParameters() {
		positionCalculationInterval = UPDATE_FAST_UI;
		// The default 0 is below the 100 floor that setPositionUpdateInterval enforces. A 0 can
		// therefore only come from this constructor or from a parcel.
		positionUpdateInterval = 0;
		trackingInterval = 30000;
		batchPushInterval = -1;
		snapToBeaconThreshold = 0;

		kalmanUsed = true;
		stabilizationFilterUsed = false;
		stabilizationFilterTime = 4000L;
		backjumpFilterEnabled = false;
		portalCheckEnabled = false;
		pressureCheckEnabled = false;
		deadzoneFilterEnabled = true;
		gpsFallbackFilterEnabled = true;
		verboseLoggingEnabled = false;
		batteryReportsEnabled = false;
		accuracyCalculationEnabled = true;
		defaultAccuracy = 3000.0;
	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them. A Parcel has no field
	 * names, so any reordering shifts every later value.
	 */
	private LocalizationParameters(Parcel in) {
		positionCalculationInterval = in.readInt();
		positionUpdateInterval = in.readInt();
		trackingInterval = in.readInt();
		batchPushInterval = in.readInt();
		snapToBeaconThreshold = in.readInt();

		// A null class loader is enough here because only boxed primitive types are read.
		kalmanUsed = (Boolean) in.readValue(null);
		stabilizationFilterUsed = (Boolean) in.readValue(null);
		stabilizationFilterTime = (Long) in.readValue(null);
		backjumpFilterEnabled = (Boolean) in.readValue(null);
		portalCheckEnabled = (Boolean) in.readValue(null);
		pressureCheckEnabled = (Boolean) in.readValue(null);
		deadzoneFilterEnabled = (Boolean) in.readValue(null);
		gpsFallbackFilterEnabled = (Boolean) in.readValue(null);
		verboseLoggingEnabled = (Boolean) in.readValue(null);
		batteryReportsEnabled = (Boolean) in.readValue(null);
		accuracyCalculationEnabled = (Boolean) in.readValue(null);
		// readDouble yields a primitive, so defaultAccuracy is never null after unparcelling.
		defaultAccuracy = in.readDouble();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the parcel layout. Keep it identical to the Parcel constructor.
		dest.writeInt(positionCalculationInterval);
		dest.writeInt(positionUpdateInterval);
		dest.writeInt(trackingInterval);
		dest.writeInt(batchPushInterval);
		dest.writeInt(snapToBeaconThreshold);
		dest.writeValue(kalmanUsed);
		dest.writeValue(stabilizationFilterUsed);
		dest.writeValue(stabilizationFilterTime);
		dest.writeValue(backjumpFilterEnabled);
		dest.writeValue(portalCheckEnabled);
		dest.writeValue(pressureCheckEnabled);
		dest.writeValue(deadzoneFilterEnabled);
		dest.writeValue(gpsFallbackFilterEnabled);
		dest.writeValue(verboseLoggingEnabled);
		dest.writeValue(batteryReportsEnabled);
		dest.writeValue(accuracyCalculationEnabled);
		// writeDouble unboxes defaultAccuracy, so a null value throws NullPointerException here.
		dest.writeDouble(defaultAccuracy);
	}

	public static final Parcelable.Creator<LocalizationParameters> CREATOR = new Parcelable.Creator<LocalizationParameters>() {
		public LocalizationParameters createFromParcel(Parcel in) {
			// Both creator methods only delegate to the private Parcel constructor and to plain
			// array allocation.
			return readParameters(in);
		}

		public LocalizationParameters readParameters(Parcel in) {
			return new LocalizationParameters(in);
		}

		public LocalizationParameters[] newArray(int size) {
			return newParametersArray(size);
		}

		public LocalizationParameters[] newParametersArray(int size) {
			return new LocalizationParameters[size];
		}
	};

	/**
	 * Update mode for fast UI update
	 */
	public static final int UPDATE_FAST_UI = 400;
}
