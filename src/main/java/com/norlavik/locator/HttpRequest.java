/*
 * Describes one HTTP request: its URL, method, headers, body, upload file and download path. These
 * are kept in an underlying object and read or written one field at a time through
 * indoorslocatorJNI. The method crosses as its integer code and comes back through
 * HttpMethod.swigToEnum, and the headers cross as a map handle.
 */
package com.norlavik.locator;

public class HttpRequest {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public HttpRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HttpRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        indoorslocatorJNI.delete_HttpRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates an owned, empty request. The (long, boolean) constructor instead adopts an existing
   * handle.
   */
  public HttpRequest() {
    this(indoorslocatorJNI.new_HttpRequest(), true);
  }

  public void setUrl(String url) {
    indoorslocatorJNI.HttpRequest_url_set(swigCPtr, this, url);
  }

  public String getUrl() {
    return indoorslocatorJNI.HttpRequest_url_get(swigCPtr, this);
  }

  /**
   * A null method throws NullPointerException before any call is made, because swigValue() is
   * invoked on it.
   */
  public void setMethod(HttpMethod method) {
    indoorslocatorJNI.HttpRequest_method_set(swigCPtr, this, method.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the stored code matches no HttpMethod constant.
   */
  public HttpMethod getMethod() {
    return HttpMethod.swigToEnum(indoorslocatorJNI.HttpRequest_method_get(swigCPtr, this));
  }

  public void setHeaders(CppMapOfStringsAndStrings headers) {
    indoorslocatorJNI.HttpRequest_headers_set(swigCPtr, this, CppMapOfStringsAndStrings.getCPtr(headers), headers);
  }

  /**
   * Returns null when the handle is 0. Otherwise it returns a wrapper that does not own the map,
   * so deleting that wrapper frees nothing.
   */
  public CppMapOfStringsAndStrings getHeaders() {
    long cPtr = indoorslocatorJNI.HttpRequest_headers_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapOfStringsAndStrings(cPtr, false);
  }

  /**
   * Unlike getHeaders, this returns a new owning vector on each call, freed by its own delete.
   */
  public CppVectorOfStrings getHeaderKeys() {
    return new CppVectorOfStrings(indoorslocatorJNI.HttpRequest_getHeaderKeys(swigCPtr, this), true);
  }

  public void setBody(String body) {
    indoorslocatorJNI.HttpRequest_body_set(swigCPtr, this, body);
  }

  public String getBody() {
    return indoorslocatorJNI.HttpRequest_body_get(swigCPtr, this);
  }

  public void setUpload_file(String upload_file) {
    indoorslocatorJNI.HttpRequest_upload_file_set(swigCPtr, this, upload_file);
  }

  public String getUpload_file() {
    return indoorslocatorJNI.HttpRequest_upload_file_get(swigCPtr, this);
  }

  public void setDownload_path(String download_path) {
    indoorslocatorJNI.HttpRequest_download_path_set(swigCPtr, this, download_path);
  }

  public String getDownload_path() {
    return indoorslocatorJNI.HttpRequest_download_path_get(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof HttpRequest)
      equal = ((HttpRequest)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
