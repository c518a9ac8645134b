/*
 * Exposes one method, createCSSStyleSheet, on a CssComputedStyleResolver. The call needs exactly
 * two arguments, both converted to strings and passed to getComputedStyle. The result is wrapped
 * as a CssEvaluator, the type StyleSheetProxy is built around. getDefaultType reports
 * DomImplementation rather than the wrapped resolver type.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssComputedStyleResolver;
import com.aspose.css.CssEvaluator;
import com.aspose.p7cce53cf.dom.DomImplementation;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class DomImplementationProxy extends
        com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
        addMethod("createCSSStyleSheet");
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssComputedStyleResolver.class);
    }

    private static final StringSwitchMap functionNames;

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        CssComputedStyleResolver item = (CssComputedStyleResolver) object.unwrap();
        switch (functionNames.indexOf(name)) {
        case 0: {
            // Exactly two arguments are required; a call with one or three throws before the
            // resolver is touched.
            if (ArrayBase.wrap(arguments).getLength() != 2) {
                throw new ScriptException("invalid arguments count.");
            }
            // Both arguments go through toString, so non-string script values are converted
            // instead of rejected.
            return wrapObject(
                    item.getComputedStyle(arguments[0].toString(), arguments[1].toString()),
                    TypeConverter.typeOf(CssEvaluator.class));
        }

        default:
            throw new ScriptException("unknown function");
        }
    }


    static {
        functionNames = new StringSwitchMap(new String[] { "createCSSStyleSheet" });
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(DomImplementation.class);
    }
}
