/*
 * Exposes a CssEvaluator as a style sheet with insertRule, deleteRule, ownerRule and cssRules.
 * insertRule passes a string and an integer to getOffset and returns the boxed result, while
 * deleteRule passes an integer to setIndex and returns undefined. ownerRule returns getTerm
 * wrapped as Node2, and cssRules returns getParser wrapped as a NodeList2. Argument counts are
 * checked before the wrapped object is called.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssEvaluator;
import com.aspose.css.Node2;
import com.aspose.css.NodeList2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class StyleSheetProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("insertRule");
        addMethod("deleteRule");
        defineProperty("ownerRule", 1);
        defineProperty("cssRules", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssEvaluator.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssEvaluator item = (CssEvaluator) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            if (ArrayBase.wrap(arguments).getLength() != 2) {
                throw new ScriptException("invalid arguments count.");
            }
            // Argument 0 is converted with toString and argument 1 with toInteger before getOffset
            // runs; the result is boxed with code 11, the same code StyleSheetListProxy uses for
            // its length.
            return wrapValue(TypeConverter
                    .box(item.getOffset(arguments[0].toString(), arguments[1].toInteger()), 11));
        }
        case 1: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // deleteRule returns undefined whatever setIndex does.
            item.setIndex(arguments[0].toInteger());
            return undefinedValue();
        }
        case 2: {
            return wrapObject(item.getTerm(), TypeConverter.typeOf(Node2.class));
        }
        case 3: {
            return wrapObject(item.getParser(), TypeConverter.typeOf(NodeList2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "insertRule", "deleteRule", "get_ownerRule",
                "get_cssRules" });
    }
}
