package com.zentario.jmapandroidsdk.http;

/**
 * Object used to map the response timestamp.
 */
public class TimeStampResponse {
 /**
  * Stays 0 when the JSON has no generatedAt, so no If-Modified-Since is sent.
  */
 private long generatedAt;

 public long getGeneratedAt() {
  return generatedAt;
 }

 public void setGeneratedAt(long generatedAt) {
  this.generatedAt = generatedAt;
 }
}
