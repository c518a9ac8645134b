/*
 * Exposes a CSS Token to scripts with a readable and writable cssText and a read-only
 * cssValueType. Reading cssText serialises the token with toCss, writing it re-parses the token in
 * place from the script's string, and cssValueType returns the token kind. When the script object
 * is created, onCreated also attaches four numeric type constants to it.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.Token;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class CssValueProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        // cssText is the only name here registered with 3, and it is the only one with a set_
        // entry in functionNames.
        defineProperty("cssText", 3);
        defineProperty("cssValueType", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(Token.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        Token item = (Token) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapString(item.toCss());
        }
        case 1: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // The setter changes the wrapped Token itself, so any script object wrapping the same
            // token sees the new text; the call itself yields undefined.
            item.parse(arguments[0].toString());
            return undefinedValue();
        }
        case 2: {
            return wrapValue(TypeConverter.box(item.getKind(), 7));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_cssText", "set_cssText",
                "get_cssValueType" });
    }

    // Exposes the CSSValue type constants on the script object.
    @Override
    protected void onCreated(Value owner) {
        // The constants 0 to 3 are boxed with the same type code 7 that get_cssValueType uses for
        // getKind.
        attachHandler(owner, "CSS_INHERIT", wrapValue(TypeConverter.box((short) 0, 7)));
        attachHandler(owner, "CSS_PRIMITIVE_VALUE",
                wrapValue(TypeConverter.box((short) 1, 7)));
        attachHandler(owner, "CSS_VALUE_LIST", wrapValue(TypeConverter.box((short) 2, 7)));
        attachHandler(owner, "CSS_CUSTOM", wrapValue(TypeConverter.box((short) 3, 7)));
        super.onCreated(owner);
    }
}
