/*
 * Checks the stack trace trimmers on generated frames. MiddleTrimmer cuts long traces to 1024
 * frames, and DuplicateCollapser keeps ten copies of a repeated run. CompositeTrimmer applies its
 * trimmers in order, then cuts the middle. Short or repeat-free traces come back as the same
 * array. The last test uses CompositeTrimmer's other constructor, whose text is a formatted
 * message with a line-and-column prefix.
 */
package stacktrace

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TrimmersTest {
    /**
     * Frame i gets the prefix plus i as its method name and i as its line, so frames differ unless
     * the same array is reused.
     */
    private fun frames(count: Int, prefix: String = "f") =
        Array(count) { StackTraceElement("C", "$prefix$it", "C.java", it) }

    @Test
    fun middleTrimmerKeepsTheHeadAndTheTail() {
        val trace = frames(2000)
        val out = MiddleTrimmer().trim(trace)
        // The 2000 frames become 1024: indexes 0 to 511 stay, and the kept tail starts at 2000 −
        // 512 = 1488.
        assertEquals(1024, out.size)
        assertSame(trace[511], out[511])
        assertSame(trace[1488], out[512])
        assertSame(trace[1999], out[1023])
        val short = frames(3)
        assertSame(short, MiddleTrimmer().trim(short))
    }

    @Test
    fun duplicateCollapserKeepsTenCopiesOfARepeat() {
        val cycle = frames(3, "r")
        // Holds 25 repeats of the same three-frame array, between two top frames and one main
        // frame.
        val trace = arrayOf(*frames(2, "top"), *Array(25) { cycle }.flatten().toTypedArray(), *frames(1, "main"))
        val out = DuplicateCollapser().trim(trace)
        // Ten of the 25 repeats stay, giving 2 + 10 × 3 + 1 = 33 frames. The first 32 are
        // unchanged and the main frame is last.
        assertEquals(2 + 30 + 1, out.size)
        assertArrayEquals(trace.copyOfRange(0, 32), out.copyOfRange(0, 32))
        assertSame(trace.last(), out.last())
        val plain = frames(5)
        assertSame(plain, DuplicateCollapser().trim(plain))
    }

    @Test
    fun compositeTrimmerTriesTrimmersThenCutsTheMiddle() {
        val cycle = frames(4, "r")
        val recursive = Array(400) { cycle }.flatten().toTypedArray()
        // 400 repeats of a four-frame cycle collapse to ten repeats, which is 40 frames.
        assertEquals(40, CompositeTrimmer(arrayOf(DuplicateCollapser())).trim(recursive).size)

        val distinct = frames(1500)
        val cut = CompositeTrimmer(arrayOf(DuplicateCollapser())).trim(distinct)
        // With nothing to collapse, the 1500 frames are still cut to 1024, and the last frame is
        // kept.
        assertEquals(1024, cut.size)
        assertSame(distinct[1499], cut[1023])
        val short = frames(10)
        assertSame(short, CompositeTrimmer(arrayOf(MiddleTrimmer())).trim(short))

        // The second trimmer cuts what the first left: the repeat stays collapsed to ten copies.
        val both = CompositeTrimmer(arrayOf(DuplicateCollapser(), MiddleTrimmer())).trim(arrayOf(*frames(1100), *recursive))
        // The collapse leaves 1100 + 40 = 1140 frames. The cut then keeps the last 512, which
        // include all 40 repeated frames.
        assertEquals(1024, both.size)
        assertEquals(40, both.count { it.methodName.startsWith("r") })
    }

    @Test
    fun parseErrorTextNamesTheReadersLineAndColumn() {
        val reader = pf.a_2("<p>\n<b x=>")
        reader.consumeTo('\n')
        reader.consumeTo('x')
        // The message is formatted with its arguments and prefixed with "<2:4>: ". Without
        // arguments, it is used as given.
        assertEquals("<2:4>: Unexpected character '=' in input state [AttributeName]",
            CompositeTrimmer(reader, "Unexpected character '%s' in input state [%s]", arrayOf('=', "AttributeName")).toString())
        assertEquals("<2:4>: Unexpected end", CompositeTrimmer(reader, "Unexpected end").toString())
        // For this reader, maxFrames comes out as 7.
        assertEquals(7, CompositeTrimmer(reader, "x").maxFrames)
    }
}
