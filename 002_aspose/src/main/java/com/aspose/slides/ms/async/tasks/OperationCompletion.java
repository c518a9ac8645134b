/*
 * Ties one ExecutionContext2 to a single operation. The constructor calls prepare, post forwards
 * work through dispatch, and complete calls reset once and then marks the object finished. After
 * completion, post, postAndComplete and any further complete throw ImageOutputException. If the
 * object is finalized before it is completed, finalize calls reset so the earlier prepare is still
 * balanced.
 */
package com.aspose.slides.ms.async.tasks;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.threading.CodecContext;
import com.aspose.slides.ms.pbdb106a0.threading.ExecutionContext2;

public final class OperationCompletion {

    private Object state;
    private ExecutionContext2 operation;
    private boolean completed;

    OperationCompletion(ExecutionContext2 operation, Object state)
    {
        this.operation = operation;
        this.state = state;
        operation.prepare();            
    }

    @Override
    protected void finalize() throws Throwable 
    {
        if (!completed && operation != null)
        {
            operation.reset();
        }
        super.finalize();
    }
    
    public ExecutionContext2 getOperation()
    {
        return operation;
    }
    
    public Object getState()
    {
        return state;
    }
    
    public void complete()
    {
        if (completed)
        {
            throw new ImageOutputException("This task is already completed. Multiple call to OperationCompleted is not allowed.");
        }
        // reset runs before the flag is set, so if reset throws, the object stays uncompleted and
        // finalize will call reset again.
        operation.reset();
        completed = true;
    }
    
    public void post(CodecContext d, Object state)
    {
        if (d == null)
        {
            throw new ArgumentNullException("d");
        }
        if (completed)
        {
            throw new ImageOutputException("This task is already completed. Multiple call to Post is not allowed.");
        }
        operation.dispatch(d, state);
    }
    
    public void postAndComplete(CodecContext d, Object state)
    {
        if (d == null)
        {
            throw new ArgumentNullException("d");
        }
        if (completed)
        {
            throw new ImageOutputException("This task is already completed. Multiple call to PostOperationCompleted is not allowed.");
        }
        // Both checks run here first, so a failure reports this method's name. post then
        // dispatches, and complete resets, in that order.
        post(d, state);
        complete();
    }
}
