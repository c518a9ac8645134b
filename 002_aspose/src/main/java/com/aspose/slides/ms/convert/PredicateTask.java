/*
 * A delegate base whose test can run asynchronously. schedule wraps the argument in an AsyncCall
 * passed to AsyncInvoker.beginInvoke, and the call's invoke runs test and pushes the boolean.
 * await must get the AsyncResult returned by schedule; it finishes the call through endInvoke and
 * then unboxes the stored result.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.TypeCast;

public abstract class PredicateTask<T> extends MulticastDelegate {

    public abstract boolean test(T t);

    public final AsyncResult schedule(final T t, final StreamContext streamContext, Object state) {
        return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
            @Override
            public void invoke() {
                pushResult(test(t));
            }
        });
    }

    public final boolean await(AsyncResult task) {
        AsyncInvoker.endInvoke(this, task);
        return TypeCast.unbox(peekResult(), boolean.class);
    }

}
