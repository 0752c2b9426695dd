/*
 * Reports the outcome of a completed trigger URI registration future to its callback and moves the
 * registrar on. TriggerRegistration is the runnable attached to a TriggerFuture. When run, it
 * first takes any failure the future exposes directly, otherwise reads the result with
 * getUninterruptibly, and on any failure calls the completer's onFailure. On success it updates
 * the registrar held as the completer's client: it optionally persists the trigger, clears the
 * registering flag and starts the next registration.
 */
package trigger.async;

import measurement.Flags;
import measurement.TriggerUriRegistrar;

import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzna;

import callback.TriggerCallback;

import futures.FuturesBase;

import internal.FailureAccess;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import objects.ToStringHelper;

import strings.StringFormatter;

public final class FutureUtil extends FuturesBase {
    /**
     * Waits uninterruptibly for an already completed {@code future}, as with {@link Future#get()}.
     * If {@code future} failed, its exception is propagated as with {@code Future.get()}.
     *
     * <p>If the thread is interrupted while waiting, this method keeps waiting and restores the
     * thread's interrupt status once it is done.
     *
     * @throws IllegalStateException if the future is not done yet
     * @throws ExecutionException if the computation threw an exception
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        if ((!future.isDone())) {
            throw new IllegalStateException(StringFormatter.format("Future was expected to be done: %s", new Object[]{future}));
        }
        // Remembers an interrupt so the wait can be retried. Because get() on a done future
        // returns or throws without blocking, the loop normally makes one pass.
        boolean interrupted = false;
        while (true) {
            try {
                future.get();
            } catch (InterruptedException ex) {
                interrupted = true;
                continue;
            } catch (Throwable ex) {
                // Restores the interrupt before rethrowing, so the status is kept on the failure
                // path as well as on success.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw ex;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    /**
     * Runnable that pairs a registration future with the callback that must receive its result; it
     * is meant to run only after the future completes.
     */
    public static final class TriggerRegistration<V> implements Runnable {
        public final Future<V> future;
        public final TriggerCallback completer;

        public TriggerRegistration(TriggerFuture future, TriggerCallback completer) {
            this.future = future;
            this.completer = completer;
        }

        @Override
        public void run() {
            // A future that exposes its failure directly is reported without waiting on it
            if ((future instanceof FailureAccess)) {
                Throwable throwable = ((FailureAccess) future).tryGetFailure();
                if (throwable != null) {
                    completer.onFailure(throwable);
                    return;
                }
            }

            try {
                getUninterruptibly(future);
            } catch (ExecutionException e) {
                completer.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                completer.onFailure(e);
                return;
            }

            // The completer's client must be a TriggerUriRegistrar, and any other type fails here
            // with ClassCastException.
            TriggerUriRegistrar dataHandlingUtil = (TriggerUriRegistrar) completer.client;

            dataHandlingUtil.prepare();
            if (dataHandlingUtil.service.config.isEnabled(null, Flags.STORE_REGISTERED_TRIGGERS)) {
                // Loads the stored trigger map, puts this trigger's entry (replacing any entry
                // with the same key) and saves the map back.
                SparseArray<Long> sparseArray = dataHandlingUtil.storage().loadRegisteredTriggers();
                zzna trigger = (zzna) completer.trigger;
                sparseArray.put(trigger.d, trigger.c);
                dataHandlingUtil.storage().saveRegisteredTriggers(sparseArray);
                // Clears the in-progress flag and resets backoffStep to 1 before asking for the
                // next trigger.
                dataHandlingUtil.registering = false;
                dataHandlingUtil.backoffStep = 1;
                dataHandlingUtil.logger().verbose.log(((zzna) completer.trigger).b, "Successfully registered trigger URI");
                dataHandlingUtil.registerNextTrigger();

            }
            else {
                // When the flag is off, nothing is stored and backoffStep is left unchanged; only
                // the in-progress flag is cleared before moving on.
                dataHandlingUtil.registering = false;
                dataHandlingUtil.registerNextTrigger();
                dataHandlingUtil.logger().verbose.log(((zzna) completer.trigger).b, "registerTriggerAsync ran. uri");
            }
        }

        public String toString() {
            // Produces the simple class name followed by the completer as a single unnamed value,
            // which is appended by linking a new holder after the helper's tail.
            ToStringHelper helper = new ToStringHelper(TriggerRegistration.class.getSimpleName());
            ToStringHelper.ValueHolder holder = new ToStringHelper.ValueHolder();
            helper.tail.next = holder;
            helper.tail = holder;
            holder.value = completer;
            return helper.toString();
        }
    }
}
