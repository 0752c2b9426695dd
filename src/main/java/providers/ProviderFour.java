package providers;

/**
 * Each get() creates a new ServiceFour. Holder keeps the single shared provider.
 */
public final class ProviderFour implements gd.a_2 {

    @Override
    public final Object get() {
        return new ServiceFour();
    }

    public static final class Holder {
        public static final ProviderFour INSTANCE = new ProviderFour();
    }
}
