package ui.di;

/** javax.inject.Provider under the name the render parts use. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
