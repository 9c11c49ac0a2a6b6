/*
 * Sends HTTP requests with HttpURLConnection and gathers the outcome into a Response holding
 * status code, status text, header map and body text. A GET goes straight from createConnection to
 * getResponse. POST, PUT, DELETE and sendJson all funnel into the seven-argument sendQuery. That
 * method builds a gzip-capable connection with createPayloadConnection, sets the method, writes
 * the gzip-compressed UTF-8 payload through the two-argument sendQuery, and then reads the reply.
 * The one-argument get and the ...Json wrappers all use 120000 ms for both the connect and the
 * read timeout.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class HttpHelper {
    private static final String LOG_TAG = "HttpHelper";

    /**
     * Sends no query string and asks for application/json, with a two minute connect and read
     * timeout.
     */
    public static Response get(String url) throws IOException {
        return get(url, null, 120000, 120000, HttpHelper.JSON_MIME_TYPE);
    }

    public static Response get(String url, String query, final int networkConnectionTimeout, final int networkReadTimeout, String contentType) throws IOException {
        if (query != null && !query.equals("")) {
            url += "?" + query;
        }
        Logger.d(LOG_TAG, "Server GET call:\nurl: " + url + "\naccept type: " + contentType);
        HttpURLConnection httpUrlConnection = createConnection(url, networkConnectionTimeout, networkReadTimeout);
        httpUrlConnection.addRequestProperty("Accept", "application/" + contentType);
        httpUrlConnection.setRequestProperty("Accept-Charset", "UTF-8");
        httpUrlConnection.setRequestProperty("Accept-Encoding", "UTF-8");

        // read the response
        Response response = getResponse(httpUrlConnection);
        Logger.d(LOG_TAG, "Server GET response:\ncode: " + response.getHttpResponseCode() + "\nmessage: " + response.getHttpResponseMessage() + "\nresponse: " + response.getResponseMessage());
        return response;
    }

    /**************************************************************************************/
    //POST
    public static Response postJson(String url, String jsonPayload) throws IOException {
        return post(url, jsonPayload, HttpHelper.JSON_MIME_TYPE, 120000, 120000);
    }

    /**
     * format is the subtype placed after "application/" in Content-Type. A null payload sends an
     * empty body.
     */
    public static Response post(String url, String postPayload, String format, int networkConnectionTimeout, int networkReadTimeout) throws IOException {
        return sendQuery(url, METHOD_POST, postPayload, format, networkConnectionTimeout, networkReadTimeout, null);
    }

    private static final String METHOD_POST = "POST";

    /**************************************************************************************/
    //PUT
    public static Response putJson(String url, String jsonPayload) throws IOException {
        return put(url, jsonPayload, HttpHelper.JSON_MIME_TYPE, 120000, 120000);
    }

    public static Response put(String url, String putPayload, String format, int networkConnectionTimeout, int networkReadTimeout) throws IOException {
        return sendQuery(url, METHOD_PUT, putPayload, format, networkConnectionTimeout, networkReadTimeout, null);
    }

    private static final String METHOD_PUT = "PUT";

    /**************************************************************************************/
    //DELETE
    public static Response deleteJson(String url, String deletePayload) throws IOException {
        return deleteQuerey(url, deletePayload, HttpHelper.JSON_MIME_TYPE, 120000, 120000);
    }

    public static Response deleteQuerey(String url, String deletePayload, String format, int networkConnectionTimeout, int networkReadTimeout) throws IOException {
        Logger.d(LOG_TAG, "Server DELETE call:\nurl: " + url + "\ncontent type: " + format + "\nquery: " + deletePayload);
        Map<String, String> additionalRequestProperties = new HashMap<String, String>();
        String methodName;

        Logger.d(LOG_TAG, "Using new delete query");
        // On API level 19 and below the request goes out as POST with an X-HTTP-Method-Override:
        // DELETE header. On newer levels a real DELETE carrying the body is sent.
        if (Build.VERSION.SDK_INT <= 19) {
            methodName = HttpHelper.METHOD_POST;
            additionalRequestProperties.put("X-HTTP-Method-Override", METHOD_DELETE);
        } else {
            methodName = HttpHelper.METHOD_DELETE;
        }

        // The body is always labelled with the JSON content type here, whatever format was passed
        // in.
        return sendQuery(url, methodName, deletePayload, HttpHelper.JSON_MIME_TYPE, networkConnectionTimeout, networkReadTimeout, additionalRequestProperties);
    }

    private static final String METHOD_DELETE = "DELETE";

    /**
     * method goes straight to setRequestMethod, so a name HttpURLConnection does not accept raises
     * a ProtocolException, which is an IOException.
     */
    public static Response sendJson(String url, String method, String jsonPayload) throws IOException {
        return sendQuery(url, method, jsonPayload, HttpHelper.JSON_MIME_TYPE, 120000, 120000, null);
    }

    public static Response sendQuery(String url, String method, String jsonQuery, String format, int networkConnectionTimeout, int networkReadTimeout, Map<String, String> additionalRequestProperties) throws IOException {
        Logger.d(LOG_TAG, "Server call:\nurl: " + url + "\ncontent type: " + format + "\nmethod: " + method + "\nquery: " + jsonQuery);
        // Headers are applied and the method is set before the body is written. Once the output
        // stream is opened the connection is connected, and later header or method changes are
        // rejected with an exception.
        HttpURLConnection httpUrlConnection = createPayloadConnection(url, networkConnectionTimeout, networkReadTimeout, format, additionalRequestProperties);
        httpUrlConnection.setRequestMethod(method);
        // send the query and read the response
        Response response = sendQuery(httpUrlConnection, jsonQuery);
        Logger.d(LOG_TAG, "Server response:\ncode: " + response.getHttpResponseCode() + "\nmessage: " + response.getHttpResponseMessage() + "\nresponse: " + response.getResponseMessage());

        return response;
    }

    /**
     * Writes the gzip-compressed UTF-8 bytes of query and closes the stream, then reads the reply.
     * A null query writes no bytes, but opening the stream still starts the request.
     */
    public static Response sendQuery(HttpURLConnection urlConnection, String query) throws IOException {
        OutputStream outputStream = urlConnection.getOutputStream();
        try {
            outputStream = urlConnection.getOutputStream();
            if (query != null) {
                outputStream.write(gzip(query.getBytes("UTF-8")));
            }
        } catch (IOException e) {
            // The exception propagates unchanged once the finally block has closed the stream.
            throw e;
        } finally {
            if (outputStream != null) {
                closeSilently(outputStream);
            }
        }

        return getResponse(urlConnection);
    }


    /**
     * Subtype appended to "application/" in the Accept and Content-Type headers.
     */
    private static final String JSON_MIME_TYPE = "json";
    private static final String CHARSET = "UTF-8";

    /**
     * Marks the body as gzip-encoded, which matches what sendQuery writes, and asks for a gzip
     * reply, which getResponseMessage unpacks. Extra properties are applied last, so a key that
     * repeats one of these four replaces its value. setDoOutput(true) lets the caller obtain an
     * output stream for the body.
     */
    public static HttpURLConnection createPayloadConnection(String url, final int networkConnectionTimeout, final int networkReadTimeout, String contentType, Map<String, String> additionalRequestProperties) throws IOException {
        HttpURLConnection urlConnection = createConnection(url, networkConnectionTimeout, networkReadTimeout);
        urlConnection.setRequestProperty("Accept-Charset", CHARSET);
        urlConnection.setRequestProperty("Content-Type", "application/" + contentType);
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");

        if (additionalRequestProperties != null) {
            for (String key : additionalRequestProperties.keySet()) {
                urlConnection.setRequestProperty(key, additionalRequestProperties.get(key));
            }
        }

        urlConnection.setDoOutput(true);

        Logger.d(LOG_TAG, "Created connection for " + url);
        return urlConnection;
    }

    /**
     * Only creates the connection object and sets both timeouts in milliseconds. No network
     * traffic happens until a stream or the response code is requested. A malformed URL throws
     * MalformedURLException, which is an IOException.
     */
    public static HttpURLConnection createConnection(String url, final int networkConnectionTimeout, final int networkReadTimeout) throws IOException {
        //start to call server
        URL urlCheckAvailability = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) urlCheckAvailability.openConnection();
        urlConnection.setReadTimeout(networkReadTimeout);
        urlConnection.setConnectTimeout(networkConnectionTimeout);

        return urlConnection;
    }


    /**
     * Closing the GZIP stream writes the gzip trailer, so the bytes are taken only after close;
     * taking them earlier would give a truncated archive. An empty input still produces a valid
     * gzip header and trailer.
     */
    public static byte[] gzip(byte[] bytesToCompress) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gui = new GZIPOutputStream(byteArrayOutputStream);
        gui.write(bytesToCompress);
        gui.flush();
        gui.close();
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Swallows any IOException from close, so cleanup in a finally block cannot replace an
     * exception already in flight or fail a write that has finished.
     */
    public static void closeSilently(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Reading the status code first makes the connection complete the exchange. Codes of 400 and
     * above are read from the error stream, because getInputStream throws for them; lower codes
     * use the normal stream. For example, 404 takes the error path and 201 the normal one.
     */
    public static Response getResponse(HttpURLConnection urlConnection) throws IOException {
        Response response = new Response();
        response.setHttpResponseCode(urlConnection.getResponseCode());
        response.setHttpResponseHeaders(urlConnection.getHeaderFields());

        boolean errorFlag = urlConnection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? true : false;
        String responseMessage = getResponseMessage(urlConnection, errorFlag);
        response.setResponseMessage(responseMessage);

        response.setHttpResponseMessage(urlConnection.getResponseMessage());

        return response;
    }

    /**
     * Returns "" when the chosen stream is null, which is what getErrorStream gives when there is
     * no error body. The body is unzipped only when the server's Content-Encoding is gzip,
     * compared without regard to case.
     */
    public static String getResponseMessage(HttpURLConnection urlConnection, boolean isError) throws IOException {
        StringBuffer response = new StringBuffer();
        BufferedReader in;
        String serverResponse;
        InputStream responseStream;
        if (isError) {
            responseStream = urlConnection.getErrorStream();
        } else {
            responseStream = urlConnection.getInputStream();
        }
        if (responseStream == null) {
            return response.toString();
        }

        Logger.d(LOG_TAG, "Received response: " + urlConnection.getContentEncoding());
        if ("gzip".equalsIgnoreCase(urlConnection.getContentEncoding())) {
            Logger.d(LOG_TAG, "Received gzip input from connection");
            responseStream = new GZIPInputStream(responseStream);
        } else {
            Logger.d(LOG_TAG, "Received non gzip input from connection");
        }

        in = new BufferedReader(new InputStreamReader(responseStream));
        while ((serverResponse = in.readLine()) != null) {
            response.append(serverResponse);
        }

        return response.toString();
    }

    /**
     * Result holder filled by getResponse. Its fields are public and also reachable through the
     * accessors, and serverResponseMessage holds the body text.
     */
    public static class Response {
        public int httpResponseCode;
        public String httpResponseMessage;
        public String serverResponseMessage;
        public Map<String, List<String>> httpResponseHeaders;

        public Response() {

        }

        /**
         * Sets only the code and the status text; headers and body stay null until their setters
         * are called.
         */
        public Response(int httpResponseCode, String httpResponseMessage) {
            this.httpResponseCode = httpResponseCode;
            setHttpResponseMessage(httpResponseMessage);
        }

        public String getHttpResponseMessage() {
            return httpResponseMessage;
        }

        public void setHttpResponseMessage(String httpResponseMessage) {
            this.httpResponseMessage = httpResponseMessage;
        }

        public List<String> getHttpResponseHeaderValues(String key) {
            return httpResponseHeaders.get(key);
        }

        /**
         * When a header repeats, the last value in its list wins, so values ["a","b"] give "b". A
         * missing key or an empty list gives null. In the map from HttpURLConnection, the status
         * line is stored under a null key.
         */
        public String getHttpResponseHeaderValue(String key) {
            String value = null;
            List<String> valueList = getHttpResponseHeaderValues(key);
            if (valueList != null && !valueList.isEmpty()) {
                value = valueList.get(valueList.size() - 1);
            }
            return value;
        }

        public void setHttpResponseHeaders(Map<String, List<String>> headers) {
            this.httpResponseHeaders = headers;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public String getResponseMessage() {
            return serverResponseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.serverResponseMessage = responseMessage;
        }

        @Override
        public String toString() {
            // Headers are left out of this text form.
            return "httpResponseCode = " + httpResponseCode + " , httpResponseMessage = " + httpResponseMessage + " , serverResponseMessage = " + serverResponseMessage;
        }

    }
}
