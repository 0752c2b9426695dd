package stacktrace;

/**
 * Keeps the first and last frames up to the limit, discarding the middle.
 */
public final class MiddleTrimmer implements StackTraceTrimmer {

    public final int maxFrames;

    public MiddleTrimmer() {
        this.maxFrames= 1024;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] in) {
        if (in.length <= maxFrames) return in;

        // For 1025 or more frames, keeps the first 512 and the last 512. An odd limit gives the
        // extra frame to the head.
        int tail = maxFrames / 2;
        int head = maxFrames - tail;
        StackTraceElement[] result = new StackTraceElement[maxFrames];
        System.arraycopy(in, 0, result, 0, head);
        System.arraycopy(in, in.length - tail, result, head, tail);
        return result;
    }
}
