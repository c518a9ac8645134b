/*
 * Wraps an HTML br element so scripts can read and write its clear attribute as a string property.
 * invoke maps get_clear and set_clear by their table position to getClear and setClear on the
 * element held by the call's this value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class BrElement extends ScriptObjectBase {
    private static final RuntimeType brElementClass = ValueConverter.getTypeInfo(com.aspose.html.elements.BrElement.class);
    /**
     * Position 0 is the getter and 1 the setter; the case numbers in invoke depend on this order.
     */
    private static final NameIndex brAccessorNames = new NameIndex("get_clear", "set_clear");

    @Override
    public void registerMembers() {

        registerProperty("clear", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return brElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        com.aspose.html.elements.BrElement brElem = (com.aspose.html.elements.BrElement)(inThis.toObject());
        switch(brAccessorNames.indexOf(name))
        {
            case 0: return wrapString(brElem.getClear());
            // The first argument is converted with toString, and the call returns the undefined
            // result rather than the new value.
            case 1: brElem.setClear(args[0].toString()); break; 
            default:
                throw new ScriptException("unknown function");
        }

        return undefinedResult();
    }

    @Override
    protected RuntimeType getParentType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
