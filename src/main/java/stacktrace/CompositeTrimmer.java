/*
 * One class with two roles, chosen by kind. With kind 0, trimmers holds the trimmer array,
 * middleTrimmer holds a MiddleTrimmer and maxFrames is 1024. With kind 1, the same fields hold
 * position.m(), the message text and position.f_3 + position.e. toString reads them only for kind
 * 1.
 */
package stacktrace;

import java.io.Serializable;

/**
 * Applies multiple trimmers in order until the stacktrace is short enough.
 * Built from a pf.a_2 position instead, it describes a message as "<location>: text".
 */
public final class CompositeTrimmer implements StackTraceTrimmer {

    public final int kind;
    public final int maxFrames;
    public final Serializable trimmers;
    public final Object middleTrimmer;

    public CompositeTrimmer(pf.a_2 position, String message) {
        this.kind = 1;
        this.maxFrames = position.f_3 + position.e;
        this.trimmers = position.m();
        this.middleTrimmer = message;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return "<" + (String) trimmers + ">: " + (String) middleTrimmer;
            default:
                return super.toString();
        }
    }

    public CompositeTrimmer(pf.a_2 position, String format, Object[] args) {
        this.kind = 1;
        this.maxFrames = position.f_3 + position.e;
        this.trimmers = position.m();
        // The message is formatted once, when the object is built.
        this.middleTrimmer = String.format(format, args);
    }

    public CompositeTrimmer(StackTraceTrimmer[] trimmers) {
        this.kind = 0;
        // 1024 matches MiddleTrimmer's own limit, so its final cut always yields a trace within
        // maxFrames.
        this.maxFrames= 1024;
        this.trimmers=trimmers;
        this.middleTrimmer = new MiddleTrimmer();
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] in) {
        if (in.length <= maxFrames) return in;

        StackTraceTrimmer[] trimmerList = (StackTraceTrimmer[]) trimmers;
        StackTraceElement[] current = in;

        for (StackTraceTrimmer trimmer : trimmerList) {
            // Length is checked before each trimmer. Once an earlier trimmer brings the trace to
            // maxFrames or fewer, the later ones are skipped.
            if(current.length <= maxFrames) break;
            current = trimmer.trim(current);
        }

        if(current.length > maxFrames) {
            return ((MiddleTrimmer) middleTrimmer).trim(current);
        }

        return current;

    }
}
