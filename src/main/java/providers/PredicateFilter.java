/*
 * Tests whether a ya.j_2 value passes for a given q0_2 state.
 */
package providers;

import wc.q0_2;

public interface PredicateFilter {

    boolean test(q0_2 state, ya.j_2 value);
}
