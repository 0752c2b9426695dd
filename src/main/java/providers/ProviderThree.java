/*
 * Provider that returns a new ServiceThree on every get(). Holder.INSTANCE is one shared provider.
 */
package providers;

import javax.inject.Provider;

public final class ProviderThree implements Provider {
    @Override
    public final Object get() {
        return new ServiceThree();
    }

    public static final class Holder {
        public static final ProviderThree INSTANCE = new ProviderThree();
    }
}
