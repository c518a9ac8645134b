/*
 * Exposes a SelectorNode to scripts as an import rule. registerProperties declares three
 * properties. resolveHandler answers each accessor call by unwrapping the receiver and using the
 * accessor name's position in functionNames to pick a getter on the node. getTypeInfo supplies the
 * host type that a realm files this binding under.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssEvaluator;
import com.aspose.css.CssValue;
import com.aspose.css.Node2;
import com.aspose.css.SelectorNode;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Script view of a SelectorNode as a CSS import rule, with href, media and styleSheet read-only.
 */
public class ImportRuleBinding extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("href", 1);
        defineProperty("media", 1);
        defineProperty("styleSheet", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        // Realm.registerType keys its table by this type's Java class, and Realm.getType walks
        // superclasses, so SelectorNode subclasses without their own binding also resolve here.
        wrappedType = TypeConverter.typeOf(SelectorNode.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        // The receiver must unwrap to a SelectorNode; any other host object fails this cast with a
        // ClassCastException.
        SelectorNode item = (SelectorNode) object.unwrap();
        // The case number is the name's position in functionNames, for example "get_media" gives
        // 1; any other result falls to the default case and throws.
        switch (functionNames.indexOf(name)) {
        case 0: {
            return wrapString(item.getSelectorText());
        }
        case 1: {
            return wrapObject(item.getSelector(), TypeConverter.typeOf(CssValue.class));
        }
        case 2: {
            return wrapObject(item.getSelectorGroup(), TypeConverter.typeOf(CssEvaluator.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        // Positions in this list are the case numbers in resolveHandler.
        functionNames = new StringSwitchMap(new String[] { "get_href", "get_media", "get_styleSheet" });
    }

    // The rule members (cssText, type, ...) come from the rule binding.
    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(Node2.class);
    }
}
