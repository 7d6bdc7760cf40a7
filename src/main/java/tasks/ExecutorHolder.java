/*
 * Holds one DirectExecutor instance that callers share instead of each creating their own.
 */
package tasks;

import executors.DirectExecutor;

public final class ExecutorHolder {
    public static final DirectExecutor IMMEDIATE = new DirectExecutor();
}
