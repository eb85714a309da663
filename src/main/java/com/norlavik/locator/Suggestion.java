/*
 * Holds a reachable flag and a map point on a native object, read and written through field-style
 * getters and setters. swigCMemOwn is private here, so ownership is set only at construction or by
 * delete.
 */
package com.norlavik.locator;

public class Suggestion {
  private transient boolean swigCMemOwn;
  private transient long cPtr;

  public Suggestion(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Suggestion obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorstoolkitJNI.delete_Suggestion(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object o) {
    if (o instanceof Suggestion) return ((Suggestion)o).cPtr == this.cPtr;
    return false;
  }

  public void finalize() {
    delete();
  }

  /**
   * Returns null for a 0 handle. Otherwise the Coordinate2D is built with ownership false, marking
   * it as not owning the point it refers to.
   */
  public Coordinate2D getMap_point() {
    long cPtr = indoorstoolkitJNI.Suggestion_map_point_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Coordinate2D(cPtr, false);
  }

  public boolean getReachable() {
    return indoorstoolkitJNI.Suggestion_reachable_get(cPtr, this);
  }

  public int hashCode() {
    return (int) cPtr;
  }

  /**
   * A null value is passed as handle 0.
   */
  public void setMap_point(Coordinate2D value) {
    indoorstoolkitJNI.Suggestion_map_point_set(cPtr, this, Coordinate2D.getCPtr(value), value);
  }

  public void setReachable(boolean value) {
    indoorstoolkitJNI.Suggestion_reachable_set(cPtr, this, value);
  }

  /**
   * The native object created from the flag and point is owned by this wrapper.
   */
  public Suggestion(boolean reachable, Coordinate2D suggestionPoint) {
    this(indoorstoolkitJNI.new_Suggestion(reachable, Coordinate2D.getCPtr(suggestionPoint), suggestionPoint), true);
  }

}
