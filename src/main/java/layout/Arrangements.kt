package layout

import androidx.compose.foundation.layout.Arrangement

/** Readable names of the arrangements the hand-inlined rows and columns pass. */
object Arrangements {
    /** Row's default, `Arrangement.Start`. */
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    /** Column's default, `Arrangement.Top`. */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
}
