/*
 * Serves a getComputedStyle call on a StyleSheetHost host. The call takes a node and a string,
 * asks the host for the ComputedStyle, and returns it inside a ComputedStyleWrapper reported as a
 * ComputedStyleObject. The instance remembers the last wrapper it built, so consecutive calls that
 * yield the same ComputedStyle object share one wrapper.
 */
package com.aspose.slides.internal.style;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.css.ComputedStyle;
import com.aspose.slides.internal.css.ComputedStyleObject;
import com.aspose.slides.internal.css.ComputedStyleWrapper;
import com.aspose.slides.internal.css.StyleSheetHost;
import com.aspose.slides.internal.dom.DomNode;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class ComputedStyleFunction extends ScriptFunctionBase {
    /**
     * StyleSheetHost type info, computed once and returned by getReturnType.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(StyleSheetHost.class);

    private static final NameIndex functionNames = new NameIndex("getComputedStyle");
    /**
     * Per-instance state that holds only the most recent wrapper. It starts as null and is
     * replaced whenever the style object changes.
     */
    private ComputedStyleWrapper cachedStyle;

    @Override
    public void registerFunctions() {
        registerFunction("getComputedStyle");
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        StyleSheetHost styleHost = (StyleSheetHost) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // getComputedStyle
                // Exactly two arguments are required, a node and a string; any other count throws
                // JsException.
                if (args.length != 2) {
                    throw new JsException("invalid arguments count.");
                }
                // A first argument whose object is not a DomNode throws ClassCastException here.
                ComputedStyle cs = styleHost.getComputedStyle((DomNode) args[0].toObject(), args[1].toString());
                // reuse the wrapper while the computed style stays the same
                if (cachedStyle == null || (cachedStyle != null && cachedStyle.getStyle() != cs)) {
                    // The comparison is by identity. A different ComputedStyle object, even an
                    // equal one, gets a new wrapper, and the previous wrapper is no longer cached.
                    // For example, calls for nodes A, A and B build two wrappers, if the host
                    // returns the same object for both calls on A.
                    cachedStyle = new ComputedStyleWrapper(cs);
                }
                // The wrapper is reported with ComputedStyleObject type info.
                return wrapObject(cachedStyle, ValueConverter.getTypeInfo(ComputedStyleObject.class));
            }
            default: {
                throw new JsException("unknown function");
            }

        }
    }
}
