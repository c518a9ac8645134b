/*
 * Gives scripts read and write access to the root html element's version attribute as a string,
 * routed through the name table to the unwrapped HtmlHtmlElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlHtmlElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlHtmlElement.class);
    /**
     * The reader sits at index 0 and the writer at 1, which are the case labels resolveHandler
     * uses.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_version", "set_version");

    @Override
    public void registerProperties() {
        defineProperty("version", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        com.aspose.html.elements.HtmlHtmlElement target = (com.aspose.html.elements.HtmlHtmlElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getVersion());
            case 1:
                // Only the first argument is used, converted to its string form.
                target.setVersion(arguments[0].toString());
                return undefinedValue();
            default:
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        // Reports the general HtmlElement type, while getTypeInfo reports the specific
        // HtmlHtmlElement type.
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
