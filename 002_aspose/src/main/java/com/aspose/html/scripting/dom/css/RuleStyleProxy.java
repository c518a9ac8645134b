/*
 * Gives scripts a read-only style property on a CssStyleProvider. get_style returns getStyle
 * wrapped with the CssValueList2 type, the same type that StyleRuleProxy's style and
 * OverrideStyleProxy's getOverrideStyle use.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssStyleProvider;
import com.aspose.css.CssValueList2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class RuleStyleProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("style", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssStyleProvider.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        // The cast expects the script value to wrap a CssStyleProvider, the type getTypeInfo
        // reports.
        CssStyleProvider item = (CssStyleProvider) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapObject(item.getStyle(),
                    TypeConverter.typeOf(CssValueList2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_style" });
    }
}
