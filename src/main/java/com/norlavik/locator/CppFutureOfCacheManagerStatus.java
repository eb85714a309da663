/*
 * Wraps a native future whose result is a CacheManagerStatus, as returned by the async
 * CacheManager calls. Callers wait with wait_complete or wait_for, may check valid, then read the
 * outcome with get, which maps the native code back to the enum. delete frees the native future
 * once when owned, and finalize calls it.
 */
package com.norlavik.locator;

public class CppFutureOfCacheManagerStatus {
    private transient long nativePtr;
    public transient boolean swigCMemOwn;

    public CppFutureOfCacheManagerStatus(long ptr, boolean memoryOwn) {
        swigCMemOwn = memoryOwn;
        nativePtr = ptr;
    }

    public static long getCPtr(CppFutureOfCacheManagerStatus obj) {
        return obj == null ? 0 : obj.nativePtr;
    }

    /**
     * Builds from the shared-pointer wrapper's address, and the new object is owned by this
     * wrapper.
     */
    public CppFutureOfCacheManagerStatus(SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__CacheManagerStatus_t_t activation) {
        this(indoorslocatorJNI.new_CppFutureOfCacheManagerStatus__SWIG_1(SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__CacheManagerStatus_t_t.getCPtr(activation)), true);
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            // Cleared before the native delete so the free happens at most once, even if finalize
            // runs later.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_CppFutureOfCacheManagerStatus(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CppFutureOfCacheManagerStatus) {
            equal = ((CppFutureOfCacheManagerStatus) obj).nativePtr == nativePtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr;
    }

    public void wait_complete() {
        indoorslocatorJNI.CppFutureOfCacheManagerStatus_wait_complete(nativePtr, this);
    }

    /**
     * time is passed without conversion. The native answer is mapped through
     * FutureStatus.swigToEnum, which throws IllegalArgumentException on a code with no constant.
     */
    public FutureStatus wait_for(long time) {
        return FutureStatus.swigToEnum(indoorslocatorJNI.CppFutureOfCacheManagerStatus_wait_for(nativePtr, this, time));
    }

    public boolean valid() {
        return indoorslocatorJNI.CppFutureOfCacheManagerStatus_valid(nativePtr, this);
    }

    /**
     * Uses the same mapping as CacheManager's direct calls; a code outside 0 to 5 throws
     * IllegalArgumentException.
     */
    public CacheManagerStatus get() {
        return CacheManagerStatus.swigToEnum(indoorslocatorJNI.CppFutureOfCacheManagerStatus_get(nativePtr, this));
    }

    @Override
    public void finalize() {
        delete();
    }

    public CppFutureOfCacheManagerStatus() {
        this(indoorslocatorJNI.new_CppFutureOfCacheManagerStatus__SWIG_0(), true);
    }

}
