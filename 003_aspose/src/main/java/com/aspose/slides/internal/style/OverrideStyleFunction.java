/*
 * Serves a getOverrideStyle call on a ResultInfo host. The call checks for two arguments, a node
 * and a string, passes them to the host's getOverrideStyle, and returns the result wrapped as a
 * ComputedStyle. Any other name throws JsException.
 */
package com.aspose.slides.internal.style;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.css.ComputedStyle;
import com.aspose.slides.internal.css.ResultInfo;
import com.aspose.slides.internal.css.StyleHost;
import com.aspose.slides.internal.dom.DomNode;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class OverrideStyleFunction extends ScriptFunctionBase {
    /**
     * ResultInfo type info, computed once at class load.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(ResultInfo.class);

    private static final NameIndex functionNames = new NameIndex("getOverrideStyle");

    @Override
    public void registerFunctions() {
        registerFunction("getOverrideStyle");
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // The cast throws ClassCastException for a host that is not a ResultInfo.
        ResultInfo description = (ResultInfo) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // getOverrideStyle
                // Calls with fewer or more than two arguments throw here, before the host is used.
                if (args.length != 2) {
                    throw new JsException("invalid arguments count.");
                }
                // The first argument must hold a DomNode, or the cast throws ClassCastException.
                // The second is passed as its toString form.
                return wrapObject(description.getOverrideStyle((DomNode) args[0].toObject(), args[1].toString()), ValueConverter.getTypeInfo(ComputedStyle.class));
            }
            default: {
                throw new JsException("unknown function");
            }
        }
    }

    @Override
    protected RuntimeType getObjectType() {
        // Reports StyleHost type info, which differs from the ResultInfo type used for the host
        // cast and returnType.
        return ValueConverter.getTypeInfo(StyleHost.class);
    }
}
