/*
 * Tests that FilteringSequence reads its source lazily and can be iterated again, that
 * EmptySequence is empty and is its own drop result, and that SequenceIterable lists what its
 * source gives.
 */
package util.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import util.source.SequenceSource

class SequencesTest {
    @Test
    fun filteringSequenceKeepsMatchesLazily() {
        val seen = ArrayList<Int>()
        val source = Sequence { (1..6).asSequence().onEach { seen.add(it) }.iterator() }
        val evens = FilteringSequence(source) { it % 2 == 0 }
        val iterator = evens.iterator()
        assertEquals(2, iterator.next())
        // Only 1 and 2 were pulled to reach the first even number, so nothing past a match is read
        // early.
        assertEquals(listOf(1, 2), seen)
        assertEquals(listOf(4, 6), iterator.asSequence().toList())
        assertEquals(listOf(2, 4, 6), evens.toList())
    }

    @Test
    fun emptySequenceAndSequenceIterable() {
        assertFalse(EmptySequence.INSTANCE.iterator().hasNext())
        assertSame(EmptySequence.INSTANCE, EmptySequence.INSTANCE.drop(3))
        assertEquals(listOf("a", "b"), SequenceIterable(SequenceSource { listOf("a", "b").iterator() }).toList())
    }
}
