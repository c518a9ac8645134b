/*
 * Presents a BoxValues as a rect with four read-only sides. Each get_ request unwraps the target
 * and returns one of its four entries wrapped as a KeywordToken: top is getFirst, right getSecond,
 * bottom getThird and left getFourth. The position of each name in functionNames fixes which
 * getter it reaches.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.BoxValues;
import com.aspose.css.KeywordToken;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class RectProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        defineProperty("top", 1);
        defineProperty("right", 1);
        defineProperty("bottom", 1);
        defineProperty("left", 1);
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(BoxValues.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        BoxValues item = (BoxValues) object.unwrap();
        switch (functionNames.indexOf(name)) {
        // The cases only see positions, so reordering functionNames would swap sides; for example
        // get_left sits at position 3 and so reaches getFourth.
        case 0: {
            return wrapObject(item.getFirst(), TypeConverter.typeOf(KeywordToken.class));
        }
        case 1: {
            return wrapObject(item.getSecond(), TypeConverter.typeOf(KeywordToken.class));
        }
        case 2: {
            return wrapObject(item.getThird(), TypeConverter.typeOf(KeywordToken.class));
        }
        case 3: {
            return wrapObject(item.getFourth(), TypeConverter.typeOf(KeywordToken.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "get_top", "get_right", "get_bottom",
                "get_left" });
    }
}
