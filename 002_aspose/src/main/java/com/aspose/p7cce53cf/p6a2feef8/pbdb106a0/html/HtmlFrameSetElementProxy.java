/*
 * Exposes a frameset element's cols and rows attributes to scripts as string properties. Each
 * "get_" or "set_" access is dispatched through the name table to the unwrapped
 * HtmlFrameSetElement.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlFrameSetElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlFrameSetElement.class);
    /**
     * Case numbers follow this order: 0 and 1 read and write cols, and 2 and 3 read and write
     * rows.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_cols", "set_cols", "get_rows", "set_rows");

    @Override
    public void registerProperties() {
        defineProperty("cols", 3);
        defineProperty("rows", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        com.aspose.html.elements.HtmlFrameSetElement target = (com.aspose.html.elements.HtmlFrameSetElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                return wrapString(target.getCols());
            case 1:
                // Writers use only the first argument, converted with toString. Extra arguments
                // are ignored, and a missing one raises an index error.
                target.setCols(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(target.getRows());
            case 3:
                target.setRows(arguments[0].toString());
                return undefinedValue();
            default:
                // Indexes other than 0 to 3 end here as a script error.
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
