package com.aspose.drawing.nodes.style;

import com.aspose.fop.render.RenderContext;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * A parsed value of a formatting-object property. Each kind of value (keyword, string,
 * character, length, number, ...) answers the accessors that fit it; the base answers for a value
 * that is not of the asked kind: no keyword (0), no text, no character, no length, no object.
 */
public abstract class PropertyValue {

    /**
     * The keyword code of a keyword value; 0 when the value is not a keyword.
     */
    public int getKeyword() {
        return 0;
    }

    /**
     * The text of a string-like value; null for other values.
     */
    public String asString() {
        return null;
    }

    /**
     * The character of a character value; '\0' for other values.
     */
    public char charValue() {
        return '\0';
    }

    /**
     * The length of a length value; null for other values.
     */
    public Cursor asLength() {
        return null;
    }

    /**
     * The color of a color value, for the given run; the empty color for other values.
     */
    public ColorValue getContent(RenderContext context) {
        return ColorValue.EMPTY.copy();
    }

    /**
     * The parts of a list value, in order; a value that is no list has no parts.
     */
    public List<PropertyValue> getChildren() {
        return new List<PropertyValue>();
    }

    /**
     * The conditional length of a border width or padding value; null for other values.
     */
    public BorderLength getLength() {
        return null;
    }

    /**
     * The value as a plain object (the text, the boxed number or character, ...); null when the
     * value has no such form.
     */
    public Object asObject() {
        return null;
    }

}
