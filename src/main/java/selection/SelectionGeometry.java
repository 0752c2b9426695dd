/*
 * Geometry helpers for selection hit tests. boundsOf takes the rectangle from i1_2.e and maps its
 * two corners through A, then rebuilds a rectangle from the mapped points. contains checks a
 * packed offset against a rectangle.
 */
package selection;

public final class SelectionGeometry {
    /**
     * Left and top are positive infinity and right and bottom are negative infinity. As a result,
     * contains returns false for every offset tested against this rectangle.
     */
    public static final b1.e_2 INVERTED_BOUNDS = new b1.e_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    public static b1.e_2 boundsOf(p1.o_2 layoutCoordinates) {
        b1.e_2 boundsInRoot = androidx.datastore.preferences.protobuf.i1_2.e(layoutCoordinates);
        long boundsTl = layoutCoordinates.A(b1.d_2.d(boundsInRoot.a, boundsInRoot.b));
        long boundsBr = layoutCoordinates.A(b1.d_2.d(boundsInRoot.c, boundsInRoot.d));
        return new b1.e_2(b1.c_2.c(boundsTl), b1.c_2.d(boundsTl), b1.c_2.c(boundsBr), b1.c_2.d(boundsBr));
    }

    public static boolean contains(long offset, b1.e_2 transformed) {
        float x = b1.c_2.c(offset);
        // Edges are inclusive: with a = 0 and c = 10, x = 10 is inside. A NaN coordinate fails
        // every comparison, so it is outside.
        if (transformed.a <= x && x <= transformed.c) {
            float y = b1.c_2.d(offset);
            if (transformed.b <= y && y <= transformed.d) {
                return true;
            }
        }
        return false;
    }
}
