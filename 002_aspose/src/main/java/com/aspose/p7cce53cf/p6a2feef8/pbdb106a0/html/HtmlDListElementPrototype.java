/*
 * Bridges the compact flag of a DefinitionListElement to scripts. "get_compact" returns it as a
 * script boolean, and "set_compact" converts the first argument with toBoolean and stores it.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchTable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.DefinitionListElement;

public class HtmlDListElementPrototype extends PropertyHost {
    private static final ParameterType dListElementType = TypeConverter.typeOf(DefinitionListElement.class);
    /**
     * Index 0 is the getter and index 1 the setter, and resolveHandler's case numbers match these
     * positions.
     */
    private static final StringSwitchTable dListMemberTable = new StringSwitchTable("get_compact", "set_compact");

    @Override
    public void registerProperties()
    {
        // 3 = read-write
        defineProperty("compact", 3);
    }

    @Override
    public ParameterType getTypeInfo()
    {
        return HtmlDListElementPrototype.dListElementType;
    }

    @Override
    protected Value resolveHandler(String name, Value thisObject, Value[] arguments)
    {
        DefinitionListElement dlElement = (DefinitionListElement) thisObject.getHostObject();
        switch (HtmlDListElementPrototype.dListMemberTable.indexOf(name))
        {
            case 0:
                return wrapBoolean(dlElement.isCompact());
            case 1:
                // No argument count check is made, so calling the setter with no arguments throws
                // ArrayIndexOutOfBoundsException.
                dlElement.setCompact(arguments[0].toBoolean());
                return undefinedValue();
        }
        // Any name outside the two entries ends here as a script error.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(HtmlElement.class);
    }
}
