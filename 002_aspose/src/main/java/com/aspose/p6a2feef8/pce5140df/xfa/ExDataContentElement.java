/*
 * Script binding for ExDataElement nodes that maps the {default} property to the node's text. It
 * leaves contentType, href, maxLength, transferEncoding, use and usehref to the base class.
 * resolveHandler handles only get_{default} and set_{default} and passes every other key up.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.controls.ExDataElement;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
* Script binding for ExDataElement nodes.
* 
* @see com.aspose.p6a2feef8.pce5140df.controls.ExDataElement
*/
public class ExDataContentElement extends AttributeFunctionBase {
    final static ParameterType elementType = TypeConverter.getParameterType(ExDataElement.class);

    @Override
    public void registerProperties() {
        defineProperty("{default}", 3);
        defineProperty("contentType", 3);
        defineProperty("href", 3);
        defineProperty("maxLength", 3);
        defineProperty("transferEncoding", 3);
        defineProperty("use", 3);
        defineProperty("usehref", 3);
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
     * Position 0 is the getter and 1 the setter, matching the cases below.
     */
    private static final StringSwitchMap accessors = new StringSwitchMap("get_{default}", "set_{default}");

    @Override
    protected Value resolveHandler(String propertyKey, Value thisObj, Value[] args) {
        ExDataElement field = (ExDataElement) thisObj.getObject();
        switch (accessors.indexOf(propertyKey)) {
            case 0:
                // Wraps whatever getText returns, with no separate null case.
                return wrapString(field.getText());
            case 1:
                // Stores the first argument's string form as the node's text and returns
                // undefined.
                field.setText(args[0].toString());
                return undefinedValue();
        }

        return super.resolveHandler(propertyKey, thisObj, args);
    }
}
