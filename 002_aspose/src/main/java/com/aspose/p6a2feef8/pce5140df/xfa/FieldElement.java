/*
 * Script binding for ExclGroupElement nodes that registers layout and presentation properties and
 * maps the value accessors to the node's style class. Reads of {default} or rawValue return
 * getStyleClass, or script null when that is null. Writes call setStyleClass with the first
 * argument's string form. Other keys go to the base class. This class's simple name matches
 * controls.FieldElement, which AbstractFieldElement and BoundFieldElement import by that name.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.ExclGroupElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExclGroupElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExclGroupElement
*/
public class FieldElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(ExclGroupElement.class);

    @Override
    public void registerProperties() {
        defineProperty("{default}", 3);
        defineProperty("access", 3);
        defineProperty("accessKey", 3);
        defineProperty("anchorType", 3);
        defineProperty("borderColor", 3);
        defineProperty("borderWidth", 3);
        defineProperty("colSpan", 3);
        defineProperty("fillColor", 3);
        defineProperty("h", 3);
        defineProperty("hAlign", 3);
        defineProperty("layout", 3);
        defineProperty("mandatory", 3);
        defineProperty("mandatoryMessage", 3);
        defineProperty("maxH", 3);
        defineProperty("maxW", 3);
        defineProperty("minH", 3);
        defineProperty("minW", 3);
        defineProperty("presence", 3);
        defineProperty("rawValue", 3);
        defineProperty("relevant", 3);
        defineProperty("transient", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
        defineProperty("validationMessage", 3);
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
     * {default} and rawValue share one getter and one setter. Positions 0–1 and 2–3 therefore fall
     * through together, and reading either name gives the same text.
     */
    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "get_rawValue", "set_{default}", "set_rawValue");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        ExclGroupElement field = (ExclGroupElement) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
            case 1:
                // A null style class becomes script null rather than a wrapped string.
                return field.getStyleClass() == null ? nullValue() : wrapString(field.getStyleClass());
            case 2:
            case 3:
                // Replaces the style class with the first argument's string form and returns
                // undefined.
                field.setStyleClass(args[0].toString());
                return undefinedValue();
        }

        // Keys outside the list, such as layout or transient, are resolved by the base class.
        return super.resolveHandler(propertyKey, thisObj, args);
    }
}
