/*
 * Runnable that performs one HTTP request for a remote command and reports the result on its
 * response. It opens a connection to url wrapped by Firebase Performance, lets HttpCommand
 * configure it, writes an encoded payload body for POST and PUT, then reads the whole reply as
 * text and sends its status and body. Network and JSON failures are sent as status 555 with the
 * stack trace as the body.
 */
package app.remote;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tealium.internal.tagbridge.RemoteCommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class HttpRequestTask implements Runnable {
    public final String method;
    public final String url;
    public final RemoteCommand.Response response;

    public HttpRequestTask(String method, String url, RemoteCommand.Response response) {
        this.method = method;
        this.url = url;
        this.response = response;
    }

    @Override
    public void run() {
        BufferedReader reader = null;
        try {
            HttpURLConnection connection;
            {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

                HttpCommand.configureConnection(response, connection);
                connection.setRequestMethod(method);
                connection.setDoInput(true);

                // Only POST and PUT write a body; the output stream is closed in finally even when
                // encoding or writing throws.
                if ("POST".equals(method) || "PUT".equals(method)) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(HttpCommand.encodeBody(response.getRequestPayload()));
                        out.flush();
                    } finally {
                        out.close();
                    }
                }

                // HttpURLConnection throws an IOException here for error statuses such as 404, so
                // those replies go to the catch branch instead of reporting their real status.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }
            String line;
            StringBuilder body = new StringBuilder();
            // Each line gets a trailing newline, so a reply of lines a and b becomes "a\nb\n", and
            // an empty reply gives an empty body.
            while ((line = reader.readLine()) != null)
                body.append(line).append('\n');
            response.setStatus(connection.getResponseCode()).setBody(body.toString()).send();
        } catch (IOException | JSONException e) {
            // Report the failure back to the caller with the stack trace as the body.
            StringWriter exceptionString = new StringWriter();
            e.printStackTrace(new PrintWriter(exceptionString));
            response.setStatus(555).setBody(exceptionString.toString()).send();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }

        }
    }

}
