/*
 * Carries one HTTP response in an underlying object: its status code, body, headers and download
 * file name. Each field is read or written through indoorslocatorJNI. Its lifecycle matches
 * HttpRequest: it is owned when built with no arguments and freed once by delete or finalize.
 */
package com.norlavik.locator;

public class HttpResponse {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public HttpResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HttpResponse obj) {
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
        indoorslocatorJNI.delete_HttpResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public HttpResponse() {
    this(indoorslocatorJNI.new_HttpResponse(), true);
  }

  /**
   * The code is a plain int, not an HttpStatus, so any value is stored exactly as given, including
   * values that have no HttpStatus constant.
   */
  public void setCode(int code) {
    indoorslocatorJNI.HttpResponse_code_set(swigCPtr, this, code);
  }

  public int getCode() {
    return indoorslocatorJNI.HttpResponse_code_get(swigCPtr, this);
  }

  public void setBody(String body) {
    indoorslocatorJNI.HttpResponse_body_set(swigCPtr, this, body);
  }

  public String getBody() {
    return indoorslocatorJNI.HttpResponse_body_get(swigCPtr, this);
  }

  public void setHeaders(CppMapOfStringsAndStrings headers) {
    indoorslocatorJNI.HttpResponse_headers_set(swigCPtr, this, CppMapOfStringsAndStrings.getCPtr(headers), headers);
  }

  /**
   * Returns null for handle 0, and otherwise a non-owning map wrapper, just like
   * HttpRequest.getHeaders.
   */
  public CppMapOfStringsAndStrings getHeaders() {
    long cPtr = indoorslocatorJNI.HttpResponse_headers_get(swigCPtr, this);
    return (cPtr == 0) ? null : new CppMapOfStringsAndStrings(cPtr, false);
  }

  public void setDownload_file_name(String download_file_name) {
    indoorslocatorJNI.HttpResponse_download_file_name_set(swigCPtr, this, download_file_name);
  }

  public String getDownload_file_name() {
    return indoorslocatorJNI.HttpResponse_download_file_name_get(swigCPtr, this);
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof HttpResponse)
      equal = ((HttpResponse)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

}
