/*
 * A one-method contract for cutting frames from a stack trace array.
 */
package stacktrace;

/**
 * Shortens a stack trace; an implementation returns the input itself when it has nothing to cut.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] in);
}
