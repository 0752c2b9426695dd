/*
 * Builds a new ViewBinder on each get() call from nine injected providers. The constructor only
 * stores the providers and resolves nothing. Each get() then asks all nine providers again, in
 * field order, and passes the results positionally to the ViewBinder constructor. Whether two
 * ViewBinders share a dependency therefore depends on each provider's own scoping.
 */
package fonts;

import javax.inject.Provider;
import android.content.Context;

import bb.w0_2;

import ya.k0_2;
import ya.q0_2;

public final class ProviderFactory implements Provider {
    public final Provider<w0_2> wordProvider;
    public final Provider<k0_2> providerB;
    public final Provider<bc.i_2> providerC;
    public final Provider<kc.p_2> providerD;
    public final Provider<bb.k_2> providerE;
    public final Provider<ca.h_2> providerF;
    public final Provider<q0_2> providerG;
    public final Provider<ga.c_2> providerH;
    public final Provider<Context> contextProvider;

    /**
     * Parameters are stored in the order given: wordFactory becomes wordProvider and
     * gradientOverrideFactory becomes providerH.
     */
    public ProviderFactory(
            Provider<w0_2> wordFactory,
            Provider<k0_2> providerB,
            Provider<bc.i_2> providerC,
            Provider<kc.p_2> providerD,
            Provider<bb.k_2> providerE,
            Provider<ca.h_2> providerF,
            Provider<q0_2> providerG,
            Provider<ga.c_2> gradientOverrideFactory,
            Provider<Context> contextProvider) {
        this.wordProvider     = wordFactory;
        this.providerB        = providerB;
        this.providerC        = providerC;
        this.providerD = providerD;
        this.providerE         = providerE;
        this.providerF    = providerF;
        this.providerG   = providerG;
        this.providerH = gradientOverrideFactory;
        this.contextProvider = contextProvider;
    }

    /**
     * The providers are queried before construction. If any provider throws, no ViewBinder is
     * created and the providers after it are not asked.
     */
    @Override
    public final Object get() {

        w0_2 where     = wordProvider.get();
        k0_2 stateContext     = providerB.get();
        bc.i_2     sequencer          = providerC.get();
        kc.p_2 alignmentCtx   = providerD.get();
        bb.k_2     alignmentClass     = providerE.get();
        ca.h_2   gridState      = providerF.get();
        q0_2        focusManager       = providerG.get();
        ga.c_2 styleClass  = providerH.get();
        Context context =   contextProvider.get();

        return new ViewBinder(where,stateContext,sequencer,alignmentCtx,alignmentClass,gridState,focusManager,styleClass,context);
    }
}
