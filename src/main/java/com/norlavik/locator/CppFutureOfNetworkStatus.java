/*
 * Wraps a native future yielding a NetworkStatus. wait_complete and wait_for wait on it, valid
 * returns the native flag, and get converts the native code through NetworkStatus.swigToEnum.
 * Wrappers from this class's own constructors own their native future; delete frees it once, with
 * finalize as a fallback.
 */
package com.norlavik.locator;

public class CppFutureOfNetworkStatus {
    private transient long nativePtr;
    public transient boolean swigCMemOwn;

    public CppFutureOfNetworkStatus(long ptr, boolean memoryOwn) {
        swigCMemOwn = memoryOwn;
        nativePtr = ptr;
    }

    public static long getCPtr(CppFutureOfNetworkStatus obj) {
        return obj == null ? 0 : obj.nativePtr;
    }

    /**
     * The shared-pointer argument is reduced to its address with getCPtr, so null becomes 0.
     */
    public CppFutureOfNetworkStatus(SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t activation) {
        this(indoorslocatorJNI.new_CppFutureOfNetworkStatus__SWIG_1(SWIGTYPE_p_std__shared_ptrT_indoors__IFutureT_indoors__NetworkStatus_t_t.getCPtr(activation)), true);
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            // Ownership is dropped before the free, so an explicit delete followed by finalize
            // releases the native future only once.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_CppFutureOfNetworkStatus(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CppFutureOfNetworkStatus) {
            equal = ((CppFutureOfNetworkStatus) obj).nativePtr == nativePtr;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr;
    }

    public void wait_complete() {
        indoorslocatorJNI.CppFutureOfNetworkStatus_wait_complete(nativePtr, this);
    }

    /**
     * The native reply is mapped by FutureStatus.swigToEnum, which throws IllegalArgumentException
     * for a code with no constant.
     */
    public FutureStatus wait_for(long time) {
        return FutureStatus.swigToEnum(indoorslocatorJNI.CppFutureOfNetworkStatus_wait_for(nativePtr, this, time));
    }

    public boolean valid() {
        return indoorslocatorJNI.CppFutureOfNetworkStatus_valid(nativePtr, this);
    }

    /**
     * Any native code that NetworkStatus has no constant for ends in IllegalArgumentException from
     * swigToEnum.
     */
    public NetworkStatus get() {
        return NetworkStatus.swigToEnum(indoorslocatorJNI.CppFutureOfNetworkStatus_get(nativePtr, this));
    }

    @Override
    public void finalize() {
        delete();
    }

    public CppFutureOfNetworkStatus() {
        this(indoorslocatorJNI.new_CppFutureOfNetworkStatus__SWIG_0(), true);
    }

}
