package ui.di;

/** Supplies an instance of T on each call, as a dependency-injection provider does. */
public interface Provider<T> {
    T get();
}
