package androidx.datastore.preferences.protobuf

import androidx.compose.ui.layout.boundsInWindow

object i1_2 {
    /** The coordinates' bounds in the window. */
    @JvmStatic fun e(coordinates: p1.o_2): b1.e_2 = b1.e_2(coordinates.coordinates.boundsInWindow())
    /** Index in [paragraphs] of the paragraph that holds [offset]. */
    @JvmStatic fun m(offset: Int, paragraphs: java.util.ArrayList<*>): Int = y1.i_2.indexOf(paragraphs, offset)
}
