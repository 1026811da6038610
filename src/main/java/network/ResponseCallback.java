package network;

/**
 * Result of an ApiRequest, delivered on the main thread: ok with the parsed JSON body, or not ok
 * with the HTTP status code as a string or the text of the exception that ended the call (a body
 * that is not JSON gives the JSONException's text).
 */
public interface ResponseCallback {
    void onResponse(boolean ok, Object res);
}
