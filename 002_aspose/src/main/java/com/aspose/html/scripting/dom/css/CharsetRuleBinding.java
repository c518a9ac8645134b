/*
 * Exposes a NamedNode to scripts as a charset rule whose one encoding property is backed by the
 * node's title, since resolveHandler maps the accessor names in functionNames to getTitle and
 * setTitle. The static blocks fill wrappedType and functionNames when the class is initialized,
 * before any call can reach the handler.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.NamedNode;
import com.aspose.css.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a NamedNode as a CSS charset rule, with encoding readable and writable.
 */
public class CharsetRuleBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("encoding", 3);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(NamedNode.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        // Unwraps the script value; an underlying object of any other type fails the cast.
        NamedNode item = (NamedNode) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapString(item.getTitle());
        }
        case 1: {
            // The setter takes exactly one argument, converts it with toString and yields
            // undefined; any name outside the list falls to default and throws.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            item.setTitle(arguments[0].toString());
            return undefinedValue();
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "get_encoding", "set_encoding" });
    }

    // The rule members (cssText, type, ...) come from the rule binding.
    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(Node2.class);
    }
}
