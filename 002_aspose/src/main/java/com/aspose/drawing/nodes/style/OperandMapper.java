package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;

/**
 * Takes apart the value of a shorthand property: gives the part of the shorthand value that
 * stands for one of the properties it sets.
 */
public abstract class OperandMapper {

    /**
     * The value for property code taken from the shorthand value operand, which parser made for
     * the formatting object whose values are attributes.
     */
    public abstract PropertyValue mapOperand(int code, PropertyValue operand, ValueParser parser, Attributes attributes);

}
