/*
 * Resolves a packed long for an offset within a SelectableInfo.
 */
package selection;

public interface SelectionLongResolver {
    long resolveLong (SelectableInfo layout, int offset);
}
