/*
 * Acts as a javax.inject Provider whose get() chooses one object from a shared ExecutorContainer
 * according to the variant.
 */
package app.render;

import java.util.Objects;

import javax.inject.Provider;

public final class ExecutorSupplier implements Provider {
    // Selects which object get() supplies.
    public final int variant;
    public final ExecutorContainer container;

    public ExecutorSupplier(ExecutorContainer executorContainer, int variant) {
        this.variant = variant;
        this.container = executorContainer;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        ExecutorContainer executorContainer = this.container;
        switch (variant) {
            case 0:
                // Throws NullPointerException rather than returning a null executor.
                Objects.requireNonNull(executorContainer.executor);
                return executorContainer.executor;
            // Every variant other than 0 lands here. For example, variant 1 reads the container's
            // optional provider, which ExecutorContainer keeps null, so get() returns null.
            default:
                Provider provider = executorContainer.optionalProvider;
                if (provider != null) {
                    return (app.cache.CacheStore) provider.get();
                }
                return null;
        }
    }
}
