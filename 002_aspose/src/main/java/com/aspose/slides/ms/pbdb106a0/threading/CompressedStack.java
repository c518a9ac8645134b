/*
 * Holds a list of StackFrame objects for a call stack, and keeps one such stack per ManagedThread
 * as that thread's local data. capture builds a stack from the live frames and appends the frames
 * of the thread's stored stack. getOrCapture appends a fresh capture to the stored stack. run
 * installs a given stack while a callback runs. isEmpty and sameFrames treat a null frame list the
 * same as an empty one.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.context.StackFrame;
import com.aspose.slides.ms.convert.runtime.serialization.ISerializable;
import com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo;
import com.aspose.slides.ms.convert.runtime.serialization.StreamingContext;

@Internal
public final class CompressedStack implements ISerializable {

    /**
     * Null until a constructor or capture assigns a list.
     */
    private ArrayList frames;

    /**
     * A capacity of zero or less leaves frames null; capture relies on this and assigns the list
     * itself.
     */
    CompressedStack(int capacity) {
        if (capacity > 0) {
            frames = new ArrayList(capacity);
        }
    }

    CompressedStack(CompressedStack cs) {
        if (cs != null && cs.frames != null) {
            // The list is deep-cloned, so later additions to this copy's list do not reach the
            // source's list; a null source or null source list leaves frames null.
            frames = (ArrayList) cs.frames.deepClone();
        }
    }

    public CompressedStack(StackTraceElement[] frames) {
        if (frames != null) {
            this.frames = new ArrayList(frames.length);
            for (StackTraceElement st : frames) {
                this.frames.addItem(new StackFrame(st));
            }
        }
    }

    public CompressedStack copy() {
        return new CompressedStack(this);
    }

    public static CompressedStack capture() {
        CompressedStack cs = new CompressedStack(0);
        // The live frames go in first, and the frames of the thread's stored stack are appended
        // after them.
        cs.frames = StackFrame.captureFrames(1);

        CompressedStack local_cs = ManagedThread.current().getLocalData();
        if (local_cs != null) {
            for (int i = 0; i < local_cs.frames.size(); i++) {
                cs.frames.addItem(local_cs.frames.get_Item(i));
            }
        }

        return cs;
    }

    public static CompressedStack getOrCapture() {
        // When the thread already holds a stack, the new capture is appended to that stored
        // object, and the stored object itself is returned, not a copy.
        CompressedStack cs = ManagedThread.current().getLocalData();
        if (cs == null) {
            cs = capture();
        }
        else {
            CompressedStack captured = capture();
            for (int i = 0; i < captured.frames.size(); i++) {
                cs.frames.addItem(captured.frames.get_Item(i));
            }
        }

        return cs;
    }

    @Override
    public void getObjectData(SerializationInfo info, StreamingContext context) {

        if (info == null) {
            throw new ArgumentNullException("info");
        }

    }

    public static void run(CompressedStack compressedStack, ContextCallback callback, Object state) {
        if (compressedStack == null) {
            throw new ArgumentException("compressedStack");
        }
        // The previous stack is put back in finally even when the callback throws; when the thread
        // had none, the given stack stays installed after the call.
        ManagedThread currThread = ManagedThread.current();
        CompressedStack oldCRS = null;
        try {
            oldCRS = currThread.getLocalData();
            currThread.setLocalData(compressedStack);
            callback.invoke(state);
        }
        finally {
            if (oldCRS != null) {
                currThread.setLocalData(oldCRS);
            }
        }
    }

    /**
     * Two empty stacks match, and an empty stack never matches a non-empty one.
     */
    boolean sameFrames(CompressedStack other) {
        if (isEmpty()) {
            return other.isEmpty();
        }
        else if (other.isEmpty()) {
            return false;
        }
        if (frames.size() != other.frames.size()) {
            // this is an optimization
            return false;
        }

        // Frames are compared pairwise by position with StackFrame.isSameFrame, and the first
        // mismatch returns false.
        for (int i = 0; i < frames.size(); i++) {
            if (!((StackFrame) frames.get_Item(i)).isSameFrame((StackFrame) other.frames.get_Item(i))) {
                return false;
            }
        }
        return true;
    }

    boolean isEmpty() {
        return frames == null || frames.size() == 0;
    }

    IList getFrames() {
        return frames;
    }
}
