/*
 * Exposes the single boolean compact flag of a MenuElement host as a script property. invoke maps
 * get_compact to index 0 and set_compact to index 1, and any other name throws JsException.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.MenuElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class CompactFunction extends ScriptFunctionBase {
    /**
     * MenuElement type info, computed once at class load.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(MenuElement.class);

    private static final NameIndex functionNames = new NameIndex("get_compact", 
        "set_compact");

    @Override
    public void registerFunctions() {
        registerProperty("compact", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // A host that is not a MenuElement throws ClassCastException here before the name is
        // checked.
        MenuElement description = (MenuElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_compact
                // Returned as a boolean script value, not a string, unlike most attributes in this
                // package.
                return wrapBoolean(description.isCompact());
            }
            case 1: { // set_compact
                // toBoolean converts whatever the script passed, so the element only ever receives
                // a boolean. An empty argument array throws ArrayIndexOutOfBoundsException.
                description.setCompact(args[0].toBoolean());
                return undefinedValue();
            }
            default: {
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
