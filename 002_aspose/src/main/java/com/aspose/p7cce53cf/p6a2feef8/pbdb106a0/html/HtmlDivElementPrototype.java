/*
 * Gives scripts read and write access to an align string on a CaptionElement host object, which is
 * also the type this prototype reports. resolveHandler maps "get_align" to case 0 and "set_align"
 * to case 1 by their position in divMemberTable.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.CaptionElement;

public class HtmlDivElementPrototype extends PropertyHost {
    private static final ParameterType divElementType = TypeConverter.typeOf(CaptionElement.class);

    private static final StringSwitchTable divMemberTable = new StringSwitchTable("get_align", "set_align");

    @Override
    public void registerProperties()
    {
        // 3 = read-write
        defineProperty("align", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlDivElementPrototype.divElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        // A host object of any other type makes this cast throw ClassCastException.
        CaptionElement divElement = (CaptionElement) thisObject.getHostObject();
        switch (HtmlDivElementPrototype.divMemberTable.indexOf(name))
        {
            case 0:
                return wrapString(divElement.getAlign());
            case 1:
                // The first argument is converted with toString, and an empty argument array
                // throws ArrayIndexOutOfBoundsException here.
                divElement.setAlign(arguments[0].toString());
                return undefinedValue();
        }
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        // Unlike getTypeInfo, this type is computed on each call rather than held in a static
        // field.
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
