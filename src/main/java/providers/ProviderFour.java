/*
 * Provider that returns a new ServiceFour on every get(). Holder.INSTANCE is one shared provider.
 */
package providers;

import javax.inject.Provider;

public final class ProviderFour implements Provider {

    @Override
    public final Object get() {
        return new ServiceFour();
    }

    public static final class Holder {
        public static final ProviderFour INSTANCE = new ProviderFour();
    }
}
