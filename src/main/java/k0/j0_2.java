package k0;

import androidx.compose.runtime.DisposableEffectResult;

/** DisposableEffectResult under the shrinker's name: a() is its dispose(). */
public interface j0_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
