package alignment

import androidx.compose.ui.Alignment

/** Readable names of the alignments the hand-inlined rows and columns pass. */
object Alignments {
    /** Row's default, `Alignment.Top`. */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.Top

    /** Column's default, `Alignment.Start`. */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
}
