package com.aspose.p2cbca448.propertybridge;

import com.aspose.javascript.Value;

/**
 * Answers a call of a script function that a member defined: it gets the name of the called
 * function, the receiver and the arguments, and gives the result of the call.
 */
public interface Callback
{
    /**
     * Answers a call of the named function.
     *
     * @param name      The name of the called function.
     * @param thisValue The receiver of the call.
     * @param args      The arguments of the call.
     * @return The result of the call.
     */
    Value invoke(String name, Value thisValue, Value[] args);
}
