/*
 * Wraps a native slot that receives a NetworkStatus result. set hands the status code to native
 * code, and delete frees the native object once when owned, with finalize as a fallback.
 */
package com.norlavik.locator;

public class CppAsyncResultOfNetworkStatus {
    private transient long nativePtr;
    public transient boolean swigCMemOwn;

    public CppAsyncResultOfNetworkStatus(long ptr, boolean memoryOwn) {
        swigCMemOwn = memoryOwn;
        nativePtr = ptr;
    }

    public static long getCPtr(CppAsyncResultOfNetworkStatus obj) {
        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            // Ownership is cleared before freeing, so a repeated delete or the later finalize does
            // nothing.
            if (swigCMemOwn) {
                swigCMemOwn = false;
                indoorslocatorJNI.delete_CppAsyncResultOfNetworkStatus(nativePtr);
            }
            nativePtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof CppAsyncResultOfNetworkStatus)
            equal = (((CppAsyncResultOfNetworkStatus) obj).nativePtr == this.nativePtr);
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) nativePtr;
    }

    /**
     * Sends the constant's swigValue. A null argument throws NullPointerException before the
     * native call is made.
     */
    public void set(NetworkStatus activated) {
        indoorslocatorJNI.CppAsyncResultOfNetworkStatus_set(nativePtr, this, activated.swigValue());
    }


}
