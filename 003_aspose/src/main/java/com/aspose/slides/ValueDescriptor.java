/*
 * Describes one named, numbered value that holds either a byte or a boolean, with booleanKind
 * recording which constructor built it. Name, number, byte and kind are fixed at construction,
 * while the label can be changed at any time.
 */
package com.aspose.slides;

class ValueDescriptor
{
    private final String name;
    private final int number;
    private final byte byteValue;
    private final boolean booleanKind;
    private boolean booleanValue;
    private String label;

    public ValueDescriptor(String name, int number, byte byteValue)
    {
        this.name = name;
        this.number = number;
        this.byteValue = byteValue;
        // A byte-kind descriptor leaves booleanValue at its default of false.
        booleanKind = false;
    }

    public ValueDescriptor(String name, int number, boolean booleanValue)
    {
        this.name = name;
        this.number = number;
        // A boolean-kind descriptor reports a byte value of 0, so callers should check
        // isBooleanKind first.
        this.byteValue = 0;
        booleanKind = true;
        this.booleanValue = booleanValue;
    }

    public final String getName()
    {
        return name;
    }

    public final boolean isBooleanKind()
    {
        return booleanKind;
    }

    public final int getNumber()
    {
        return number;
    }

    public final byte getByteValue()
    {
        return byteValue;
    }

    public final String getLabel()
    {
        return label;
    }

    public final void setLabel(String value)
    {
        label = value;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}
