/*
 * Publishes a head element's profile attribute to scripts as a readable and writable string,
 * forwarding each access to the unwrapped HtmlHeadElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlHeadElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlHeadElement.class);
    /**
     * Index 0 is the reader and 1 is the writer, and resolveHandler's case labels rely on this
     * order.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_profile", "set_profile");

    @Override
    public void registerProperties() {
        defineProperty("profile", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        // Unwrapping assumes the script object holds an HtmlHeadElement; any other type fails the
        // cast.
        com.aspose.html.elements.HtmlHeadElement target = (com.aspose.html.elements.HtmlHeadElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getProfile());
            case 1:
                target.setProfile(arguments[0].toString());
                // A write gives the script undefined rather than the stored value.
                return undefinedValue();
            default:
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
