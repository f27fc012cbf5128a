/*
 * Callback receiving either a plain message or a key-status string pair.
 */
package app.api;

public interface ResultCallback {
    void onMessage(String message);
    void onPair(String key, String status);
}
