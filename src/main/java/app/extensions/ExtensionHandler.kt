/*
 * Contract for one div extension: a matches test on the div, plus three view callbacks that each
 * receive the div view, the view and the div.
 */
package app.extensions

import android.view.View
import wc.f1_2
import ya.j_2

/** Binds one kind of div extension to the views of the divs that declare it. */
interface ExtensionHandler {
    fun matches(div: f1_2): Boolean
    fun beforeBindView(divView: j_2, view: View, div: f1_2)
    fun bindView(divView: j_2, view: View, div: f1_2)
    fun unbindView(divView: j_2, view: View, div: f1_2)
}
