/*
 * Converts a p3_2 weight to an na.b_2 font weight by its ordinal. Ordinals 0 to 3 give LIGHT,
 * MEDIUM, REGULAR and BOLD, and any other ordinal throws NoWhenBranchMatchedException.
 */
package fonts;

import kotlin.NoWhenBranchMatchedException;
import wc.p3_2;

public final class FontWeightMapper {

    // Maps by the declaration order of p3_2.
    public static final na.b_2 toFontWeight(p3_2 p3Weight) {
        return switch (p3Weight.ordinal()) {
            case 0 -> na.b_2.LIGHT;
            case 1 -> na.b_2.MEDIUM;
            case 2 -> na.b_2.REGULAR;
            case 3 -> na.b_2.BOLD;
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
