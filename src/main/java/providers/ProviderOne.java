package providers;

/**
 * Each get() creates a new ServiceOne. Holder keeps the single shared provider.
 */
public final class ProviderOne implements gd.a_2 {

    @Override
    public final Object get() {
        return new ServiceOne();
    }

    public static final class Holder {
        public static final ProviderOne INSTANCE = new ProviderOne();
    }
}
