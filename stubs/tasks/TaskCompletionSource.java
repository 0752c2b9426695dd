/* Stand-in for Google Play services' TaskCompletionSource (not served here): completes its task once. */
package tasks;

public class TaskCompletionSource<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;

    private final Task<TResult> task = new Task<TResult>() {
        @Override
        public boolean isSuccessful() {
            synchronized (TaskCompletionSource.this) {
                return complete && exception == null;
            }
        }

        @Override
        public TResult getResult() {
            synchronized (TaskCompletionSource.this) {
                if (!complete) throw new IllegalStateException("Task is not yet complete");
                // Wraps the failure in a plain RuntimeException, where Play services throws its
                // RuntimeExecutionException.
                if (exception != null) throw new RuntimeException(exception);
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (TaskCompletionSource.this) {
                return exception;
            }
        }
    };

    public Task<TResult> getTask() {
        return task;
    }

    public synchronized void setResult(TResult result) {
        // Play services throws DuplicateTaskCompletionException here, a subclass of
        // IllegalStateException.
        if (complete) throw new IllegalStateException("Task is already complete");
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        this.exception = exception;
        complete = true;
    }
}
