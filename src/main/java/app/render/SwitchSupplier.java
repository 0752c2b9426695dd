/*
 * Provider whose get() chooses by variant: 0 returns the shared NavEntryHolder.ENTRY, and any
 * other value returns a new SizeLimit(8) on each call.
 */
package app.render;

import javax.inject.Provider;
import ui.nav.NavEntryHolder;
import ui.util.SizeLimit;

public final class SwitchSupplier implements Provider {
    // Selects which object get() supplies.
    public final int variant;

    public SwitchSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return NavEntryHolder.ENTRY;
            default:
                return new SizeLimit(8);
        }
    }
}
