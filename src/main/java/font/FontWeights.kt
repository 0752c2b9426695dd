/*
 * Maps role names to medium, semibold and bold, so text styles read by purpose.
 */
package font

import androidx.compose.ui.text.font.FontWeight

/** Readable names of the weights the history texts use. */
object FontWeights {
    @JvmField val bodyWeight: FontWeight = FontWeight.Medium
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
    @JvmField val headlineWeight: FontWeight = FontWeight.Bold
}
