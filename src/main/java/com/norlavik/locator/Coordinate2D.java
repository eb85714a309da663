/*
 * Wraps a native two-dimensional point whose x and y are Distance values. Accessors and operations
 * forward to indoorslocatorJNI with the stored pointer. zero, nan, distance and rotate return new
 * wrappers that own their native objects, while getX and getY return wrappers marked as not
 * owning. Coordinate3D extends this class and keeps its own pointer.
 */
package com.norlavik.locator;

public class Coordinate2D {
    private transient long nativePtr;
    /**
     * True when delete must free the native point. Coordinate3D clears it before its own free, so
     * its later call into this delete only zeroes the pointer.
     */
    public transient boolean swigCMemOwn;

    public Coordinate2D(long ptr, boolean memoryOwn) {
        swigCMemOwn = memoryOwn;
        nativePtr = ptr;
    }

    public static long getCPtr(Coordinate2D obj) {
        return obj == null ? 0 : obj.nativePtr;
    }

    /**
     * Null Distance arguments become zero pointers through getCPtr.
     */
    public Coordinate2D(Distance x, Distance y) {
        this(indoorslocatorJNI.new_Coordinate2D__SWIG_2(Distance.getCPtr(x), x, Distance.getCPtr(y), y), true);
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_Coordinate2D(nativePtr);
            }
            nativePtr = 0;
        }
    }

    /**
     * Two equals methods exist. This override compares native addresses, while
     * equals(Coordinate2D) below asks the native side. Which one runs depends on the argument's
     * static type; for example, an argument held in an Object variable selects this one.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof Coordinate2D) {
            equal = ((Coordinate2D) obj).nativePtr == nativePtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr;
    }

    public void setX(Distance value) {
        indoorslocatorJNI.Coordinate2D_x_set(nativePtr, this, Distance.getCPtr(value), value);
    }

    public Distance getX() {
        long cPtr = indoorslocatorJNI.Coordinate2D_x_get(nativePtr, this);
        // A zero pointer from the native getter yields null. Otherwise the wrapper is built with
        // ownership false, unlike the result of distance(), which passes true.
        return (cPtr == 0) ? null : new Distance(cPtr, false);
    }

    public void setY(Distance value) {
        indoorslocatorJNI.Coordinate2D_y_set(nativePtr, this, Distance.getCPtr(value), value);
    }

    public Distance getY() {
        long cPtr = indoorslocatorJNI.Coordinate2D_y_get(nativePtr, this);
        return (cPtr == 0) ? null : new Distance(cPtr, false);
    }

    public static Coordinate2D zero() {
        return new Coordinate2D(indoorslocatorJNI.Coordinate2D_zero(), true);
    }

    public static Coordinate2D nan() {
        return new Coordinate2D(indoorslocatorJNI.Coordinate2D_nan(), true);
    }

    public Distance distance(Coordinate2D other) {
        return new Distance(indoorslocatorJNI.Coordinate2D_distance(nativePtr, this, Coordinate2D.getCPtr(other), other), true);
    }

    public Coordinate2D rotate(double angle) {
        return new Coordinate2D(indoorslocatorJNI.Coordinate2D_rotate(nativePtr, this, angle), true);
    }

    /**
     * Writes the result into the caller's out object instead of returning a new one.
     */
    public void toPolarCoordinate(PolarCoordinate2D out) {
        indoorslocatorJNI.Coordinate2D_toPolarCoordinate(nativePtr, this, PolarCoordinate2D.getCPtr(out), out);
    }

    public boolean equals(Coordinate2D other) {
        return indoorslocatorJNI.Coordinate2D_equals(nativePtr, this, Coordinate2D.getCPtr(other), other);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * unit is sent as its swigValue code, so a null unit throws NullPointerException before the
     * native call.
     */
    public Coordinate2D(double x, double y, DistanceUnit unit) {
        this(indoorslocatorJNI.new_Coordinate2D__SWIG_1(x, y, unit.swigValue()), true);
    }

    public Coordinate2D() {
        this(indoorslocatorJNI.new_Coordinate2D__SWIG_0(), true);
    }

}
