/*
 * Wraps a TextLayoutResult. It exposes the input text, a copy of the multi-paragraph and the size
 * as fields, and forwards line, offset, bounds and direction queries to the result.
 */
package y1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import unit.boxedOf
import unit.packedOf

/** Compose `TextLayoutResult` under its R8 name: a its input text, b its paragraphs, c its packed size. */
class v_2(@JvmField val result: TextLayoutResult) {
    @JvmField val a = f.Text(result.layoutInput.text)
    @JvmField val b = f(result.multiParagraph)
    /**
     * The size is kept as a Long through packedOf. l takes a position the same way and turns it
     * into an Offset with boxedOf before the lookup.
     */
    @JvmField val c: Long = packedOf(result.size)

    fun a(offset: Int) = result.getBidiRunDirection(offset)
    fun b(offset: Int) = b1.e_2(result.getBoundingBox(offset))
    fun d(line: Int) = result.getLineBottom(line)
    fun e(line: Int, visibleEnd: Boolean) = result.getLineEnd(line, visibleEnd)
    fun f(offset: Int) = result.getLineForOffset(offset)
    fun g(vertical: Float) = result.getLineForVerticalPosition(vertical)
    fun h(line: Int) = result.getLineRight(line)
    fun i(line: Int) = result.getLineLeft(line)
    fun j(line: Int) = result.getLineStart(line)
    fun k(line: Int) = result.getLineTop(line)
    fun l(position: Long) = result.getOffsetForPosition(boxedOf<Offset>(position))
    fun m(offset: Int) = result.getParagraphDirection(offset)
}
