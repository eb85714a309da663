package com.norlavik.locator;

/**
 * Contains general information about a floor, e.g. ID, description and dimensions.
 */
@SuppressWarnings("javadoc")
public class IFloor extends INativeObject {
  private transient long nativeCPtr;

  public IFloor(long cPtr, boolean cMemoryOwn) {
    // The base receives the pointer converted by IFloor_SWIGUpcast; this class keeps the
    // unconverted one for its own calls.
    super(indoorslocatorJNI.IFloor_SWIGUpcast(cPtr), cMemoryOwn);
    nativeCPtr = cPtr;
  }

  public static long getCPtr(IFloor obj) {
    return (obj == null) ? 0 : obj.nativeCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Frees only an owned native floor, once, because the flag is cleared first; the pointer is
   * zeroed either way, then the base part is released.
   */
  public synchronized void delete() {
    if (nativeCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_IFloor(nativeCPtr);
      }
      nativeCPtr = 0;
    }
    super.delete();
  }


  public long getDBId() {
    return indoorslocatorJNI.IFloor_getDBId(nativeCPtr, this);
  }

  public int getLevel() {
    return indoorslocatorJNI.IFloor_getLevel(nativeCPtr, this);
  }

  public String getName() {
    return indoorslocatorJNI.IFloor_getName(nativeCPtr, this);
  }

  public String getDescription() {
    return indoorslocatorJNI.IFloor_getDescription(nativeCPtr, this);
  }

  /**
   * Origins and sizes are whole millimeters in an int, so they stop at 2,147,483,647 mm, about
   * 2,147 km.
   */
  public int getMmLeftOrigin() {
    return indoorslocatorJNI.IFloor_getMmLeftOrigin(nativeCPtr, this);
  }

  public int getMmTopOrigin() {
    return indoorslocatorJNI.IFloor_getMmTopOrigin(nativeCPtr, this);
  }

  public int getMmWidth() {
    return indoorslocatorJNI.IFloor_getMmWidth(nativeCPtr, this);
  }

  public int getMmHeight() {
    return indoorslocatorJNI.IFloor_getMmHeight(nativeCPtr, this);
  }

  /**
   * @param dbId Database identifier of a floor.
   */
  public void setDBId(long dbId) {
    indoorslocatorJNI.IFloor_setDBId(nativeCPtr, this, dbId);
  }

  /**
   * @param level The level number of a floor.
   */
  public void setLevel(int level) {
    indoorslocatorJNI.IFloor_setLevel(nativeCPtr, this, level);
  }

  /**
   * @param name Floor Name.
   */
  public void setName(String name) {
    indoorslocatorJNI.IFloor_setName(nativeCPtr, this, name);
  }

  /**
   * @param description A description of a floor.
   */
  public void setDescription(String description) {
    indoorslocatorJNI.IFloor_setDescription(nativeCPtr, this, description);
  }

  /**
   * @param mmLeftOrigin Left origin offset of the floor in millimeters.
   */
  public void setMmLeftOrigin(int mmLeftOrigin) {
    indoorslocatorJNI.IFloor_setMmLeftOrigin(nativeCPtr, this, mmLeftOrigin);
  }

  /**
   * @param mmTopOrigin Top origin offset of the floor in millimeters.
   */
  public void setMmTopOrigin(int mmTopOrigin) {
    indoorslocatorJNI.IFloor_setMmTopOrigin(nativeCPtr, this, mmTopOrigin);
  }

  /**
   * @param mmWidth Width in millimeters. Left to right.
   */
  public void setMmWidth(int mmWidth) {
    indoorslocatorJNI.IFloor_setMmWidth(nativeCPtr, this, mmWidth);
  }

  /**
   * @param mmHeight Height in millimeters. Top to bottom.
   */
  public void setMmHeight(int mmHeight) {
    indoorslocatorJNI.IFloor_setMmHeight(nativeCPtr, this, mmHeight);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    // Equal only for the same native pointer; after delete() all IFloor wrappers compare equal
    // because each pointer is 0.
    if (obj instanceof IFloor)
      equal = ((IFloor) obj).nativeCPtr == this.nativeCPtr;
    return equal;
  }

  
  @Override
  public int hashCode() {
    // Only the low 32 bits of the pointer are used, so different pointers can share a hash.
    return (int) nativeCPtr;
  }
}
