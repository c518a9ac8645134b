package com.aspose.slides.ms.convert.context;

import com.aspose.slides.Collections.ArrayList;

/**
 * One frame of a thread's call stack, like the .NET StackFrame: the class, method, file and line
 * of a call, taken from the Java stack trace.
 */
public final class StackFrame {
    private final StackTraceElement element;

    public StackFrame(StackTraceElement element) {
        this.element = element;
    }

    /**
     * The frames of the calling thread's stack, innermost first, leaving out the caller of this
     * method and the skipFrames frames below it.
     */
    public static ArrayList captureFrames(int skipFrames) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // trace[0] is this method and trace[1] its caller; both are left out with the skipped ones.
        int first = 2 + Math.max(0, skipFrames);
        ArrayList frames = new ArrayList(Math.max(0, trace.length - first));
        for (int i = first; i < trace.length; i++) {
            frames.addItem(new StackFrame(trace[i]));
        }
        return frames;
    }

    /**
     * True when both frames stand for the same method of the same class.
     */
    public boolean isSameFrame(StackFrame other) {
        if (other == null) {
            return false;
        }
        return element.getClassName().equals(other.element.getClassName())
                && element.getMethodName().equals(other.element.getMethodName());
    }

    public String getMethodName() {
        return element.getMethodName();
    }

    public String getFileName() {
        return element.getFileName();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
