/*
 * Singleton sequence with no elements. Its iterator yields nothing, and drop with any count
 * returns this same instance.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Sequence drop(int n) {
        return INSTANCE;
    }
}
