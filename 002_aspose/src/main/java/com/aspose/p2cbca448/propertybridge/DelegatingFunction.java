/*
 * Adapts a Callback into a script function. The constructor records the function's name and its
 * callback, and each call hands that name, the this value and the arguments to the callback.
 */
package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.ThisValue;
import com.aspose.javascript.ScriptFunction;
import com.aspose.javascript.Realm;
import com.aspose.javascript.CallContext;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptObject;

/** Function that delegates invocation to a {@link Callback}. */
class DelegatingFunction extends ScriptFunction
{
    private Callback callback;
    private Realm scope;

    public DelegatingFunction(Realm scope, String name, ScriptObject prototype, Callback callback)
    {
        super(prototype);
        this.scope = scope;
        this.methodName = name;
        this.callback = callback;
    }

    @Override
    public Value call(CallContext ctx, ThisValue instance, Value[] args)
    {
        Value result = callback.invoke(this.methodName, instance, args);
        // The callback's value is both stored on the call context and returned, so callers that
        // read either one get the same result.
        ctx.setResult(result);
        return result;
    }
}
