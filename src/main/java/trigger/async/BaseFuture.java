/*
 * A one-shot future: set, setException and cancel race under the object's lock. The first caller
 * to flip completed records its outcome, and the later callers get false. complete then opens the
 * latch that get waits on and hands every queued task to the executor registered with it. addTask
 * queues a task while the latch is closed, or runs it at once afterwards. outcome turns the
 * recorded state into a value, an ExecutionException or a CancellationException.
 */
package trigger.async;

import executor.ListenerExecutor;

import internal.FailureAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, by set, setException or cancel; the registrations added to it run on
 * their executors when it completes.
 */
public abstract class BaseFuture<V> extends FailureAccess implements TriggerFuture<V> {
    /**
     * Counted down once, by complete; a count of 0 is what isDone and get observe.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * tasks and executors are parallel lists: index i of one pairs with index i of the other.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<ListenerExecutor> executors = new ArrayList<>();
    private V value;
    private Throwable failure;
    private boolean cancelled;
    private boolean completed;

    public boolean set(V value) {
        synchronized (this) {
            if (completed) return false;
            // This is set before complete runs, so a second completer loses even while the first
            // is still dispatching tasks.
            completed = true;
            this.value = value;
        }
        return complete();
    }

    public boolean setException(Throwable failure) {
        synchronized (this) {
            if (completed) return false;
            completed = true;
            this.failure = failure;
        }
        return complete();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (completed) return false;
            completed = true;
            cancelled = true;
        }
        return complete();
    }

    /**
     * Copies and clears both queues under the lock, then dispatches outside it, so a task is not
     * run while this future's lock is held.
     */
    private boolean complete() {
        List<Runnable> toRun;
        List<ListenerExecutor> on;
        synchronized (this) {
            // The latch opens inside the same lock that addTask checks under, so every task is
            // either queued before the copy or run directly, never lost and never run twice.
            done.countDown();
            toRun = new ArrayList<>(tasks);
            on = new ArrayList<>(executors);
            tasks.clear();
            executors.clear();
        }
        // Each task goes to its own executor in registration order, from the completing thread.
        for (int i = 0; i < toRun.size(); i++) on.get(i).execute(toRun.get(i));
        return true;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: get(2, SECONDS) on an open future waits 2 seconds, then throws TimeoutException
        // "Waited 2 SECONDS".
        if (!done.await(timeout, unit)) throw new TimeoutException("Waited " + timeout + " " + unit);
        return outcome();
    }

    private synchronized V outcome() throws ExecutionException {
        // Cancellation is checked before failure, and set(null) yields a null value.
        if (cancelled) throw new CancellationException("Task was cancelled.");
        if (failure != null) throw new ExecutionException(failure);
        return value;
    }

    @Override
    public synchronized Throwable tryGetFailure() {
        return failure;
    }

    @Override
    public void addTask(FutureUtil.TriggerRegistration runnable, ListenerExecutor listener) {
        synchronized (this) {
            if (!isDone()) {
                tasks.add(runnable);
                executors.add(listener);
                return;
            }
        }
        // Once the latch is open, the task goes straight to its executor, outside the lock.
        listener.execute(runnable);
    }

    public abstract static class Trusted<V> extends BaseFuture<V> {
    }
}
