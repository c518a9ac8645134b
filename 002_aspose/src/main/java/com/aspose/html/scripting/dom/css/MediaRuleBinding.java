/*
 * Exposes a CounterNode to scripts as a media rule. registerProperties declares two methods and
 * two properties. resolveHandler unwraps the receiver and uses the called name's position in
 * functionNames to run insertRule, deleteRule or one of the two property getters on the node. Both
 * methods check their argument count before reading any argument, and unknown names throw a
 * ScriptException.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CounterNode;
import com.aspose.css.CssValue;
import com.aspose.css.Node2;
import com.aspose.css.NodeList2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a CounterNode as a CSS media rule: media and cssRules read-only, insertRule and
 * deleteRule.
 */
public class MediaRuleBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("insertRule");
        addMethod("deleteRule");
        defineProperty("media", 1);
        defineProperty("cssRules", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        // Realm.getType searches superclasses, so CounterNode subclasses with no binding of their
        // own are also served by this one.
        wrappedType = TypeConverter.typeOf(CounterNode.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CounterNode item = (CounterNode) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // insertRule needs exactly two arguments; a missing or extra one throws instead of
            // taking a default, so arguments[0] and arguments[1] are always present below.
            if (ArrayBase.wrap(arguments).getLength() != 2) {
                throw new ScriptException("invalid arguments count.");
            }
            // The rule text and its index; the index the rule got is returned.
            return wrapValue(TypeConverter.box(
                    item.getCounterOrDefault(arguments[0].toString(), arguments[1].toInteger()), 11));
        }
        case 1: {
            // deleteRule needs exactly one argument, so arguments[0] is always present.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // The argument reaches the node only as its toInteger result.
            item.setCounter(arguments[0].toInteger());
            // deleteRule gives the script undefined whatever setCounter did.
            return undefinedValue();
        }
        case 2: {
            // get_media wraps the node's counter selector with the CssValue type.
            return wrapObject(item.getCounterSelector(), TypeConverter.typeOf(CssValue.class));
        }
        case 3: {
            // get_cssRules wraps the node's counter list with the NodeList2 type.
            return wrapObject(item.getCounterList(), TypeConverter.typeOf(NodeList2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "insertRule", "deleteRule", "get_media",
                "get_cssRules" });
    }

    // The rule members (cssText, type, ...) come from the rule binding.
    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(Node2.class);
    }
}
