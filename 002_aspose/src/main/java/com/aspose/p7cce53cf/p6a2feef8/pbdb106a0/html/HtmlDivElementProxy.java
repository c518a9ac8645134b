/*
 * Lets scripts read and write a div element's align attribute. Script access reaches
 * resolveHandler as a "get_" or "set_" member name, which the name table turns into a case number
 * that forwards the call to the unwrapped element.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlDivElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.DivElement.class);
    /**
     * Each name's position in this table is its case label below, so "get_align" is 0 and
     * "set_align" is 1. Reordering the entries without renumbering the cases would swap the reader
     * and the writer.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_align", "set_align");

    @Override
    public void registerProperties() {
        defineProperty("align", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        com.aspose.html.elements.DivElement target = (com.aspose.html.elements.DivElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getAlign());
            case 1:
                // The setter needs at least one argument and stores that argument's string form.
                target.setAlign(arguments[0].toString());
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
