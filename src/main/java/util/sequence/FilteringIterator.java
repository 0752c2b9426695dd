/*
 * Lazy iterator that yields only the source items the predicate accepts. hasNext and next share a
 * three-state cursor: computeNext advances the source until it finds a match or runs out. next
 * then consumes the buffered match and resets the state to unknown, so the following call looks
 * ahead again.
 */
package util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final FilteringSequence filter;
    public final Iterator sourceIterator;
    // -1: next item not computed yet, 0: no more items, 1: nextItem is ready
    public int state = -1;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.filter = filteringSequence;
        this.sourceIterator = filteringSequence.source.iterator();
    }

    public final void computeNext() {
        Iterator it = this.sourceIterator;
        while (it.hasNext()) {
            Object next = it.next();
            Function1 predicate = this.filter.predicate;
            if (((Boolean) predicate.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state == -1) {
            computeNext();
        }
        // Example: with source [1, 2] and an even-number predicate, next() skips 1 and returns 2.
        // A further next() finds the source empty, sets state to 0 and throws.
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing the slot drops the iterator's reference to the item it has already handed out.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
