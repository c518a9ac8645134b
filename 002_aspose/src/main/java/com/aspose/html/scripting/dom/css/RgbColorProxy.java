/*
 * Exposes a CssBoxSides to scripts under three read-only properties named red, green and blue. The
 * getters map to box sides by position: red returns getTop, green getRight and blue getBottom,
 * each wrapped as a KeywordToken. Only three names are registered, so case indices run 0 to 2 and
 * anything else throws.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssBoxSides;
import com.aspose.css.KeywordToken;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class RgbColorProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("red", 1);
        defineProperty("green", 1);
        defineProperty("blue", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssBoxSides.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssBoxSides item = (CssBoxSides) object.unwrap();
        switch (functionNames.indexOf(name)) {
        // Case 0 is get_red, the first entry of functionNames, which reads the top side.
        case 0: {
            return wrapObject(item.getTop(), TypeConverter.typeOf(KeywordToken.class));
        }
        case 1: {
            return wrapObject(item.getRight(), TypeConverter.typeOf(KeywordToken.class));
        }
        case 2: {
            return wrapObject(item.getBottom(), TypeConverter.typeOf(KeywordToken.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_red", "get_green", "get_blue" });
    }
}
