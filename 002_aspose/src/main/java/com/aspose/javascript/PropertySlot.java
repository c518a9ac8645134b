package com.aspose.javascript;

/**
 * One named property of a script object, with its attributes ({@link #READ_ONLY},
 * {@link #DONT_ENUM}, {@link #DONT_DELETE}). A data property holds its value; an accessor
 * property computes it through functions.
 */
public abstract class PropertySlot {

    /** Writes to the property are ignored. */
    public static final int READ_ONLY = 1;

    /** The property is not listed by for-in. */
    public static final int DONT_ENUM = 2;

    /** The property cannot be deleted. */
    public static final int DONT_DELETE = 4;

    private final String name;

    private final int attributes;

    protected PropertySlot(String name, int attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /** The property's name. */
    public String getName() {
        return name;
    }

    /** Whether writes to the property are ignored. */
    public boolean isReadOnly() {
        return (attributes & READ_ONLY) != 0;
    }

    /** The property's value as read through the given receiver. */
    public abstract Value getValue(ThisValue thisValue);

    /** Writes the property's value through the given receiver. */
    public abstract void setValue(ThisValue thisValue, Value value);
}
