/*
 * Exposes a width property backed by a wrapped HtmlHrElement to scripts. invoke maps get_width to
 * getWidth, wrapped as an integer, and set_width to setWidth with the first argument coerced by
 * toInt, using each name's position in a two-entry table.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlHrElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class WidthElement extends ScriptObjectBase {
    private static final RuntimeType widthElementClass = ValueConverter.getTypeInfo(HtmlHrElement.class);
    /**
     * get_width is position 0 and set_width position 1, matching the case labels in invoke.
     */
    private static final NameIndex widthAccessorNames = new NameIndex(
        "get_width",
        "set_width");

    @Override
    public void registerMembers() {

        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return widthElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        HtmlHrElement widthElem = (HtmlHrElement)(inThis.toObject());
        switch(widthAccessorNames.indexOf(name))
        {
            case 0: return wrapInt(widthElem.getWidth());
            // An empty args array throws ArrayIndexOutOfBoundsException here; otherwise the call
            // returns the undefined result.
            case 1: widthElem.setWidth(args[0].toInt()); break; 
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
