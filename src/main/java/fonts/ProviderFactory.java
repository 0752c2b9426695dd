package fonts;

import android.content.Context;

import bb.w0_2;

import ya.k0_2;
import ya.q0_2;

/**
 * Each get() pulls a fresh value from every provider and builds a new ViewBinder. Nothing is
 * cached between calls.
 */
public final class ProviderFactory implements gd.a_2 {
    public final gd.a_2<w0_2>     wordProvider;
    public final gd.a_2<k0_2> providerB;
    public final gd.a_2<bc.i_2>     providerC;
    public final gd.a_2<kc.p_2> providerD;
    public final gd.a_2<bb.k_2>     providerE;
    public final gd.a_2<ca.h_2>   providerF;
    public final gd.a_2<q0_2>        providerG;
    public final gd.a_2<ga.c_2> providerH;
    public final gd.a_2<Context> contextProvider;

    public ProviderFactory(
            gd.a_2<w0_2>     wordFactory,
            gd.a_2<k0_2> providerB,
            gd.a_2<bc.i_2>     providerC,
            gd.a_2<kc.p_2> providerD,
            gd.a_2<bb.k_2>     providerE,
            gd.a_2<ca.h_2>   providerF,
            gd.a_2<q0_2>        providerG,
            gd.a_2<ga.c_2> gradientOverrideFactory,
            gd.a_2<Context> contextProvider) {
        this.wordProvider     = wordFactory;
        this.providerB        = providerB;
        this.providerC        = providerC;
        this.providerD = providerD;
        this.providerE         = providerE;
        this.providerF    = providerF;
        this.providerG   = providerG;
        // providerH is filled from gradientOverrideFactory, and wordProvider from wordFactory.
        this.providerH = gradientOverrideFactory;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {

        // Providers are read in constructor order. The values are passed to ViewBinder in the same
        // order, so reordering one list means reordering the other.
        w0_2 where     = wordProvider.get();
        k0_2 stateContext     = providerB.get();
        bc.i_2     sequencer          = providerC.get();
        kc.p_2 alignmentCtx   = providerD.get();
        bb.k_2     alignmentClass     = providerE.get();
        ca.h_2   gridState      = providerF.get();
        q0_2        focusManager       = providerG.get();
        ga.c_2 styleClass  = providerH.get();
        // The Context is also fetched on every call, not once at construction.
        Context context =   contextProvider.get();

        return new ViewBinder(where,stateContext,sequencer,alignmentCtx,alignmentClass,gridState,focusManager,styleClass,context);
    }
}
