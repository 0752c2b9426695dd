package trigger.async;

import executor.ListenerExecutor;

import java.util.concurrent.Future;

/**
 * A Future that also accepts a trigger registration to run alongside a listener executor.
 */
public interface TriggerFuture<V> extends Future<V> {

    /**
     * Attaches the given registration to this future together with {@code listener}.
     */
    void addTask(FutureUtil.TriggerRegistration runnable, ListenerExecutor listener);
}
