/*
 * A delegate base whose apply can run asynchronously: schedule captures the argument and
 * CallContext in an AsyncCall started through AsyncInvoker.beginInvoke, and invoke pushes the
 * EmptyMember that apply returns. await takes the AsyncResult returned by schedule, ends the call,
 * then reads the stored value back.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.pbdb106a0.metadata.EmptyMember;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

public abstract class ResultTask extends MulticastDelegate {

    public abstract EmptyMember apply(Object t, CallContext context);

    public final AsyncResult schedule(final Object t, final CallContext context,
                               final StreamContext streamContext, Object state) {
        return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
            @Override
            public void invoke() {
                pushResult(apply(t, context));
            }
        });
    }

    public final EmptyMember await(AsyncResult task) {
        AsyncInvoker.endInvoke(this, task);
        // The stored value is cast without a check, so whatever apply returned, null included, is
        // what the caller gets.
        return (EmptyMember) peekResult();
    }

}
