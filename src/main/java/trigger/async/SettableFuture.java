package trigger.async;

/**
 * A concrete BaseFuture.Trusted that adds no members of its own; create() returns a new instance.
 */
public final class SettableFuture<V> extends BaseFuture.Trusted<V> {
    /** Creates a new {@code SettableFuture}. */
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }
}
