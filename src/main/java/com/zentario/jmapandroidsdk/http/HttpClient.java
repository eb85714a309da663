package com.zentario.jmapandroidsdk.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.main.InternalStorage;
import com.zentario.jmapandroidsdk.oauth.OAuth2ClientManager;
import com.zentario.jmapandroidsdk.oauth.Token;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class HttpClient {
 private final static boolean DEBUG_MODE = false;

 /**
  * Determines whether or not a cache is present.
  *
  * @param cacheKey Name of the file to search for.
  *
  * @return boolean True if the file exists.
  */
 private static boolean cacheExists(final Context context,
   final String cacheKey) {
  return InternalStorage.fileExists(context, cacheKey);
 }

 /**
  * Fetch data using the specified url.
  *
  * @param context A valid context object.
  * @param url Url of the request.
  * @param callback Callback containing the results or error.
  */
 public static void downloadUrl(@NonNull final Context context,
   @NonNull final String url, @NonNull final DownloadCallbacks callback) {
  downloadUrl(context, url, callback, true);
 }

 public interface DownloadCallbacks {
  void onError(String message);

  void onSuccess(String message);
 }

 /**
  * Called when asynchronously downloading an image.
  */
 public interface DownloadImageCallbacks {
  /**
   * You can handle error as needed using the error code.
   *
   * @param errorCode Status of the error.
   */
  void onError(int errorCode);

  /**
   * Returns the requested bitmap object.
   *
   * @param bitmap Result of a successful call.
   */
  void onSuccess(Bitmap bitmap);
 }

 public static void downloadUrl(@NonNull final Context context,
   @NonNull final String url, @NonNull final DownloadCallbacks callback,
   boolean checkForUpdates) {
  // @NonNull is not enforced at runtime, so a null callback is still guarded here. No error can be
  // reported without a callback.
  if (callback == null) {
   Log.e("JMap Error", "Callback cannot be null. Please pass a valid callback object and try again.");

   return;
  }

  if (url == null) {
   callback.onError(
     "Invalid url or client ID. Please try again.");

   return;
  }

  //Removes the protocol string so it doesn't affect the replace.
  final String formattedUrl;
  formattedUrl = url.replaceAll("://", "");

  //Removes hosts: https://{url/fancy_url_part/12} -> /fancy_url_part/12
  final String requestString =
    formattedUrl.replace(formattedUrl.split("/")[0], "");

  //Removes symbols so they aren't used in a file name
  final String postFormattedUrl;
  // Hyphens survive. Every other non-alphanumeric character becomes "_", so different query
  // strings still map to different files.
  postFormattedUrl = requestString.replaceAll("[^a-zA-Z0-9-]", "_");

  if (checkForUpdates) {
   if (isNetworkAvailable(context)) {
    if (cacheExists(context, postFormattedUrl)) {
     //We have a cached version and we can reach the network.
     //By default we will make a request using the modified since header.

     try {
      final String readFile =
        InternalStorage.readFile(
          context, postFormattedUrl);

      Gson gson = new Gson();
      TimeStampResponse timeStampResponse =
        gson.fromJson(readFile,
          TimeStampResponse.class);

      // A cached file that parses to null gives 0, and no If-Modified-Since header is sent.
      long timeStamp =
        (timeStampResponse != null) ? timeStampResponse.getGeneratedAt() : 0L;

      // The callback fires later on a new thread. In the cache-only branches below, it fires on
      // the caller's thread before this method returns.
      makeNetworkCall(context,
        postFormattedUrl, url, callback, timeStamp);
     } catch (IOException e) {
      //Handle file error.
      e.printStackTrace();
      makeNetworkCall(context, postFormattedUrl, url, callback);
     }
    } else {
     //We have no cache and we can reach the network. We will need to make a request.
     makeNetworkCall(context, postFormattedUrl, url, callback);
    }
   } else {
    if (cacheExists(context, postFormattedUrl)) {
     //We have a cached version but we can't reach the network.
     //The cached version will be returned.

     try {
      final String readFile =
        InternalStorage.readFile(context,
          postFormattedUrl);

      callback.onSuccess(readFile);
     } catch (IOException e) {
      //Handle file error.
      e.printStackTrace();
      callback.onError(
        "Unable to read cached data. Please try again.");
     }
    } else {
     //We have no cached version and we can't access the network.
     //We will respond with a no cache error.
     callback.onError(
       "No network connection. Please ensure an internet connection is available and try again.");
    }
   }
  } else {
   //If we don't check for updates, we will use the cache.
   //If there isn't a cache we will download using no caching headers.

   if (cacheExists(context, postFormattedUrl)) {
    try {
     final String readFile =
       InternalStorage.readFile(context,
         postFormattedUrl);

     callback.onSuccess(readFile);
    } catch (IOException e) {
     //Handle file error.
     e.printStackTrace();
     callback.onError(
       "Unable to read cached data. Please try again.");
    }
   } else if (isNetworkAvailable(context)) {
    makeNetworkCall(context, postFormattedUrl, url, callback);
   } else {
    callback.onError(
      "No network connection. Please ensure an internet connection is available and try again.");
   }
  }
 }

 /**
  * Attempts to download an image using a provided url.
  *
  * @param src Url address of the image.
  * @param downloadImageCallbacks Callback for handling download status.
  */
 public static void getBitmapFromURL(final String src,
   final DownloadImageCallbacks downloadImageCallbacks) {
  // Both callbacks run on this worker thread, not the main thread. decodeStream yields null for
  // data it cannot decode, and that null is passed to onSuccess.
  Thread thread = new Thread(new Runnable() {
   @Override
   public void run() {
    HttpURLConnection connection = null;
    InputStream input = null;
    try {
     URL url = new URL(src);
     connection =
       (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
     connection.setDoInput(true);
     connection.connect();
     input = connection.getInputStream();
     Bitmap bitmap = BitmapFactory.decodeStream(input);
     downloadImageCallbacks.onSuccess(bitmap);
    } catch (IOException e) {
     if (DEBUG_MODE) {
      e.printStackTrace();
     }

     // Every IOException is reported as 404, whatever the real cause.
     downloadImageCallbacks.onError(404);
    } finally {
     if (input != null) {
      try {
       input.close();
      } catch (IOException e) {
       e.printStackTrace();
      }
     }
     if (connection != null) {
      connection.disconnect();
     }
    }
   }
  });
  thread.start();
 }

 /**
  * Checks if the network is available.
  *
  * @param context Context to access the connectivity manager.
  *
  * @return If the network is available.
  */
 private static boolean isNetworkAvailable(final Context context) {
  ConnectivityManager cm = (ConnectivityManager)
    context.getSystemService(
      Context.CONNECTIVITY_SERVICE);
  // getActiveNetworkInfo returns null when no network is active, which counts as unavailable.
  NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

  return activeNetworkInfo != null && activeNetworkInfo.isConnected();
 }

 /**
  * Invokes the network call.
  *
  * @param context Valid context object
  * @param fileName Name of the file to save the response to.
  * @param urlString Url of the request.
  * @param callback Callback containing results or errors.
  */
 private static void makeNetworkCall(final Context context,
   final String fileName, final String urlString,
   final DownloadCallbacks callback) {
  makeNetworkCall(context, fileName, urlString, callback, 0L);
 }

 /**
  * @param inputStream Receives response stream.
  *
  * @return String: Converted response data.
  * @throws IOException If reading the stream fails.
  */
 public static String streamToString(final InputStream inputStream)
   throws IOException {
  String responseData = "";
  if (inputStream != null) {
   StringBuilder stringBuilder = new StringBuilder();
   final String charsetName = "UTF-8";
   final BufferedReader inputStreamReader =
     new BufferedReader(
       new InputStreamReader(inputStream,
         charsetName));

   String input;
   // Every line, the last included, gets a trailing "\n", and "\r\n" endings come out as "\n". A
   // null or empty stream yields "".
   String streamRes = "\n";
   input = inputStreamReader.readLine();
   while (input != null) {
    stringBuilder.append(input);
    stringBuilder.append(streamRes);
    input = inputStreamReader.readLine();
   }
   responseData = stringBuilder.toString();
  }

  return responseData;
 }

 /**
  * Invokes the network call.
  *
  * @param context Valid context object
  * @param fileName Name of the file to save the response to.
  * @param urlString Url of the request.
  * @param callback Callback containing results or errors.
  * @param generatedAt Timestamp of the cached response, sent as If-Modified-Since when positive.
  */
 private static void makeNetworkCall(final Context context,
   final String fileName, final String urlString,
   final DownloadCallbacks callback, final long generatedAt) {
  Thread thread = new Thread(new Runnable() {
   @Override
   public void run() {
    HttpURLConnection urlConnection = null;
    InputStream in = null;

    Data data = new Data();
    data.addEventData("endpoint", urlString);
    // START is posted before the token checks, so a missing token leaves a START with no matching
    // SUCCESS or FAILED event.
    EventBus.getDefault().post(
      new AnalyticsEvent("JMAP_CORE_SERVER_REQUEST_START",
        data));

    Token token =
      OAuth2ClientManager.getInstance().getAccessToken(
        callback);

    // Returns without calling the callback from here. The callback was handed to getAccessToken
    // instead.
    if (token == null || token.getAccessToken() == null
      || token.getAccessToken().isEmpty()) {
     return;
    }

    // An expired token triggers a second lookup with the extra true argument, and the result is
    // checked again below.
    if (token.isExpired()) {
     token =
       OAuth2ClientManager.getInstance().getAccessToken(
         callback, true);
    }

    if (token == null || token.getAccessToken() == null
      || token.getAccessToken().isEmpty()) {
     return;
    }

    try {
     URL url = new URL(urlString);
     urlConnection =
       (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
     // 30 s read and 30 s connect timeouts. Exceeding either throws an IOException and lands in
     // the catch block.
     urlConnection.setReadTimeout(30000);
     urlConnection.setConnectTimeout(30000);
     urlConnection.setRequestMethod("GET");
     urlConnection.setDoInput(true);

     // Sent as the plain number taken from the cached generatedAt, and only when a cached copy
     // supplied a positive value.
     if (generatedAt > 0) {
      urlConnection.addRequestProperty(
        "If-Modified-Since", String.valueOf(generatedAt));
     }

     urlConnection.addRequestProperty("Authorization",
       "Bearer " + token.getAccessToken());

     urlConnection.connect();

     int statusCode = urlConnection.getResponseCode();

     if (statusCode == HttpURLConnection.HTTP_OK) {
      Data eventData = new Data();
      eventData.addEventData("endpoint", urlString);
      EventBus.getDefault().post(
        new AnalyticsEvent(
          "JMAP_CORE_SERVER_REQUEST_SUCCESS",
          eventData));

      in = urlConnection.getInputStream();

      final String responseData = streamToString(in);

      // The cache is overwritten before the callback, so the next request takes its
      // If-Modified-Since from this response's generatedAt.
      InternalStorage.saveFile(context, fileName,
        responseData);

      callback.onSuccess(responseData);
     } else if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
      //We have the latest data.

      Data eventData = new Data();
      eventData.addEventData("endpoint", urlString);
      EventBus.getDefault().post(
        new AnalyticsEvent(
          "JMAP_CORE_SERVER_REQUEST_SUCCESS",
          eventData));

      // A 304 is only expected when the header was sent, which happens only when a cache file
      // existed. That file is served as the result.
      final String responseData =
        InternalStorage.readFile(
          context, fileName);

      callback.onSuccess(responseData);
     } else {
      in = urlConnection.getInputStream();
      // For status codes of 400 or above, HttpURLConnection.getInputStream throws, so those
      // responses go to the catch block instead.
      String errorData = streamToString(in);

      if (errorData.isEmpty()) {
       Data eventData = new Data();
       eventData.addEventData("endpoint",
         urlString);
       eventData.addEventData("error",
         "Response code: " + statusCode
           + ", Response: Response is empty.");
       EventBus.getDefault().post(
         new AnalyticsEvent(
           "JMAP_CORE_SERVER_REQUEST_FAILED",
           eventData));

       callback.onError(
         "Response code: " + statusCode);
      } else {
       Data eventData = new Data();
       eventData.addEventData("endpoint",
         urlString);
       eventData.addEventData("error", errorData);
       EventBus.getDefault().post(
         new AnalyticsEvent(
           "JMAP_CORE_SERVER_REQUEST_FAILED",
           eventData));

       callback.onError(
         "Response code: " + statusCode
           + ", Response: " + errorData);
      }
     }
    } catch (IOException e) {
     Data eventData = new Data();
     eventData.addEventData("endpoint", urlString);
     eventData.addEventData("error", e.toString());
     EventBus.getDefault().post(
       new AnalyticsEvent(
         "JMAP_CORE_SERVER_REQUEST_FAILED", eventData));

     e.printStackTrace();
     // Timeouts, bad URLs and read failures all produce this same message.
     callback.onError(
       "Invalid url or client ID. Please try again.");
    } finally {
     // The stream and the connection are released on every path through the try, including errors.
     if (in != null) {
      try {
       in.close();
      } catch (IOException e) {
       e.printStackTrace();
      }
     }
     if (urlConnection != null) {
      urlConnection.disconnect();
     }
    }
   }
  });

  thread.start();
 }
}
