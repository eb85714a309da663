package com.zentario.jmapandroidsdk.http;

import android.text.TextUtils;

import com.zentario.jmapandroidsdk.jcore.JCore;
import com.zentario.jmapandroidsdk.jcore.JCoreOptions;

/**
 * JACS API URL functionality.
 */
public class JacsApi {
 /**
  * Retrieves the authentication URL for OAuth2.
  *
  * @return Full authentication URL.
  */
 public static String getAuthenticationUrl(String basePath) {
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append("/auth/token").toString();
 }

 /**
  * Retrieves the building full initialization URL.
  *
  * @param basePath Base URL of the request.
  * @param customerId Customer ID.
  * @param venueId Venue ID.
  * @param buildingId Building ID.
  *
  * @return Full URL for initial building initialization.
  */
 public static String getBuildingInitializationFullCallUrl(
   String basePath,
   int customerId,
   int venueId,
   int buildingId,
   JCoreOptions jCoreOptions) {
  // For customer 5, venue 7 and building 9 this gives basePath +
  // "/JACS/api/customer/5/venue/7/building/9/full?v=...&sdk=android&sdk_version=...".
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/venue/").append(venueId).append("/building/").append(
    buildingId).append("/full").append(
    getQueryString(jCoreOptions)).toString();
 }

 /**
  * Retrieves the customer full initialization URL.
  *
  * @param basePath Base URL of the request.
  * @param customerId Customer ID.
  *
  * @return Full URL for initial customer initialization.
  */
 public static String getCustomerInitializationFullCallUrl(
   final String basePath,
   final int customerId, JCoreOptions jCoreOptions) {
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/full").append(getQueryString(jCoreOptions)).toString();
 }

 private static String getCustomerString(int customerId) {
  return "/customer/" + customerId;
 }

 public static String getLocalesFullCallUrl(
   final String basePath, final int customerId, JCoreOptions jCoreOptions) {
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/locale/full").append(getQueryString(jCoreOptions)).toString();
 }

 /**
  * Retrieves the map profiles full call URL.
  *
  * @param basePath Base URL of the request.
  * @param customerId Customer ID.
  *
  * @return Full URL for the map profiles.
  */
 public static String getMapProfilesFullCallUrl(
   final String basePath, final int customerId, JCoreOptions jCoreOptions) {
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/profile/full").append(getQueryString(jCoreOptions)).toString();
 }

 /**
  * Retrieves the map template full URL.
  *
  * @param basePath Base URL of the request.
  * @param customerId Customer ID.
  * @param templateId Map template ID.
  *
  * @return Full URL for the map template.
  */
 public static String getMapTemplatesFullCallUrl(final String basePath,
   final int customerId, final String templateId) {
  // Unlike the other full URLs, this one has no query string, so no version, locale or profile is
  // sent.
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/map-template/").append(templateId).append("/full").toString();
 }

 /**
  * Builds the query string with the server and SDK versions and the optional
  * locale and profile parameters.
  *
  * @param jCoreOptions JCore options.
  *
  * @return Query string.
  */
 private static String getQueryString(JCoreOptions jCoreOptions) {
  // The locale and profile parameters are omitted when empty, for example
  // "?v=S&sdk=android&sdk_version=K&locale=en". getLocaleCode and getProfileName must not return
  // null. Values are appended without URL encoding.
  return new StringBuilder().append("?v=")
    .append(JCore.getServerVersion())
    .append("&sdk=android&sdk_version=")
    .append(JCore.getSDKVersion())
    .append(jCoreOptions.getLocaleCode().isEmpty() ? "" : new StringBuilder().append("&locale=").append(jCoreOptions.getLocaleCode()).toString())
    .append(jCoreOptions.getProfileName().isEmpty() ? "" : new StringBuilder().append("&profile=").append(jCoreOptions.getProfileName()).toString())
    .toString();
 }

 public static String getVenueFullCallUrl(final String basePath,
   final int customerId, final int venueId, JCoreOptions jCoreOptions) {
  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/venue/").append(venueId).append("/full").append(
    getQueryString(jCoreOptions)).toString();
 }

 /**
  * Retrieves the venue with external ID.
  *
  * @param basePath Base URL of the request.
  * @param customerId Customer ID.
  * @param externalIds External IDs.
  *
  * @return Full URL for external ID call.
  */
 public static String getVenuesWithExternalIdsFullCallUrl(
   final String basePath,
   final int customerId,
   final String[] externalIds,
   JCoreOptions jCoreOptions) {
  // IDs are comma-joined without encoding. An empty array yields "&externalIds=" with no value.
  // The query already starts with "?", so this parameter is appended with "&".
  String params = TextUtils.join(",", externalIds);

  return new StringBuilder().append(basePath).append(
    getJacsApiString()).append(getCustomerString(customerId)).append(
    "/full").append(getQueryString(jCoreOptions)).append(
    "&externalIds=").append(params).toString();
 }

 /**
  * Retrieves the JACS API string.
  *
  * @return JACS API string.
  */
 private static String getJacsApiString() {
  // Shared path prefix placed right after basePath in every URL.
  return "/JACS/api";
 }
}
