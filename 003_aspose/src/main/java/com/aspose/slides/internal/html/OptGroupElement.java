/*
 * Exposes an option group's disabled flag and label text to scripts as read-write properties.
 * invoke finds get_disabled, set_disabled, get_label or set_label in a four-entry table and calls
 * the matching accessor on the element taken from the this value. Reads return the wrapped value
 * and writes return the undefined result.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlOptGroupElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class OptGroupElement extends ScriptObjectBase {
    private static final RuntimeType optGroupElementClass = ValueConverter.getTypeInfo(HtmlOptGroupElement.class);
    /**
     * Positions 0 to 3 are the case labels in invoke, so the order here fixes the dispatch.
     */
    private static final NameIndex optGroupAccessorNames = new NameIndex(
        "get_disabled",
        "set_disabled",
        "get_label",
        "set_label");

    @Override
    public void registerMembers() {
        registerProperty("disabled", 3);
        registerProperty("label", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return optGroupElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        HtmlOptGroupElement optGroup = (HtmlOptGroupElement)(inThis.toObject());
        switch(optGroupAccessorNames.indexOf(name))
        {
            case 0: return wrapBoolean(optGroup.isDisabled()); 
            // toBoolean coerces any script value, and an empty args array throws before the setter
            // runs.
            case 1: optGroup.setDisabled(args[0].toBoolean()); break; 
            case 2: return wrapString(optGroup.getLabel());
            case 3: optGroup.setLabel(args[0].toString()); break; 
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
