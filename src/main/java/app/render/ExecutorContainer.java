/*
 * Groups an executor and a navigation-entry provider for ExecutorSupplier to hand out. The
 * cache-store provider is fixed at null.
 */
package app.render;

import app.cache.CacheStore;
import javax.inject.Provider;
import ui.nav.NavEntryHolder;

import java.util.concurrent.ExecutorService;

public final class ExecutorContainer {
    public final ExecutorService executor;
    public final Provider<NavEntryHolder> provider;
    public final Provider<CacheStore> optionalProvider = null;

    public ExecutorContainer(ExecutorService executor, SwitchSupplier provider) {
        this.executor = executor;
        this.provider = provider;
    }
}
