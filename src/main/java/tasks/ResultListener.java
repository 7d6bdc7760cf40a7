/*
 * Callback that receives the result of a task that succeeded.
 */
package tasks;

public interface ResultListener {
    void onResult(Object result);
}
