/*
 * Exposes a CounterStyle to scripts as three read-only properties: identifier, listStyle and
 * separator. registerProperties declares the names, and resolveHandler answers each get_ request
 * by unwrapping the script value to a CounterStyle and returning one of its strings. identifier
 * comes from getName, listStyle from getSystem and separator from getSymbols.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CounterStyle;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class CounterProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("identifier", 1);
        defineProperty("listStyle", 1);
        defineProperty("separator", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CounterStyle.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CounterStyle item = (CounterStyle) object.unwrap();
        // The case number is the name's position in functionNames, so the order of that array must
        // match these cases; any other index falls to default and throws.
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapString(item.getName());
        }
        case 1: {
            return wrapString(item.getSystem());
        }
        case 2: {
            return wrapString(item.getSymbols());
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_identifier", "get_listStyle",
                "get_separator" });
    }
}
