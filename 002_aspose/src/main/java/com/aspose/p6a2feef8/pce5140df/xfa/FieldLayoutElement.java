/*
 * Script binding for DrawElement nodes that serves {default} and rawValue from the node's text. It
 * leaves the anchoring, sizing, position and presence properties to the base class. Both names
 * read and write the same text, so a write through one is seen by the other.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.DrawElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for DrawElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.DrawElement
*/
public class FieldLayoutElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(DrawElement.class);

    @Override
    public void registerProperties() {
        defineProperty("{default}", 3);
        defineProperty("anchorType", 3);
        defineProperty("colSpan", 3);
        defineProperty("h", 3);
        defineProperty("hAlign", 3);
        defineProperty("locale", 3);
        defineProperty("maxH", 3);
        defineProperty("maxW", 3);
        defineProperty("minH", 3);
        defineProperty("minW", 3);
        defineProperty("presence", 3);
        defineProperty("rawValue", 3);
        defineProperty("relevant", 3);
        defineProperty("rotate", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("vAlign", 3);
        defineProperty("w", 3);
        defineProperty("x", 3);
        defineProperty("y", 3);
        defineProperty("rawValue", 3);
    }

    @Override
    public ParameterType getTypeInfo() {
        return elementType;
    }

    @Override
    protected ParameterType getDefaultType() {
        return ElementTypes.elementType;
    }

    /**
     * Positions 0 and 1 are the two getters and 2 and 3 the two setters, matching the grouped
     * cases below.
     */
    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "get_rawValue", "set_{default}", "set_rawValue");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        DrawElement field = (DrawElement) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
            case 1:
                // Returns script null when the draw element has no text, so no text is distinct
                // from an empty string.
                return field.getText() == null ? nullValue() : wrapString(field.getText());
            case 2:
            case 3:
                // setText receives the first argument's string form, and the call returns
                // undefined.
                field.setText(args[0].toString());
                return undefinedValue();
        }

        // Any other key is handled by the base class.
        return super.resolveHandler(propertyKey, thisObj, args);
    }
}
