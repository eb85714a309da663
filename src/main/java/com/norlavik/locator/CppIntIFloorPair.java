/*
 * Wraps a native pair of a floor number and an IFloor, with constructors for an empty pair, a pair
 * from values and a copy of another pair. first is an int read and written directly; second comes
 * back as a non-owning IFloor wrapper. delete and finalize free the native pair once when owned.
 */
package com.norlavik.locator;

public class CppIntIFloorPair {
    private transient long nativePtr;
    public transient boolean swigCMemOwn;

    public CppIntIFloorPair(long ptr, boolean memoryOwn) {
        swigCMemOwn = memoryOwn;
        nativePtr = ptr;
    }

    public static long getCPtr(CppIntIFloorPair obj) {
        return obj == null ? 0 : obj.nativePtr;
    }

    /**
     * The IFloor is passed as both pointer and object; a null floor becomes a zero pointer.
     */
    public CppIntIFloorPair(int floor_nr, IFloor floor) {
        this(indoorslocatorJNI.new_CppIntIFloorPair__SWIG_1(floor_nr, IFloor.getCPtr(floor), floor), true);
    }

    /**
     * Asks the native side for a new pair built from other's address. The result is owned by this
     * wrapper regardless of other's ownership, and a null other passes 0.
     */
    public CppIntIFloorPair(CppIntIFloorPair other) {
        this(indoorslocatorJNI.new_CppIntIFloorPair__SWIG_2(getCPtr(other), other), true);
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_CppIntIFloorPair(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CppIntIFloorPair) {
            equal = ((CppIntIFloorPair) obj).nativePtr == nativePtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr;
    }

    public void setFirst(int value) {
        indoorslocatorJNI.CppIntIFloorPair_first_set(nativePtr, this, value);
    }

    public int getFirst() {
        return indoorslocatorJNI.CppIntIFloorPair_first_get(nativePtr, this);
    }

    public void setSecond(IFloor value) {
        indoorslocatorJNI.CppIntIFloorPair_second_set(nativePtr, this, IFloor.getCPtr(value), value);
    }

    public IFloor getSecond() {
        long cPtr = indoorslocatorJNI.CppIntIFloorPair_second_get(nativePtr, this);
        // A zero pointer gives null. Otherwise the IFloor wrapper is created with ownership false,
        // unlike the pair itself.
        return (cPtr == 0) ? null : new IFloor(cPtr, false);
    }

    @Override
    public void finalize() {
        delete();
    }

    public CppIntIFloorPair() {
        this(indoorslocatorJNI.new_CppIntIFloorPair__SWIG_0(), true);
    }

}
