/*
 * A per-thread context, reached through ManagedThread.current().getLocalMonitor(), that carries a
 * lazily created HuffmanCoder and a flag telling whether flow is suppressed. getCurrent hands out
 * a copy, or null while flow is suppressed. suppressFlow sets the flag and returns a
 * ContextRestorer with state 1, whose restore calls restoreFlow to clear it. restoreFlow throws
 * when the flag is not set.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Internal;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.context.HuffmanCoder;
import com.aspose.slides.ms.convert.runtime.serialization.ISerializable;
import com.aspose.slides.ms.convert.runtime.serialization.SerializationInfo;
import com.aspose.slides.ms.convert.runtime.serialization.StreamingContext;

@Internal
public final class ExecutionContext implements IDisposable, ISerializable {
    private HuffmanCoder data;
    private boolean flowSuppressed;
    private boolean isCopy;

    ExecutionContext() {
    }

    /**
     * Marks the result as a copy, which is what allows copy to be called on it; when the source
     * has data, a new HuffmanCoder is built from it.
     */
    ExecutionContext(ExecutionContext ec) {
        if (ec.data != null) {
            data = new HuffmanCoder(ec.data);
        }
        flowSuppressed = ec.flowSuppressed;
        isCopy = true;
    }

    ExecutionContext(SerializationInfo info, StreamingContext context) {
        throw new UnsupportedOperation();
    }

    public static ExecutionContext getCurrent() {
        ExecutionContext ec = ManagedThread.current().getLocalMonitor();
        if (ec.isFlowSuppressed()) {
            return null;
        }
        return new ExecutionContext(ec);
    }

    public ExecutionContext copy() {
        // Only copies may be copied; the context held by the thread itself has isCopy false and
        // throws here.
        if (!isCopy) {
            throw new ImageOutputException();
        }
        return new ExecutionContext(this);
    }

    @Override
    public void dispose() {
        if (data != null) {
            data.dispose();
        }
    }

    @Override
    public void getObjectData(SerializationInfo info, StreamingContext context) {
        if (info == null) {
            throw new ArgumentNullException("info");
        }
        throw new UnsupportedOperation();
    }

    public HuffmanCoder getData() {
        // Created on first access, so run always has a non-null coder to pass on.
        if (data == null) {
            data = new HuffmanCoder();
        }
        return data;
    }

    void setData(HuffmanCoder data) {
        this.data = data;
    }

    boolean isFlowSuppressed() {
        return flowSuppressed;
    }

    void setFlowSuppressed(boolean flowSuppressed) {
        this.flowSuppressed = flowSuppressed;
    }

    public static boolean isFlowSuppressedCurrent() {
        return ManagedThread.current().getLocalMonitor().isFlowSuppressed();
    }

    public static void restoreFlow() {
        ExecutionContext ec = ManagedThread.current().getLocalMonitor();
        if (!ec.isFlowSuppressed()) {
            throw new ImageOutputException();
        }
        ec.setFlowSuppressed(false);
    }

    public static void run(ExecutionContext executionContext, ContextCallback callback, Object state) {
        if (executionContext == null) {
            throw new ImageOutputException("Null ExecutionContext");
        }
        // The callback runs through HuffmanCoder.run with this context's coder, not with the
        // thread's own context.
        HuffmanCoder.run(executionContext.getData(), callback, state);
    }

    public static ContextRestorer suppressFlow() {
        ManagedThread thread = ManagedThread.current();
        ExecutionContext ec = thread.getLocalMonitor();
        ec.setFlowSuppressed(true);
        // State 1 makes ContextRestorer.restore call ExecutionContext.restoreFlow.
        return new ContextRestorer(thread, 1);
    }
}
