package com.aspose.slides.gradientfill;

/**
 * A mutable box around one value of any type, shared by whoever holds it: a choice child of an
 * element keeps its value here, so a value set through one reference is seen through the others.
 */
public class ValueHolder
{
    private Object value;

    /**
     * Boxes the given value, which may be null.
     */
    public ValueHolder(Object value)
    {
        this.value = value;
    }

    /**
     * The value in the box.
     */
    public Object get()
    {
        return value;
    }

    /**
     * Replaces the value in the box.
     */
    public void set(Object value)
    {
        this.value = value;
    }

    /**
     * Whether the value in the box is of the type the probe stands for, as the runtime's "is T"
     * test: an array probe (the out slot of a try-get) stands for its element type, any other
     * probe for its own class. A null value or a null probe is of no type.
     */
    public boolean isTypeOf(Object probe)
    {
        if (value == null || probe == null)
            return false;
        Class<?> type = probe.getClass().isArray() ? probe.getClass().getComponentType() : probe.getClass();
        return type.isInstance(value);
    }
}
