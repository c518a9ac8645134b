package com.aspose.drawing.nodes.style;

import com.aspose.render.layout.LengthContext;

/**
 * A length range, as taken by the dimension properties: a preferred (optimum) length together
 * with the minimum and maximum the size may take. Each part is a length value or the auto
 * keyword.
 */
public class Token extends PropertyValue {

    private final PropertyValue minimum;
    private final PropertyValue optimum;
    private final PropertyValue maximum;

    public Token(PropertyValue minimum, PropertyValue optimum, PropertyValue maximum) {
        this.minimum = minimum;
        this.optimum = optimum;
        this.maximum = maximum;
    }

    /**
     * The minimum length.
     */
    public PropertyValue after(LengthContext context) {
        return minimum;
    }

    /**
     * The maximum length.
     */
    public PropertyValue previous(LengthContext context) {
        return maximum;
    }

    @Override
    public String toString() {
        return "LengthRange[min:" + minimum + ", opt:" + optimum + ", max:" + maximum + "]";
    }

}
