/*
 * Lets scripts read a CssValueList through item and length. item takes one index, converted with
 * toInteger, and returns the entry wrapped as a CssEvaluator, the type StyleSheetProxy works on.
 * get_length boxes getLength with type code 11. CssRuleListProxy has the same shape but wraps its
 * entries as Token and boxes length with 9.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssEvaluator;
import com.aspose.css.CssValueList;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class StyleSheetListProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("item");
        defineProperty("length", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssValueList.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssValueList item = (CssValueList) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // Any argument count other than one throws, including a call with no index.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            return wrapObject(item.item(arguments[0].toInteger()),
                    TypeConverter.typeOf(CssEvaluator.class));
        }
        case 1: {
            return wrapValue(TypeConverter.box(item.getLength(), 11));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "item", "get_length" });
    }
}
