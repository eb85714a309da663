/*
 * Extends Coordinate2D with a floor number and keeps its own native pointer, nativePtr2, alongside
 * the upcast one the superclass stores. delete frees through the 3D pointer, then lets the
 * superclass zero its pointer.
 */
package com.norlavik.locator;

public class Coordinate3D extends Coordinate2D {
    private transient long nativePtr2;

    public Coordinate3D(long ptr, boolean memoryOwn) {
        // The superclass gets the upcast address, and this class keeps the original for floor
        // access and 3D equality.
        super(indoorslocatorJNI.Coordinate3D_SWIGUpcast(ptr), memoryOwn);
        nativePtr2 = ptr;
    }

    public static long getCPtr(Coordinate3D obj) {
        return obj == null ? 0 : obj.nativePtr2;
    }

    public Coordinate3D(Distance x, Distance y, int floor) {
        this(indoorslocatorJNI.new_Coordinate3D__SWIG_2(Distance.getCPtr(x), x, Distance.getCPtr(y), y, floor), true);
    }

    @Override
    public synchronized void delete() {
        if (nativePtr2 != 0) {
            // Clearing swigCMemOwn here means super.delete finds it false and only zeroes its
            // pointer, so the native point is freed once.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_Coordinate3D(nativePtr2);
            }
            nativePtr2 = 0;
        }
        super.delete();
    }

    /**
     * Compares only nativePtr2. Because of the instanceof test, a plain Coordinate2D is not equal
     * to a Coordinate3D here.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof Coordinate3D) {
            equal = ((Coordinate3D) obj).nativePtr2 == nativePtr2;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr2;
    }

    public void setFloor(int value) {
        indoorslocatorJNI.Coordinate3D_floor_set(nativePtr2, this, value);
    }

    public int getFloor() {
        return indoorslocatorJNI.Coordinate3D_floor_get(nativePtr2, this);
    }

    public static Coordinate3D zero() {
        return new Coordinate3D(indoorslocatorJNI.Coordinate3D_zero(), true);
    }

    public static Coordinate3D nan() {
        return new Coordinate3D(indoorslocatorJNI.Coordinate3D_nan(), true);
    }

    /**
     * This overloads rather than overrides Coordinate2D.equals(Coordinate2D). An argument typed as
     * Coordinate2D still selects the parent method.
     */
    public boolean equals(Coordinate3D other) {
        return indoorslocatorJNI.Coordinate3D_equals(nativePtr2, this, Coordinate3D.getCPtr(other), other);
    }

    @Override
    public void finalize() {
        delete();
    }

    public Coordinate3D(double x, double y, int floor, DistanceUnit unit) {
        this(indoorslocatorJNI.new_Coordinate3D__SWIG_1(x, y, floor, unit.swigValue()), true);
    }

    public Coordinate3D() {
        this(indoorslocatorJNI.new_Coordinate3D__SWIG_0(), true);
    }

}
