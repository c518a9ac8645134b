/*
 * Exposes getOverrideStyle on a CssStyleFactory. The method takes an element and a string, calls
 * createStyle with them and returns the result wrapped as a CssValueList2, the same type
 * RuleStyleProxy and StyleRuleProxy hand out for style. getDefaultType reports CssStyleOwner
 * instead of the wrapped CssStyleFactory.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssStyleFactory;
import com.aspose.css.CssStyleOwner;
import com.aspose.css.CssValueList2;
import com.aspose.p7cce53cf.dom.XmlElement;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class OverrideStyleProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("getOverrideStyle");
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssStyleFactory.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssStyleFactory item = (CssStyleFactory) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // Exactly two arguments are required, checked before either one is unwrapped.
            if (ArrayBase.wrap(arguments).getLength() != 2) {
                throw new ScriptException("invalid arguments count.");
            }
            // The first argument must unwrap to an XmlElement for the cast to succeed; the second
            // is converted with toString and passed on as the string argument of createStyle.
            return wrapObject(
                    item.createStyle((XmlElement) arguments[0].unwrap(),
                            arguments[1].toString()),
                    TypeConverter.typeOf(CssValueList2.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "getOverrideStyle" });
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(CssStyleOwner.class);
    }
}
