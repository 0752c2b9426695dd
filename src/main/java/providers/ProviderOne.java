/*
 * Provider that returns a new ServiceOne on every get(). Holder.INSTANCE is one shared provider.
 */
package providers;

import javax.inject.Provider;

public final class ProviderOne implements Provider {

    @Override
    public final Object get() {
        return new ServiceOne();
    }

    public static final class Holder {
        public static final ProviderOne INSTANCE = new ProviderOne();
    }
}
