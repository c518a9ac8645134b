package com.aspose.slides.ms.convert.context;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.threading.CompressedStack;
import com.aspose.slides.ms.pbdb106a0.threading.ContextCallback;
import com.aspose.slides.ms.pbdb106a0.threading.ManagedThread;

/**
 * The security context of a thread, like the .NET SecurityContext: it carries the compressed
 * call stack that flows with the thread's execution context, and whether that flow is
 * suppressed.
 */
public final class HuffmanCoder implements IDisposable {
    private CompressedStack value;
    private boolean flowSuppressed;

    public HuffmanCoder() {
    }

    /**
     * A copy of context: its stack is copied, not shared; a copy never starts suppressed.
     */
    public HuffmanCoder(HuffmanCoder context) {
        if (context != null && context.value != null) {
            value = context.value.copy();
        }
    }

    /**
     * The compressed stack carried by this context, or null.
     */
    public CompressedStack getValue() {
        return value;
    }

    public void setValue(CompressedStack value) {
        this.value = value;
    }

    /**
     * Releases the stack this context holds.
     */
    @Override
    public void dispose() {
        value = null;
    }

    /**
     * Ends a suppression of the security-context flow on the calling thread; throws
     * InvalidOperationException when the flow is not suppressed.
     */
    public static void restoreFlow() {
        HuffmanCoder current = ManagedThread.current().getLocalMonitor().getData();
        if (!current.flowSuppressed) {
            throw new ImageOutputException("Security context flow is not suppressed.");
        }
        current.flowSuppressed = false;
    }

    /**
     * Runs callback with state in the given security context: under its compressed stack when it
     * has one, otherwise directly.
     */
    public static void run(HuffmanCoder securityContext, ContextCallback callback, Object state) {
        if (securityContext == null) {
            throw new ImageOutputException("Null SecurityContext");
        }
        if (securityContext.value != null) {
            CompressedStack.run(securityContext.value, callback, state);
        } else {
            callback.invoke(state);
        }
    }
}
