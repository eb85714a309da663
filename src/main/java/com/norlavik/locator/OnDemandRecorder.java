/*
 * Wraps a native recorder through indoorstoolkitJNI. setListener, start, stop, cancel and the
 * finish overloads forward to it, metadata is stored as string key-value pairs, and
 * setRadioTypeEnabled turns one RadioType on or off. Every call passes both the native pointer and
 * this wrapper. The nested AvailableData mirrors a native struct of six flags, and
 * getAvailableData returns a new owned instance of it.
 */
package com.norlavik.locator;

public class OnDemandRecorder {
  private transient long cPtr;
  /**
   * Private, so only the constructor and delete can change ownership.
   */
  private transient boolean cMemOwn;

  public OnDemandRecorder(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(OnDemandRecorder obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        // Frees through indoorstoolkitJNI, not indoorslocatorJNI.
        indoorstoolkitJNI.delete_OnDemandRecorder(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof OnDemandRecorder && ((OnDemandRecorder) obj).cPtr == cPtr;
  }

  @Override
  public int hashCode() {
    return (int) cPtr;
  }

  public void setListener(IOnDemandRecorderListener listener) {
    indoorstoolkitJNI.OnDemandRecorder_setListener(cPtr, this, IOnDemandRecorderListener.getCPtr(listener), listener);
  }

  public void start() {
    indoorstoolkitJNI.OnDemandRecorder_start(cPtr, this);
  }

  public void stop() {
    indoorstoolkitJNI.OnDemandRecorder_stop(cPtr, this);
  }

  public void cancel() {
    indoorstoolkitJNI.OnDemandRecorder_cancel(cPtr, this);
  }

  public void finish() {
    // The no-argument finish and finish(long) reach different native overloads, and neither
    // returns the recording.
    indoorstoolkitJNI.OnDemandRecorder_finish__SWIG_0(cPtr, this);
  }

  public SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t finish_pb(long finishTimeMilisec) {
    // Returns a wrapper around a native shared pointer to a recording, created with ownership set
    // to true. finishTimeMilisec is passed through unchanged.
    return new SWIGTYPE_p_std__shared_ptrT_indoors__proto__Recording_t(indoorstoolkitJNI.OnDemandRecorder_finish_pb(cPtr, this, finishTimeMilisec), true);
  }

  public void addMetadata(String key, String value) {
    indoorstoolkitJNI.OnDemandRecorder_addMetadata(cPtr, this, key, value);
  }

  public boolean getMetadata(String key, SWIGTYPE_p_std__string metadata) {
    // Only the native pointer of metadata is passed, so a null wrapper sends 0. The boolean is
    // whatever the native lookup for key returns.
    return indoorstoolkitJNI.OnDemandRecorder_getMetadata(cPtr, this, key, SWIGTYPE_p_std__string.getCPtr(metadata));
  }

  public String getRandomId() {
    return indoorstoolkitJNI.OnDemandRecorder_getRandomId(cPtr, this);
  }

  public void setRadioTypeEnabled(RadioType radioType, boolean enabled) {
    // Sends the enum's swigValue, so a null radioType throws NullPointerException before any
    // native call is made.
    indoorstoolkitJNI.OnDemandRecorder_setRadioTypeEnabled(cPtr, this, radioType.swigValue(), enabled);
  }

  public AvailableData getAvailableData() {
    // Each call builds a new AvailableData that owns its native object and must be deleted or left
    // to finalize.
    return new AvailableData(indoorstoolkitJNI.OnDemandRecorder_getAvailableData(cPtr, this), true);
  }

  public void finish(long finishTimeMilisec) {
    indoorstoolkitJNI.OnDemandRecorder_finish__SWIG_1(cPtr, this, finishTimeMilisec);
  }

  /**
   * Holds six boolean availability flags in native memory. Every getter and setter reads or writes
   * the native field directly, so no value is cached in Java.
   */
  public static class AvailableData {
    private transient long cPtr;
    public transient boolean swigCMemOwn;

    public AvailableData(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      this.cPtr = cPtr;
    }

    public static long getCPtr(AvailableData obj) {
      return (obj == null) ? 0 : obj.cPtr;
    }

    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (cPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          indoorstoolkitJNI.delete_OnDemandRecorder_AvailableData(cPtr);
        }
        cPtr = 0;
      }
    }

    @Override
    public boolean equals(Object obj) {
      return obj instanceof AvailableData && ((AvailableData) obj).cPtr == cPtr;
    }

    @Override
    public int hashCode() {
      return (int) cPtr;
    }

    /**
     * all_available is stored on its own. No setter here derives it from the other five flags.
     */
    public void setAll_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_all_available_set(cPtr, this, value);
    }

    public boolean getAll_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_all_available_get(cPtr, this);
    }

    public void setRadio_data_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_radio_data_available_set(cPtr, this, value);
    }

    public boolean getRadio_data_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_radio_data_available_get(cPtr, this);
    }

    public void setAcceleration_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_acceleration_available_set(cPtr, this, value);
    }

    public boolean getAcceleration_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_acceleration_available_get(cPtr, this);
    }

    public void setRotation_data_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_rotation_data_available_set(cPtr, this, value);
    }

    public boolean getRotation_data_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_rotation_data_available_get(cPtr, this);
    }

    public void setSteps_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_steps_available_set(cPtr, this, value);
    }

    public boolean getSteps_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_steps_available_get(cPtr, this);
    }

    public void setGround_truth_available(boolean value) {
      indoorstoolkitJNI.OnDemandRecorder_AvailableData_ground_truth_available_set(cPtr, this, value);
    }

    public boolean getGround_truth_available() {
      return indoorstoolkitJNI.OnDemandRecorder_AvailableData_ground_truth_available_get(cPtr, this);
    }

    /**
     * Creates a new native struct owned by this wrapper.
     */
    public AvailableData() {
      this(indoorstoolkitJNI.new_OnDemandRecorder_AvailableData(), true);
    }

  }

}
