/*
 * Wraps a native hub built on an InputManager. Context and orientation listeners are registered
 * and deregistered by passing each listener's native pointer together with its Java reference. The
 * InputManager constructor creates a hub owned by this wrapper, so delete() or finalize() frees
 * it; the pointer constructor takes ownership from its flag.
 */
package com.norlavik.locator;

public class InformationHub {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public InformationHub(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	public static long getCPtr(InformationHub obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {		if (swigCPtr != 0) {			if (swigCMemOwn) {				swigCMemOwn = false;				indoorslocatorJNI.delete_InformationHub(swigCPtr);			}			swigCPtr = 0;		}
	}

	/**
	 * A null listener reaches native code as pointer zero, because getCPtr maps null to 0.
	 */
	public void deregisterContextListener(IContextListener listener) {		indoorslocatorJNI.InformationHub_deregisterContextListener(swigCPtr, this, IContextListener.getCPtr(listener), listener);
	}

	public void deregisterOrientationListener(IOrientationListener listener) {		indoorslocatorJNI.InformationHub_deregisterOrientationListener(swigCPtr, this, IOrientationListener.getCPtr(listener), listener);
	}

	@Override
	public boolean equals(Object obj) {		return (obj instanceof InformationHub) && ((InformationHub) obj).swigCPtr == swigCPtr;
	}

	@Override
	public void finalize() {		delete();
	}

	@Override
	public int hashCode() {		return (int) swigCPtr;
	}

	public void registerContextListener(IContextListener listener) {		indoorslocatorJNI.InformationHub_registerContextListener(swigCPtr, this, IContextListener.getCPtr(listener), listener);
	}

	public void registerOrientationListener(IOrientationListener listener) {		indoorslocatorJNI.InformationHub_registerOrientationListener(swigCPtr, this, IOrientationListener.getCPtr(listener), listener);
	}

	/**
	 * Builds the native hub from the manager's pointer, passing zero for a null manager, and marks
	 * the new hub as owned by this wrapper.
	 */
	public InformationHub(InputManager inputManager) {		this(indoorslocatorJNI.new_InformationHub(InputManager.getCPtr(inputManager), inputManager), true);	}
}
