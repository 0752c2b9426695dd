/* Stand-in for Google Play services' Task (not served here): the outcome of an asynchronous call. */
package tasks;

/**
 * Lacks the isComplete, isCanceled, listener and continuation methods of the Play services Task.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
