package com.aspose.javascript;

/**
 * Indexed access on the values of a script type: a member implements it to answer
 * {@code object[index]} reads and writes of its host objects itself, instead of the ordinary
 * named property lookup.
 */
public interface IndexedAccess {

    /** Writes {@code self[name] = value}. */
    void assign(Value self, Value name, Value value);

    /** Reads {@code self[index]}. */
    Value evaluate(Value self, Value index);
}
