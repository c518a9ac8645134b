package com.aspose.javascript;

import com.aspose.slides.internal.jsfunction.ScriptValue;

/**
 * A value that can stand as the receiver ("this") of a function call: a script object, which
 * has named properties to read and write.
 */
public abstract class ThisValue extends ScriptValue {

    /**
     * Reads a property, searching the prototype chain; undefined when no object on the chain has
     * it.
     */
    public abstract Value get(String name);

    /**
     * Writes a property: an accessor calls its setter, a read-only property keeps its value, any
     * other write stores an own property of this object.
     */
    public abstract void put(String name, Value value);

    /** Reads the property named by ToString of the key. */
    @Override
    public Value construct(Value key) {
        return get(key.toString());
    }
}
