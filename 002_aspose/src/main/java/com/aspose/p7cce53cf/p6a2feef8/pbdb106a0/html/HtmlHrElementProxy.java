/*
 * Maps a horizontal rule element's align, noShade, size and width attributes to script properties.
 * Each access reaches resolveHandler as a prefixed member name, and that name's position in the
 * name table selects the case that calls the unwrapped HtmlHRElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlHrElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlHRElement.class);
    /**
     * Pairs alternate reader then writer, so property k is read at case 2k and written at 2k+1.
     * For example, size is third (k = 2) and uses cases 4 and 5.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_align", "set_align", "get_noShade", "set_noShade", "get_size", "set_size", "get_width", "set_width");

    @Override
    public void registerProperties() {
        defineProperty("align", 3);
        defineProperty("noShade", 3);
        defineProperty("size", 3);
        defineProperty("width", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        com.aspose.html.elements.HtmlHRElement target = (com.aspose.html.elements.HtmlHRElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getAlign());
            case 1:
                target.setAlign(arguments[0].toString());
                return undefinedValue();
            case 2:
                // noShade is the one boolean property: it is read through isNoShade and written
                // via toBoolean, while size and width stay strings.
                return wrapBoolean(target.isNoShade());
            case 3:
                target.setNoShade(arguments[0].toBoolean());
                return undefinedValue();
            case 4:
                return wrapString(target.getSize());
            case 5:
                target.setSize(arguments[0].toString());
                return undefinedValue();
            case 6:
                return wrapString(target.getWidth());
            case 7:
                target.setWidth(arguments[0].toString());
                return undefinedValue();
            default:
                // Any case number other than 0 to 7 raises a script error.
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
