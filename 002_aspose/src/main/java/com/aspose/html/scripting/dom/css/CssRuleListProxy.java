/*
 * Lets scripts read a CssItemList as a list with an item method and a length property.
 * resolveHandler unwraps the target, finds the requested name's position in functionNames and
 * dispatches on it. item returns the indexed entry wrapped as a Token, and get_length returns the
 * list length boxed as a script value.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssItemList;
import com.aspose.css.Token;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class CssRuleListProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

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
        wrappedType = TypeConverter.typeOf(CssItemList.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssItemList item = (CssItemList) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // item takes exactly one argument; a call with zero or two arguments throws rather
            // than using a default index.
            if (ArrayBase.wrap(arguments).getLength() != 1) {
                throw new ScriptException("invalid arguments count.");
            }
            // What an out-of-range index yields is decided by CssItemList.item, not by this proxy.
            return wrapObject(item.item(arguments[0].toInteger()),
                    TypeConverter.typeOf(Token.class));
        }
        case 1: {
            return wrapValue(TypeConverter.box(item.getLength(), 9));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "item", "get_length" });
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(Token.class);
    }
}
