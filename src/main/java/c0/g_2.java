/*
 * Three-value enum for text selection handles; the ordinals follow declaration order.
 */
package c0;

/** Which handle of a text selection (foundation's internal Handle). */
public enum g_2 {
    Cursor,
    SelectionStart,
    SelectionEnd
}
