package stacktrace;

import java.util.HashMap;

/**
 * Collapses repeated frame sequences, such as those of deep recursion,
 * keeping at most ten consecutive copies of a repeated sequence.
 */
public final class DuplicateCollapser implements StackTraceTrimmer {

    @Override
    public StackTraceElement[] trim(StackTraceElement[] in) {
        // Maps each frame to the index where it was last seen.
        HashMap<StackTraceElement, Integer> seen = new HashMap<>();
        int last = 0;
        StackTraceElement[] out = new StackTraceElement[in.length];

        int repeated = 1;

        int i=0;
        while (i < in.length) {
            StackTraceElement cur = in[i];

            Integer ai = seen.get(cur);
            int next = i;
            boolean recursive = false;
            // A frame seen before starts a repeat when the frames since its last occurrence follow again.
            if((ai != null) && (i + (i - ai)) <= in.length) {
                // The distance to the earlier occurrence is the period. For example, a frame at 3
                // and again at 7 compares in[3..6] with in[7..10].
                int offset = i - ai;
                recursive = true;
                for(int l=0; l<offset; l++) {
                    if(!in[ai+l].equals(in[i+l])) {
                        recursive = false;
                        break;
                    }
                }
            }
            if(recursive) {
                int len = i - ai.intValue();
                // After ten copies, further repeats are dropped, but i still advances by a whole
                // period.
                if(repeated < 10) {
                    System.arraycopy(in, i, out, last, len);
                    last += len;
                    repeated++;
                }
                // Set to i plus len minus 1, so that i moves to i plus len below.
                next = i + (len-1);
            } else {
                out[last++] = in[i];
                repeated = 1;
            }
            seen.put(cur, i);
            i = next + 1;
        }
        /**  We only need to resize the output (copy) the array if we have saved space.
         *    And this only happens if we deplace a frame.
         *    Hence a pointer is smaller than the length in that case.
         */
        StackTraceElement[] result = new StackTraceElement[last];
        System.arraycopy(out, 0, result, 0, last);
        // The input itself is returned when nothing was collapsed.
        return last < in.length ? result : in;
    }
}
