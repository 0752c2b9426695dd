/*
 * Adapts a SequenceSource into a Java Iterable so it can drive for-each loops. Each iterator()
 * call delegates straight to the sequence.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import util.source.SequenceSource;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(SequenceSource source) {
        this.sequence = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
