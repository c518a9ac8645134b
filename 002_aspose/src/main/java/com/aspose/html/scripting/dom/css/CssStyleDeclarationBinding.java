/*
 * Exposes a CssValueList2 to scripts as a CSS style declaration. resolveHandler turns each method
 * or accessor name into a call on the list: cssText to getPrefix and setPrefix, getPropertyValue
 * to getMatch, getPropertyCSSValue to getFunction, removeProperty to getUnitName,
 * getPropertyPriority to getAlias, setProperty to insertItem, item to getItem, length to size and
 * parentRule to getFirstTerm. Arguments are converted with toString, or with toInteger for item,
 * before they are passed on.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssValueList2;
import com.aspose.css.Node2;
import com.aspose.css.Token;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a CssValueList2 as a CSS style declaration: cssText readable and writable, the
 * property read, write and remove methods, item() and the read-only length and parentRule.
 */
public class CssStyleDeclarationBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("getPropertyValue");
        addMethod("getPropertyCSSValue");
        addMethod("removeProperty");
        addMethod("getPropertyPriority");
        addMethod("setProperty");
        addMethod("item");
        defineProperty("cssText", 3);
        defineProperty("length", 1);
        defineProperty("parentRule", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssValueList2.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssValueList2 item = (CssValueList2) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // cssText reads and writes the list's prefix string; the setter needs exactly one
            // argument and returns undefined.
            return wrapString(item.getPrefix());
        }
        case 1: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            item.setPrefix(arguments[0].toString());
            return undefinedValue();
        }
        case 2: {
            // Each one-argument method checks the count first, so a call with no arguments or two
            // throws before the list is touched.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            return wrapString(item.getMatch(arguments[0].toString()));
        }
        case 3: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // The CSS value comes back wrapped as a Token, not as a string like the other lookups.
            return wrapObject(item.getFunction(arguments[0].toString()), TypeConverter.typeOf(Token.class));
        }
        case 4: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // removeProperty returns the string from getUnitName rather than undefined.
            return wrapString(item.getUnitName(arguments[0].toString()));
        }
        case 5: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            return wrapString(item.getAlias(arguments[0].toString()));
        }
        case 6: {
            // The priority argument may be left out; it is then empty.
            int count = ArrayBase.wrap(arguments).getLength();
            // Example: setProperty('color', 'red') has a count of 2 and passes an empty priority,
            // while a call with one or four arguments throws.
            if (count != 2 && count != 3) {
                throw new ScriptException("invalid arguments count.");
            }
            // The name, value and priority are passed to insertItem in that order.
            item.insertItem(arguments[0].toString(), arguments[1].toString(),
                    count == 3 ? arguments[2].toString() : "");
            return undefinedValue();
        }
        case 7: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // item takes an index converted with toInteger and returns a string.
            return wrapString(item.getItem(arguments[0].toInteger()));
        }
        case 8: {
            // length is boxed from size with conversion code 11, as in the rule list binding.
            return wrapValue(TypeConverter.box(item.size(), 11));
        }
        case 9: {
            // parentRule is the list's first term, wrapped as a css Node2.
            return wrapObject(item.getFirstTerm(), TypeConverter.typeOf(Node2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "get_cssText", "set_cssText",
                "getPropertyValue", "getPropertyCSSValue", "removeProperty", "getPropertyPriority",
                "setProperty", "item", "get_length", "get_parentRule" });
    }
}
