package com.aspose.javascript;

/**
 * A script function object: a script object that can be called. A subclass supplies
 * {@link #call}, which receives the call context, the receiver and the arguments and returns the
 * result (also stored in the context).
 */
public abstract class ScriptFunction extends ScriptObject {

    /** The function's name, which also picks the operation of functions that serve several. */
    protected String methodName;

    /** A function object whose prototype is the given object (null for none). */
    protected ScriptFunction(ScriptObject prototype) {
        super(prototype);
    }

    public String getName() {
        return methodName;
    }

    public void setName(String value) {
        methodName = value;
    }

    @Override
    public String getClassName() {
        return "Function";
    }

    /**
     * Calls the function.
     *
     * @param callContext The context of this call; the function stores its result there.
     * @param thisValue   The receiver.
     * @param arguments   The arguments, in order.
     * @return The result.
     */
    public abstract Value call(CallContext callContext, ThisValue thisValue, Value[] arguments);
}
