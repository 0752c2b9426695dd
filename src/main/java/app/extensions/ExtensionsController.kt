/*
 * Relays view binding to extension handlers: beforeBindView, bindView and unbindView each call the
 * same-named method on every handler whose matches(div) is true, in list order, and do nothing
 * when isBindable is false.
 */
package app.extensions

import android.view.View
import wc.f1_2
import ya.j_2

class ExtensionsController(val extensionHandlers: List<ExtensionHandler>) {

    fun beforeBindView(divView: j_2, view: View, div: f1_2) {
        if (!isBindable(div)) return
        extensionHandlers.forEach { handler ->
            if (handler.matches(div)) {
                handler.beforeBindView(divView, view, div)
            }
        }
    }

    fun bindView(divView: j_2, view: View, div: f1_2) {
        if (!isBindable(div)) return
        extensionHandlers.forEach { handler ->
            if (handler.matches(div)) {
                handler.bindView(divView, view, div)
            }
        }
    }

    fun unbindView(divView: j_2, view: View, div: f1_2) {
        if (!isBindable(div)) return
        extensionHandlers.forEach { handler ->
            if (handler.matches(div)) {
                handler.unbindView(divView, view, div)
            }
        }
    }

    fun isBindable(div: f1_2): Boolean {
        // False when div.n() is null or empty, or when the handler list is empty, so no handler is
        // even asked to match.
        return !div.n().isNullOrEmpty() && extensionHandlers.isNotEmpty()
    }
}
