/*
 * Exposes a NodeList2 to scripts as a CSS rule list, with item as a method and length as a
 * read-only property, which resolveHandler maps to getItem and getCount. Items come back typed as
 * css Node2, the type that CssRuleBinding wraps.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.Node2;
import com.aspose.css.NodeList2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a NodeList2 as a CSS rule list, with item() and a read-only length.
 */
public class CssRuleListBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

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
        wrappedType = TypeConverter.typeOf(NodeList2.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        NodeList2 item = (NodeList2) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // item needs exactly one argument, which is converted with toInteger before the
            // lookup; the result is wrapped as Node2.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            return wrapObject(item.getItem(arguments[0].toInteger()), TypeConverter.typeOf(Node2.class));
        }
        case 1: {
            // The count is boxed with conversion code 11, the same code the style declaration
            // binding uses for its length.
            return wrapValue(TypeConverter.box(item.getCount(), 11));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "item", "get_length" });
    }
}
