/*
 * Computes a packed integer position for a handle. It takes the OffsetProvider's offset, or the
 * last usable one if this reading fails b1.d_2.f. It converts the two coordinates to ints, adds
 * the a and b components of the given k2.l_2, and subtracts an x shift. The shift depends on the
 * HandleAlignment ordinal.
 */
package selection;

import kotlin.NoWhenBranchMatchedException;

public final class SelectionAnchorMapper implements n2.a0_2 {
    public final HandleAlignment source;
    public final OffsetProvider mapper;
    public long lastOffset;

    public SelectionAnchorMapper(HandleAlignment source, OffsetProvider mapper) {
        this.source = source;
        this.mapper = mapper;
        this.lastOffset = b1.c_2.b;
    }

    @Override
    public long a(k2.l_2 layoutCoordinates, long selectionOffset, k2.n_2 direction, long handleSize) {
        long offset = mapper.provide();
        // lastOffset starts at b1.c_2.b. An offset failing b1.d_2.f reuses the previous one, and
        // the chosen value is stored for the next call.
        if (!b1.d_2.f(offset)) offset = lastOffset;

        lastOffset = offset;

        int handleOffsetIntX;
        switch (source.ordinal()) {
            case 0:
                handleOffsetIntX = 0;
                break;
            case 1:
                // The high 32 bits of handleSize give the x shift. For a value of 40, ordinal 0
                // shifts by 0, ordinal 1 by 40 and ordinal 2 by 20.
                handleOffsetIntX = (int) (handleSize >> 32);
                break;
            case 2:
                handleOffsetIntX = (int) (handleSize >> 32) / 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        long asIntXY = androidx.compose.foundation.lazy.layout.w_2.d(androidx.compose.foundation.lazy.layout.d_2.s(b1.c_2.c(offset)), androidx.compose.foundation.lazy.layout.d_2.s(b1.c_2.d(offset)));
        return androidx.compose.foundation.lazy.layout.w_2.d((layoutCoordinates.a + ((int) (asIntXY >> 32))) - handleOffsetIntX, k2.k_2.c(asIntXY) + layoutCoordinates.b);
    }
}
