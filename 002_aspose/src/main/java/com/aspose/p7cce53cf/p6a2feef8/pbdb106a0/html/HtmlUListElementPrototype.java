/*
 * Bridges the compact flag of a MenuElement2 host object to scripts. It reads the flag with
 * isCompact as a script boolean and writes it from the first argument converted with toBoolean.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.MenuElement2;

public class HtmlUListElementPrototype extends PropertyHost {
    private static final ParameterType uListElementType = TypeConverter.typeOf(MenuElement2.class);
    /**
     * The getter is at index 0 and the setter at index 1, matching the case numbers in
     * resolveHandler.
     */
    private static final StringSwitchTable uListMemberTable = new StringSwitchTable("get_compact", "set_compact");

    @Override
    public void registerProperties()
    {
        // 3 = read-write
        defineProperty("compact", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlUListElementPrototype.uListElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        MenuElement2 olElement = (MenuElement2) thisObject.getHostObject();
        switch (HtmlUListElementPrototype.uListMemberTable.indexOf(name))
        {
            case 0:
                return wrapBoolean(olElement.isCompact());
            case 1:
                // The argument count is not checked, so a call with no arguments throws
                // ArrayIndexOutOfBoundsException.
                olElement.setCompact(arguments[0].toBoolean());
                return undefinedValue();
        }
        // Names outside the two entries end as a script error.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
