/*
 * Implements the native network-provider interface on Android using HttpURLConnection. httpRequest
 * takes the next handle from an atomic counter, stores a RequestTask under it in the shared tasks
 * map and runs it on the AsyncTask thread pool, and cancelRequest uses that handle to cancel the
 * task. Each task sends the headers plus either an upload file or a text body, copies the status
 * code and response headers into the HttpResponse, then saves a 2xx body to a file in the download
 * folder or stores it as text. Results go to the caller through the status object, not through
 * return values. The offline flag is read by checkInternetConnectivity and by each task before it
 * connects.
 */
package com.norlavik.data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.RequiresPermission;

import com.norlavik.locator.CppAsyncResultOfNetworkStatus;
import com.norlavik.locator.CppMapOfStringsAndStrings;
import com.norlavik.locator.CppVectorOfStrings;
import com.norlavik.locator.HttpMethod;
import com.norlavik.locator.HttpRequest;
import com.norlavik.locator.HttpResponse;
import com.norlavik.locator.INetworkProvider;
import com.norlavik.locator.IProgressListener;
import com.norlavik.locator.NetworkStatus;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import com.google.common.base.Charsets;
import com.google.common.base.Strings;
import com.google.common.io.ByteSource;
import com.google.common.io.CharStreams;
import com.google.common.io.Closer;
import com.google.common.io.Files;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

public class HttpUrlNetworkProvider extends INetworkProvider {
    /**
     * The anonymous subclass's enclosing class is this class, so the logger gets this class's name
     * without spelling it out.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(new Object() {
    }.getClass().getEnclosingClass());

    private Context context;
    /**
     * When true, checkInternetConnectivity reports false and tasks post NETWORK_NO_CONNECTION
     * without opening a connection. The flag is read from the background threads that run tasks.
     */
    private boolean offline = false;

    /**
     * Starts at 0. getAndIncrement gives each request a distinct handle even when callers on
     * different threads run at once.
     */
    private AtomicLong requestIds;
    /**
     * Maps each handle to its task. An entry is removed by cancelRequest or by the task's
     * onPostExecute.
     */
    public ConcurrentHashMap<Long, AsyncTask> tasks;

    public HttpUrlNetworkProvider(Context context) {
        this.context = context;
        requestIds = new AtomicLong();
        tasks = new ConcurrentHashMap<>();
    }

    @Override
    public void cancelRequest(long handle) {
        // An unknown or already cancelled handle is ignored. Finished tasks remove their own
        // entries when they complete.
        AsyncTask task = tasks.get(handle);
        if (task != null) {
            // cancel(true) may interrupt the worker thread. A blocked read then fails with
            // InterruptedIOException, which performRequest reports as cancelled.
            task.cancel(true);
            // The removal is needed here because AsyncTask runs onCancelled, not onPostExecute,
            // for a cancelled task.
            tasks.remove(handle);
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    @Override
    public boolean checkInternetConnectivity() {
        boolean status = false;
        if (offline) {
            return status;
        }
        try {
            // A null manager or any exception from the system service is caught below and leaves
            // the result false.
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            if ((netInfo != null) && netInfo.isConnected()) {
                status = true;
            }
        } catch (Exception e) {
            // treated as no network access
        }
        return status;
    }

    @Override
    public long httpRequest(
        HttpRequest request,
        HttpResponse response,
        IProgressListener listener,
        CppAsyncResultOfNetworkStatus status) {
        // Handles are 0, 1, 2 and so on, in call order.
        long requestId = requestIds.getAndIncrement();
        // run on the thread pool instead of the default serial executor
        AsyncTask task = new RequestTask(request, response, listener, status);
        // The task is stored before it starts. onPostExecute removes it, so storing it afterwards
        // could let a fast task finish first and leave a stale entry.
        tasks.put(requestId, task);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return requestId;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * One task per request. The connection is kept in a field so the finally block in
     * performRequest can disconnect it on every exit path.
     */
    public class RequestTask extends AsyncTask<Object, Object, Object> {
        private HttpURLConnection connection = null;
        private final HttpRequest request;
        private final HttpResponse response;
        private final IProgressListener listener;
        private final CppAsyncResultOfNetworkStatus status;

        private RequestTask(
            HttpRequest request,
            HttpResponse response,
            IProgressListener listener,
            CppAsyncResultOfNetworkStatus status) {
            this.request = request;
            this.response = response;
            this.listener = listener;
            this.status = status;
        }

        @Override
        public Object doInBackground(Object... empties) {
            // Checked again here because the flag can change between scheduling and running.
            if (offline) {
                postStatus(NetworkStatus.NETWORK_NO_CONNECTION);
                return null;
            }
            performRequest(request, response, listener, status);
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Runs on the main thread after cancel. It also covers a task cancelled before
            // doInBackground started, which never reaches performRequest's own cancellation
            // checks.
            status.set(NetworkStatus.NETWORK_REQUEST_CANCELED);
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The task does not know its own handle, so it removes itself by value.
            // values().remove drops one entry that maps to this task.
            tasks.values().remove(this);
        }

        private void performRequest(HttpRequest request, HttpResponse response, IProgressListener
            listener, CppAsyncResultOfNetworkStatus status) {
            InputStream in = null;
            try {
                // An unparsable URL throws MalformedURLException here, before connection is
                // assigned, so the finally block sees null. The connection is wrapped by
                // FirebasePerfUrlConnection.instrument.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL
                    (request.getUrl()).openConnection());
                // This must run before any stream is opened, because setRequestMethod fails once
                // the connection is connected. Its ProtocolException is caught by the outer
                // handler.
                configureConnection(connection, request.getMethod());

                // add request headers
                CppMapOfStringsAndStrings map = request.getHeaders();
                CppVectorOfStrings keys = request.getHeaderKeys();
                // Each key in the key list is looked up in the header map. addRequestProperty
                // appends, so a repeated key sends several values.
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    String value = map.get(key);
                    connection.addRequestProperty(key, value);
                }
                // ask for a gzip encoded response; it is unzipped below if the server uses it
                connection.setRequestProperty("Accept-Encoding", "gzip");

                // Owns the request output stream. Closing it in the finally block flushes the
                // buffered body before the response code is read.
                Closer subscriber = Closer.create();
                try {
                    // use streaming for file transmission
                    String fileToUpload = request.getUpload_file();

                    if (isCancelled()) {
                        postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                        return;
                    }
                    // An upload file takes precedence over the body. A missing file fails the
                    // request before anything is written to the connection.
                    if (fileToUpload != null && !fileToUpload.equals("")) {
                        File f = new File(fileToUpload);
                        if (!f.exists()) {
                            postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
                            return;
                        }
                        OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                        subscriber.register(out);
                        Files.copy(f, out);
                    } else {
                        String body = request.getBody();
                        // if the request has a body, the body is written to the
                        // output stream of the connection
                        if (!body.isEmpty()) {
                            ByteSource requestBody = ByteSource.wrap(body.getBytes(Charsets.UTF_8));
                            OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                            subscriber.register(out);
                            requestBody.copyTo(out);
                        }
                    }
                }catch (ConnectException e) {
                    postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
                    return;
                } finally {
                    subscriber.close();
                }

                if (isCancelled()) {
                    postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                    return;
                }
                // getResponseCode sends the request if it has not been sent yet and blocks until
                // the status line arrives.
                int serverResponse = connection.getResponseCode();
                logger.debug("Response code: {}", serverResponse);
                response.setCode(serverResponse);

                // add response headers
                CppMapOfStringsAndStrings responseHeaders = response.getHeaders();
                for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                    List values = entry.getValue();

                    // HttpURLConnection lists the status line under a null key, and that entry is
                    // skipped here.
                    if (Strings.isNullOrEmpty(entry.getKey())) {
                        continue;
                    }

                    for (Object value : values) {
                        // Each value of a repeated header is passed to set in order under the same
                        // key.
                        responseHeaders.set(entry.getKey(), (String) value);
                    }
                }

                // Only 200, 201 and 202 have their body read. Any other code, such as 204 or 404,
                // posts REQUEST_FAIL, with the code and headers already stored in the response.
                switch (serverResponse) {
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                    case HttpURLConnection.HTTP_ACCEPTED:

                        if (isCancelled()) {
                            postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                            return;
                        }
                        String destinationFolder = request.getDownload_path();
                        // Owns the raw stream, the counting wrapper, the optional gzip stream and
                        // the file writer, and closes them in reverse order of registration.
                        Closer closer = Closer.create();
                        try {
                            in = connection.getInputStream();
                            closer.register(in);
                            // The count is taken beneath the gzip layer, so it measures the same
                            // encoded bytes as Content-Length.
                            CountingInputStream cis = new CountingInputStream(in);
                            closer.register(cis);
                            in = cis;

                            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                                in = new GZIPInputStream(cis);
                                closer.register(in);
                            }

                            // A non-empty download path sends the body to a file. Otherwise the
                            // whole body is read into the response as text.
                            if (destinationFolder != null && !destinationFolder.equals("")) {
                                File dfolder = new File(destinationFolder);
                                if (!dfolder.exists()) {
                                    if (!dfolder.mkdirs()) {
                                        postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
                                        return;
                                    }
                                }
                                String contentDisp = connection.getHeaderField
                                    ("Content-Disposition");
                                // Without a usable Content-Disposition name, the file is named
                                // after the current time in milliseconds.
                                String fileName = String.valueOf(System.currentTimeMillis());

                                if (contentDisp != null && contentDisp.contains("=")) {
                                    // This keeps the text after the first "=", up to any second
                                    // "=", removes quote characters, and getName drops directory
                                    // parts. For example,
                                    // "attachment; filename=map.zip" gives "map.zip", and
                                    // "filename=a/b.zip" gives "b.zip". Empty, "." and ".." keep
                                    // the timestamp name.
                                    String dispName = new File(contentDisp.split("=")[1]
                                        .replace("\"", "")).getName();
                                    if (!dispName.isEmpty() && !dispName.equals(".")
                                        && !dispName.equals("..")) {
                                        fileName = dispName;
                                    }
                                }
                                response.setDownload_file_name(fileName);
                                File destination = new File(destinationFolder + File.separator +
                                    fileName);
                                // The file must lie directly in the canonical download folder.
                                // Otherwise the response is failed and nothing is created.
                                if (!dfolder.getCanonicalFile().equals(
                                    destination.getCanonicalFile().getParentFile())) {
                                    postStatus(NetworkStatus.NETWORK_RESPONSE_FAIL);
                                    return;
                                }

                                // an existing file is never overwritten
                                if (!destination.createNewFile()) {
                                    logger.warn("File {} already exists. Cannot save " +
                                        "response.", destination.getAbsolutePath());
                                    postStatus(NetworkStatus.NETWORK_RESPONSE_FAIL);
                                    return;
                                }
                                if (isCancelled()) {
                                    postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                                    return;
                                }
                                FileOutputStream writer = null;
                                // Returns -1 when the length is unknown or too large for an int.
                                // In that case no progress callbacks are made.
                                int contentLength = connection.getContentLength();
                                writer = new FileOutputStream(destination.getAbsolutePath());
                                closer.register(writer);
                                byte[] buffer = new byte[4096];
                                int bytesRead = 0;

                                // Cancellation is checked once per read of up to 4096 bytes.
                                // Returning here leaves the part already written in the file.
                                while ((bytesRead = in.read(buffer)) != -1) {
                                    if (isCancelled()) {
                                        postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                                        return;
                                    }
                                    if (contentLength > -1) {
                                        if (listener != null) {
                                            // Progress is reported before the chunk is written.
                                            // For example, after reading two full chunks of a
                                            // 10000-byte body the listener gets (8192, 10000), if
                                            // the body is not gzip-encoded.
                                            listener.onProgressUpdate(cis.getCount(), contentLength);
                                        }
                                    }
                                    writer.write(buffer, 0, bytesRead);
                                }
                            } else {
                                String responseText = null;
                                // No charset is given, so the platform default is used, which is
                                // UTF-8 on Android.
                                InputStreamReader reader = new InputStreamReader(in);
                                closer.register(reader);
                                responseText = CharStreams.toString(reader);
                                response.setBody(responseText);
                            }
                            postStatus(NetworkStatus.NETWORK_OK);
                        } catch(InterruptedIOException e) {
                            logger.info("Download interrupted");
                            postStatus(NetworkStatus.NETWORK_REQUEST_CANCELED);
                        } finally {
                            closer.close();
                        }
                        break;
                    default:
                        postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
                        break;
                }
            } catch (FileNotFoundException e) {
                logger.error("Error posting file at ", e);
                postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
            } catch (ProtocolException e) {
                logger.error("Error setting requestmethod: ", e);
                postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
            } catch (MalformedURLException e) {
                logger.error("Malformed URL: ", e);
                postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
            } catch (UnknownHostException e) {
                logger.warn("Could not execute request due to missing internet connection:");
                logger.warn(e.getMessage());
                postStatus(NetworkStatus.NETWORK_NO_CONNECTION);
            } catch (IOException e) {
                logger.error("Error while reading/writing from/to stream: ", e);
                postStatus(NetworkStatus.NETWORK_NO_CONNECTION);
            } catch (Throwable e) {
                logger.error("unknown error while reading/writing from/to stream: ", e);
                postStatus(NetworkStatus.NETWORK_REQUEST_FAIL);
            } finally {
                // Disconnect runs on every exit, including the early returns above.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void postStatus(NetworkStatus result) {
            status.set(result);
        }
    }

    /**
     * Any method not listed here yields "NO_METHOD". setRequestMethod rejects that with
     * ProtocolException before the switch in configureConnection runs.
     */
    private String toVerb(HttpMethod method) {
        String verb = "NO_METHOD";

        switch (method) {
            case HTTP_PUT:
                verb = "PUT";
                break;
            case HTTP_POST:
                verb = "POST";
                break;
            case HTTP_GET:
                verb = "GET";
                break;
            case HTTP_HEAD:
                verb = "HEAD";
                break;
        }

        return verb;
    }

    /**
     * PUT and POST enable output so a body or upload file can be written. GET and HEAD disable it.
     * Input is enabled for all four so the response can be read.
     */
    private void configureConnection(HttpURLConnection connection, HttpMethod method)
        throws java.net.ProtocolException {
        connection.setRequestMethod(toVerb(method));
        switch (method) {
            case HTTP_PUT:
                // if we have a request body, we need that settings!
                connection.setDoOutput(true);
                connection.setDoInput(true);
                break;
            case HTTP_POST:
                // if we have a request body, we need that settings!
                connection.setDoOutput(true);
                connection.setDoInput(true);
                break;
            case HTTP_GET:
                connection.setDoOutput(false);
                connection.setDoInput(true);
                break;
            case HTTP_HEAD:
                connection.setDoOutput(false);
                connection.setDoInput(true);
                break;
            default:
                throw new IllegalArgumentException("unknown method: " + method.toString());
        }
    }
}
