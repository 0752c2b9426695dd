package app.render;

import android.view.View;

import ui.core.RenderScope;
import ui.view.ViewHost;

/**
 * Per-node-type contract: createView builds a view for a node, and bindView fills it from that
 * node using the same host.
 */
public interface ViewRenderer {

    /**
     * Create a view for the node type.
     */
    View createView(RenderScope node, ViewHost ctx);

    /**
     * Bind model to the view.
     */
    void bindView(View view, RenderScope node, ViewHost ctx);

    void release(View view, RenderScope node);

    /**
     * Renderer can indicate it handles this custom type.
     */
    boolean isCustomTypeSupported(String type);

    Preloader.PreloadHandle preload(RenderScope node, Preloader.PreloadRequest request);
}
