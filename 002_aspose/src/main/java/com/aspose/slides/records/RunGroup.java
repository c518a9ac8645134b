package com.aspose.slides.records;

/**
 * One entry of a time animation value list: the animation value atom (the time of the key
 * point), and when present the time variant with the value at that point (instance 0) and the
 * string variant with its formula (instance 1).
 */
public class RunGroup
{
    private final IntRecord valueAtom;
    private final ByteValueAtom value;
    private final StringAtom formula;

    public RunGroup(IntRecord valueAtom, ByteValueAtom value, StringAtom formula)
    {
        this.valueAtom = valueAtom;
        this.value = value;
        this.formula = formula;
    }
}
