package com.norlavik.locator;

/**
 * All logging calls are static and forward to native code; an instance only wraps a native object.
 */
public class Log {
  private transient long cPtr;
  public transient boolean swigCMemOwn;

  public Log(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Log obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Same ownership rules as other wrappers: freed once, only when owned, and cPtr is zeroed
   * afterwards.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_Log(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Log && ((Log) obj).cPtr == cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Low 32 bits of the native address, consistent with equals().
    return (int) cPtr;
  }

  public static void init() {
    // Forwards straight to native code; nothing is initialised on the Java side.
    indoorslocatorJNI.Log_init();
  }

  /*!
    * \brief Sets the verbose level.
    * \param level The level
    */

  public static void setVerboseLevel(long level) {
    indoorslocatorJNI.Log_setVerboseLevel(level);
  }

  /*!
    * \brief Sets the minimum log level.
    * \param level The level
    */

  public static void setMinLogLevel(long level) {
    indoorslocatorJNI.Log_setMinLogLevel(level);
  }

  /*!
    * \brief Sets the standard error threshold.
    * \param level The level
    */

  public static void setStdErrThreshold(long level) {
    indoorslocatorJNI.Log_setStdErrThreshold(level);
  }

  /*!
    * \brief Sets the target log directory.
    * \param dir The target directory
    */

  public static void setLogDir(String dir) {
    indoorslocatorJNI.Log_setLogDir(dir);
  }

  /*!
    * \brief Sets logging to standard error.
    * \param on Indicates whether logging to standard error is enabled.
    */

  public static void setLogToStdErr(boolean on) {
    indoorslocatorJNI.Log_setLogToStdErr(on);
  }

  /*!
    * \brief Logs a debug message.
    * \param file The file
    * \param line The line
    * \param message The message
    */

  public static void debug(String file, int line, String message) {
    // file and line are passed through as given and are not filled in automatically; callers
    // supply their own location.
    indoorslocatorJNI.Log_debug(file, line, message);
  }

  /*!
    * \brief Logs an informational message.
    * \param file The file
    * \param line The line
    * \param message The message
    */

  public static void info(String file, int line, String message) {
    indoorslocatorJNI.Log_info(file, line, message);
  }

  /*!
    * \brief Logs a warning message.
    * \param file The file
    * \param line The line
    * \param message The message
    */

  public static void warning(String file, int line, String message) {
    indoorslocatorJNI.Log_warning(file, line, message);
  }

  /*!
    * \brief Logs an error message.
    * \param file The file
    * \param line The line
    * \param message The message
    */

  public static void error(String file, int line, String message) {
    indoorslocatorJNI.Log_error(file, line, message);
  }

  public Log() {
    // Creates and owns a new native object.
    this(indoorslocatorJNI.new_Log(), true);
  }

}
