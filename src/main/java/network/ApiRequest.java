/*
 * Each request method fills the same instance state (url, method, callback, params, images) and
 * ends in execute, so one instance serves one call. run, on its own thread, reads that state,
 * picks the query-string or multipart path by method, and posts the outcome back through a
 * main-looper Handler.
 */
package network;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import nstation.Constants;

import org.json.JSONObject;

/**
 * One call to the campaign server. The server address, media keys and user data come from the
 * "NStationSDK" preferences. execute() sends the call on a worker thread (GET with params as the
 * query, POST as multipart form data with the images) and hands the result to the callback on the
 * main thread: the body parsed as JSON, the HTTP status of an error answer, or the exception text.
 */
public class ApiRequest {

    /**
     * Set by the request methods before execute; callback must be non-null by then, since run
     * calls it without a check.
     */
    public String url;
    public String method = "GET";
    public ResponseCallback callback;
    /**
     * Insertion-ordered, so putUser's keys lead both the query and the form. Nothing clears params
     * or images between requests.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final ArrayList<String> images = new ArrayList<>();

    public final String baseUrl;
    public final String agentUrl;
    public final String mkey;
    public final String mckey;
    public final String userId;
    public final String adId;
    public final int age;
    public final String gender;

    /**
     * Preferences are read once here, so later changes need a new ApiRequest. Missing keys become
     * empty strings, agentUrl falls back to baseUrl, and age to -1.
     */
    public ApiRequest(SharedPreferences prefs) {
        baseUrl = prefs.getString("PREFER_BASE_URL", "");
        agentUrl = prefs.getString("PREFER_AGENT_URL", baseUrl);
        mkey = prefs.getString("PREFER_MKEY", "");
        mckey = prefs.getString("PREFER_MCKEY", "");
        userId = prefs.getString("PREFER_USER_ID", "");
        adId = prefs.getString("PREFER_ADID", "");
        age = prefs.getInt("PREFER_AGE", -1);
        gender = prefs.getString("PREFER_GENDER", "");
    }

    private void putUser() {
        params.put("mkey", mkey);
        params.put("mckey", mckey);
        params.put("userid", userId);
        params.put("adid", adId);
    }

    /** Joins a campaign; the answer holds "lurl" to open, or "nstkey" when it grants at once. */
    public void getJoin(int campId, String androidId, String carrier, ResponseCallback cb) {
        url = baseUrl + Constants.joinPath;
        callback = cb;
        putUser();
        params.put("campid", campId);
        params.put("androidid", androidId);
        params.put("carrier", carrier);
        params.put("os", Constants.platform);
        // Returns at once; the answer arrives later on the main thread.
        execute();
    }

    /** Asks for the user's state in a campaign ("state", and "nstkey" once it can be claimed). */
    public void getState(int campId, ResponseCallback cb) {
        url = baseUrl + Constants.statePath;
        callback = cb;
        putUser();
        params.put("campid", campId);
        execute();
    }

    /** Sends a customer-service inquiry with up to five images as one multipart POST. */
    public void submit(String name, String email, String phone, String category, int campId,
                       String content, String memo, ArrayList imagePaths, ResponseCallback cb) {
        url = baseUrl + Constants.inquiryPath;
        method = "POST";
        callback = cb;
        putUser();
        params.put("name", name);
        params.put("email", email);
        params.put("phone", phone);
        params.put("category", category);
        params.put("campid", campId);
        params.put("content", content);
        params.put("memo", memo);
        // Each element's toString() is taken as a file path and kept in list order.
        for (Object path : imagePaths) images.add(path.toString());
        execute();
    }

    public void execute() {
        // A fresh thread per call; the instance must not change while it runs.
        new Thread(this::run).start();
    }

    private void run() {
        boolean ok = false;
        Object res;
        try {
            boolean post = "POST".equals(method);
            // For GET the query is always appended, so params campid=7 then q=a b give
            // url?campid=7&q=a+b.
            HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + "?" + query()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // The body must be written before getResponseCode, which sends the request and waits
            // for the answer.
            if (post) writeMultipart(conn);
            int code = conn.getResponseCode();
            // Integer division keeps the first digit: 404 gives 4 and the callback gets "404"; 204
            // gives 2, but its empty body makes new JSONObject throw, so the callback gets the
            // exception text.
            if (code / 100 != 2) {
                res = String.valueOf(code);
            } else {
                res = new JSONObject(read(conn.getInputStream()));
                ok = true;
            }
            conn.disconnect();
        } catch (Exception e) {
            res = e.toString();
        }
        final boolean success = ok;
        final Object result = res;
        // The values are copied to finals for the lambda; the Handler runs the callback on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(success, result));
    }

    private String query() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            // Form encoding turns spaces into '+', and a null value is sent as the text null
            // through String.valueOf.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private void writeMultipart(HttpURLConnection conn) throws Exception {
        String boundary = "nstation" + System.nanoTime();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Values are joined into the part as plain text, so a null value is sent as null.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            for (String path : images) {
                File file = new File(path);
                // Every file goes in a part named image, with the path's last segment as filename
                // and raw-byte content type.
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\""
                        + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                // A missing or unreadable file throws here, ending the whole request with
                // exception text.
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing delimiter carries the trailing --; closing the stream then ends the
            // body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            copy(stream, out);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        // read returns -1 at end of stream, ending the loop; with a non-empty buffer it blocks
        // rather than return 0.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
