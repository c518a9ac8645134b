/*
 * Wraps a CssStyle with no script members: registerProperties declares nothing and resolveHandler
 * throws for every name. The proxy only carries type information, with getTypeInfo giving CssStyle
 * and getDefaultType giving Node2.
 */
package com.aspose.html.scripting.dom.css;

import com.aspose.css.CssStyle;
import com.aspose.css.Node2;
import com.aspose.javascript.Value;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

public class EmptyProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    @Override
    public void registerProperties() {
    }


    private static final ParameterType wrappedType;

    @Override
    public ParameterType getTypeInfo() {
        return wrappedType;
    }

    static {
        wrappedType = TypeConverter.typeOf(CssStyle.class);
    }

    @Override
    protected Value resolveHandler(String name, Value object, Value[] arguments) {
        // No name table exists here, so even a name another proxy accepts fails.
        throw new ScriptException("unknown function");
    }

    @Override
    protected ParameterType getDefaultType() {
        return TypeConverter.typeOf(Node2.class);
    }
}
