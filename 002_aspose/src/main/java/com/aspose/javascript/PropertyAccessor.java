package com.aspose.javascript;

/**
 * A data property: a named slot of a script object holding one value, writable and listed by
 * for-in unless its attributes say otherwise.
 */
public class PropertyAccessor extends PropertySlot {

    private Value value;

    /** A writable, enumerable property of the given object holding the given value. */
    public PropertyAccessor(ScriptObject owner, String name, Value value) {
        this(name, value, 0);
    }

    PropertyAccessor(String name, Value value, int attributes) {
        super(name, attributes);
        this.value = value;
    }

    @Override
    public Value getValue(ThisValue thisValue) {
        return value;
    }

    @Override
    public void setValue(ThisValue thisValue, Value value) {
        // ECMAScript ignores writes to a read-only property without an error.
        if (!isReadOnly()) {
            this.value = value;
        }
    }
}
