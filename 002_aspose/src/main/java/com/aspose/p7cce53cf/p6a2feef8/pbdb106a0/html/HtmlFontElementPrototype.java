/*
 * Exposes the color, face and size attributes of a FontElement2 to scripts as strings. Each script
 * access arrives at resolveHandler as a "get_" or "set_" name, and its position in fontMemberTable
 * selects the case. Even indices read a value through wrapString, and odd ones store
 * arguments[0].toString() and return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.FontElement2;

public class HtmlFontElementPrototype extends PropertyHost {
    private static final ParameterType fontElementType = TypeConverter.typeOf(FontElement2.class);

    /**
     * Reordering these six entries changes which accessor each case number runs.
     */
    private static final StringSwitchTable fontMemberTable = new StringSwitchTable(
        "get_color",
        "set_color",
        "get_face",
        "set_face",
        "get_size",
        "set_size"
    );

    @Override
    public void registerProperties()
    {
        // 3 = read-write
        defineProperty("color", 3);
        defineProperty("face", 3);
        defineProperty("size", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlFontElementPrototype.fontElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        FontElement2 fontElement = (FontElement2) thisObject.getHostObject();
        switch (HtmlFontElementPrototype.fontMemberTable.indexOf(name))
        {
            case 0:
                return wrapString(fontElement.getColor());
            case 1:
                fontElement.setColor(arguments[0].toString());
                return undefinedValue();
            case 2:
                return wrapString(fontElement.getFace());
            case 3:
                fontElement.setFace(arguments[0].toString());
                return undefinedValue();
            case 4:
                // Size travels as a string in both directions, with no numeric conversion.
                return wrapString(fontElement.getSize());
            case 5:
                // For "set_size", indexOf gives 5. An empty argument array throws
                // ArrayIndexOutOfBoundsException here because the count is not checked.
                fontElement.setSize(arguments[0].toString());
                return undefinedValue();
        }
        // Names with no case above are reported as a script error.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
