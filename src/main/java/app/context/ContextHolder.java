/*
 * Keeps the given application as a final Context field that other code can read.
 */
package app.context;

import android.content.Context;

import app.base.BaseApplication;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(BaseApplication application) {
        super();
        this.context = application;
    }
}
