/* Stand-in for Google Play services' task Continuation (not served here). */
package tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
