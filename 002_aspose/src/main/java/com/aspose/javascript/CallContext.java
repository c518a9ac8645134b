package com.aspose.javascript;

/**
 * The state of one function call as the called function sees it: the result it hands back to
 * the caller, undefined until the function sets one.
 */
public class CallContext {

    private Value result = UndefinedValue.UNDEFINED;

    /** The result of the call. */
    public Value getResult() {
        return result;
    }

    /** Sets the result of the call; null stands for undefined. */
    public void setResult(Value value) {
        result = value == null ? UndefinedValue.UNDEFINED : value;
    }
}
