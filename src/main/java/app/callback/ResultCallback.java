/*
 * Callback carrying an integer result code and two untyped payload objects.
 */
package app.callback;

public interface ResultCallback {

    void onResult(int resultCode, Object data, Object data2);

}
