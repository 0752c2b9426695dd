/*
 * Ads SDK start-up listener that carries an int id and does nothing when initialization completes.
 */
package app.ads;

/** Ads SDK start-up callback; nothing waits for it. */
public final class InitializationListener implements com.yandex.mobile.ads.common.InitializationListener {
    public final int id;

    public InitializationListener(int id) {
        this.id = id;
    }

    @Override
    public void onInitializationCompleted() {
    }
}
