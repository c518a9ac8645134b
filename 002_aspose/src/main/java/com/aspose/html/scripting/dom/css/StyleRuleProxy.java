/*
 * Exposes a CssFunctionValue as a style rule with selectorText and style. Reading selectorText
 * returns getStringValue, and reading style returns getValueList wrapped as a CssValueList2.
 * selectorText is registered with 3 and has a set_ entry, but that entry always throws a
 * ScriptException, so an assignment from script fails instead of changing the value.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssFunctionValue;
import com.aspose.css.CssValueList2;
import com.aspose.css.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class StyleRuleProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("selectorText", 3);
        defineProperty("style", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssFunctionValue.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssFunctionValue item = (CssFunctionValue) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapString(item.getStringValue());
        }
        case 1: {
            // The throw happens before anything touches item, so the wrapped value keeps its
            // selector text.
            throw new ScriptException("Setting selectorText is not allowed.");
        }
        case 2: {
            return wrapObject(item.getValueList(), TypeConverter.typeOf(CssValueList2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_selectorText", "set_selectorText",
                "get_style" });
    }

    @Override
    protected ParameterType getDefaultType() {
        // Reports Node2 as the default type, the same default that EmptyProxy uses.
        return TypeConverter.typeOf(Node2.class);
    }
}
