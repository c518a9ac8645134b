/*
 * Exposes a css Node2 to scripts as a CSS rule. Each registered property has accessor names in
 * functionNames, and resolveHandler maps them onto the node: cssText to getName and setName, type
 * to getKind, parentStyleSheet to getBody and parentRule to getParent. onCreated adds the seven
 * rule type constants to each new script object before the base class finishes creating it.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssEvaluator;
import com.aspose.css.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a Node2 as a CSS rule: cssText readable and writable, type, parentStyleSheet and
 * parentRule read-only, plus the rule type constants.
 */
public class CssRuleBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("cssText", 3);
        defineProperty("type", 1);
        defineProperty("parentStyleSheet", 1);
        defineProperty("parentRule", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(Node2.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        Node2 item = (Node2) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // cssText reads and writes the node's name string; the setter needs exactly one
            // argument and returns undefined.
            return wrapString(item.getName());
        }
        case 1: {
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            item.setName(arguments[0].toString());
            return undefinedValue();
        }
        case 2: {
            // The kind is boxed with the same conversion code, 7, that onCreated uses for the rule
            // type constants.
            return wrapValue(TypeConverter.box(item.getKind(), 7));
        }
        case 3: {
            // The body is exposed with CssEvaluator as its declared script type, and the parent
            // rule with Node2.
            return wrapObject(item.getBody(), TypeConverter.typeOf(CssEvaluator.class));
        }
        case 4: {
            return wrapObject(item.getParent(), TypeConverter.typeOf(Node2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "get_cssText", "set_cssText", "get_type",
                "get_parentStyleSheet", "get_parentRule" });
    }

    // Exposes the rule type constants on the script object, boxed like the type result.
    @Override
    protected void onCreated(Value owner) {
        // The constant values run from 0 to 6 in the order listed, and they are attached before
        // super.onCreated runs.
        attachHandler(owner, "UNKNOWN_RULE", wrapValue(TypeConverter.box((short) 0, 7)));
        attachHandler(owner, "STYLE_RULE", wrapValue(TypeConverter.box((short) 1, 7)));
        attachHandler(owner, "CHARSET_RULE", wrapValue(TypeConverter.box((short) 2, 7)));
        attachHandler(owner, "IMPORT_RULE", wrapValue(TypeConverter.box((short) 3, 7)));
        attachHandler(owner, "MEDIA_RULE", wrapValue(TypeConverter.box((short) 4, 7)));
        attachHandler(owner, "FONT_FACE_RULE", wrapValue(TypeConverter.box((short) 5, 7)));
        attachHandler(owner, "PAGE_RULE", wrapValue(TypeConverter.box((short) 6, 7)));
        super.onCreated(owner);
    }
}
