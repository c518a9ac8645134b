package com.aspose.drawing.nodes.style;

import com.aspose.render.layout.LengthContext;

/**
 * A conditional length, as taken by border widths and paddings: a length part (low) together with
 * a conditionality part (high) that says whether the length is discarded where an area is broken.
 * Parts are numbered as in the property table of the compound value.
 */
public abstract class BorderLength extends PropertyValue {

    /**
     * The part with the given number.
     */
    public abstract PropertyValue getOperand(int number);

    /**
     * Sets the part with the given number; isMetric tells whether the part came from the initial
     * value rather than from the document.
     */
    public abstract void setOperand(int number, PropertyValue operand, boolean isMetric);

    /**
     * The length part.
     */
    public abstract PropertyValue getLow();

    /**
     * The conditionality part.
     */
    public abstract PropertyValue getHigh();

    /**
     * True when the length is discarded at breaks.
     */
    public abstract boolean isAuto();

    /**
     * The length of the length part.
     */
    public Cursor getCursor() {
        return getLow().asLength();
    }

    /**
     * The length in millipoints.
     */
    public int getValue() {
        return getCursor().getValue();
    }

    /**
     * The length in millipoints, with relative lengths taken against the given layout context.
     */
    public int getValue(LengthContext context) {
        return getCursor().getValue(context);
    }

    @Override
    public BorderLength getLength() {
        return this;
    }

}
