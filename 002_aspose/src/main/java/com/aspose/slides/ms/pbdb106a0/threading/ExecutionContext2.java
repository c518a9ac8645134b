/*
 * Per-thread execution context kept in a ThreadLocal, with an abort flag and two ways to run a
 * CodecContext: dispatch hands it to Dispatcher.invokeOn wrapped in a Callback, while deliver
 * invokes it directly on the calling thread.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.convert.UnsupportedOperation;

public class ExecutionContext2
{
    private boolean aborted;
    /**
     * Static, so there is one slot per thread shared by all instances; setCurrent and the
     * package-private constructor write it and getCurrent reads it.
     */
    static ThreadLocal<ExecutionContext2> current = new ThreadLocal<ExecutionContext2>();

    public ExecutionContext2()
    {

    }

    /**
     * Stores the given context, not the new instance, as the calling thread's current context.
     */
    ExecutionContext2(ExecutionContext2 current)
    {
        this.current.set(current);
    }

    public static ExecutionContext2 getCurrent()
    {
        return current.get();
    }

    public ExecutionContext2 createChild()
    {
        return new ExecutionContext2(this);
    }

    public boolean isAborted()
    {
        return aborted;
    }

    public void reset()
    {
    }

    public void prepare()
    {
    }

    public void dispatch(CodecContext codecContext, Object state)
    {
        Dispatcher.invokeOn(new Callback()
            {
                @Override
                public void call(Object data)
                {
                    codecContext.invoke(data);
                }
            }, state);
    }

    public void deliver(CodecContext reference, Object state)
    {
        reference.invoke(state);
    }

    public static void setCurrent(ExecutionContext2 context2)
    {
        current.set(context2);
    }

    protected void abort()
    {
        aborted = true;
    }


    public int waitAny(FontDataSource[] handles, boolean waitAll, int timeoutMs) {
        return waitAnyImpl(handles, waitAll, timeoutMs);
    }

    protected static int waitAnyImpl(FontDataSource[] handles, boolean waitAll, int timeoutMs)
    {
        throw new UnsupportedOperation();
    }

}
