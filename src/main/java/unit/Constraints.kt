/*
 * Reads the maximum width or height from packed constraints by boxing them back into Compose
 * Constraints first.
 */
package unit

/** Compose `Constraints` calls on its packed value. */
object Constraints {
    fun maxWidth(constraints: Long): Int = boxedOf<androidx.compose.ui.unit.Constraints>(constraints).maxWidth
    fun maxHeight(constraints: Long): Int = boxedOf<androidx.compose.ui.unit.Constraints>(constraints).maxHeight
}
