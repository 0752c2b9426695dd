/*
 * Provider that returns a new ServiceTwo on every get(). Holder.INSTANCE is one shared provider.
 */
package providers;

import javax.inject.Provider;

public final class ProviderTwo implements Provider {

    @Override
    public final Object get() {
        return new ServiceTwo();
    }

    public static final class Holder {
        public static final ProviderTwo INSTANCE = new ProviderTwo();
    }
}
