/*
 * Exposes getComputedStyle on a CssStyleLookup and keeps the last result wrapper for each proxy
 * instance. Each call needs an element and a string, looks up a CssValueList2 with lookupStyle,
 * and returns a CssStyleDeclarationWrapper around it, wrapped with type Keywords. The cachedStyle
 * field is shared by all calls on the same proxy, so repeated lookups that return the same
 * declaration object get the same wrapper back.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssStyleDeclarationWrapper;
import com.aspose.css.CssStyleLookup;
import com.aspose.css.CssValueList2;
import com.aspose.css.Keywords;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class WindowProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {
    /**
     * Holds one wrapper at a time; a lookup that yields a different declaration replaces it, so
     * alternating between two declarations creates a new wrapper on every call.
     */
    private CssStyleDeclarationWrapper cachedStyle;

    @Override
    public void registerProperties() {
        addMethod("getComputedStyle");
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssStyleLookup.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssStyleLookup item = (CssStyleLookup) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // Exactly two arguments are required, checked before the element argument is unwrapped
            // and cast.
            if (ArrayBase.wrap(arguments).getLength() != 2) {
                throw new ScriptException("invalid arguments count.");
            }
            CssValueList2 style = item.lookupStyle((XmlElement) arguments[0].unwrap(),
                    arguments[1].toString());
            // Reuse the wrapper as long as it still wraps the same declaration.
            if (cachedStyle == null
                    || (cachedStyle != null && cachedStyle.getWrapped() != style))
                cachedStyle = new CssStyleDeclarationWrapper(style);

            return wrapObject(cachedStyle, TypeConverter.typeOf(Keywords.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "getComputedStyle" });
    }
}
