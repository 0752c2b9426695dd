package internal;

/** A future that can tell its failure without being waited on. */
public abstract class FailureAccess {
    /** The failure the future completed with, or null if it has none (yet). */
    public abstract Throwable tryGetFailure();
}
