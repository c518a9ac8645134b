/*
 * Exposes an isindex element to scripts with a read-only form property and a read-write prompt
 * string. invoke maps get_form, get_prompt and set_prompt by table position to the element taken
 * from the this value, wrapping the form under the form element's runtime type.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class IsIndexElement extends ScriptObjectBase {
    private static final RuntimeType isIndexElementClass = ValueConverter.getTypeInfo(com.aspose.html.elements.IsIndexElement.class);
    /**
     * Only form lacks a set_ entry, matching its registration with 1 instead of 3; the positions
     * here are the case numbers in invoke.
     */
    private static final NameIndex isIndexAccessorNames = new NameIndex(
        "get_form",
        "get_prompt",
        "set_prompt");

    @Override
    public void registerMembers() {

        registerProperty("form", 1);
        registerProperty("prompt", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return isIndexElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // A this value holding another type fails the cast.
        com.aspose.html.elements.IsIndexElement isIndex = (com.aspose.html.elements.IsIndexElement)(inThis.toObject());
        switch(isIndexAccessorNames.indexOf(name))
        {
            case 0: return wrapObject(isIndex.getForm(), ValueConverter.getTypeInfo(HtmlFormElement.class));
            case 1: return wrapString(isIndex.getPrompt()); 
            // args[0] is read unchecked, so set_prompt needs at least one argument.
            case 2: isIndex.setPrompt(args[0].toString()); break; 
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
