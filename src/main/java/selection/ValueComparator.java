/*
 * Compares two numeric keys by the Comparable values the map holds for them, so key order follows
 * the stored values.
 */
package selection;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

// Orders keys by the values mapped to them.
public final class ValueComparator<T> implements Comparator {
    public final Map map;

    public ValueComparator(LinkedHashMap map) {
        this.map = map;
    }

    @Override
    public final int compare(Object keyA, Object keyB) {
        // Both keys are turned into Long before lookup, so Integer keys still find Long entries.
        // compareValues orders a missing (null) value before any present one.
        Long key = ((Number) keyA).longValue();
        Map map = this.map;
        return ComparisonsKt.compareValues((Comparable) map.get(key), (Comparable) map.get(((Number) keyB).longValue()));
    }
}
