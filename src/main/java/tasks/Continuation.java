/*
 * Maps a finished Deferred to a new value and may throw.
 */
package tasks;

public interface Continuation {
    Object then(Deferred task) throws Exception;
}
