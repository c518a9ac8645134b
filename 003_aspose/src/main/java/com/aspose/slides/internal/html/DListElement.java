/*
 * Exposes the compact flag of a definition list element to scripts as a boolean property. invoke
 * looks up get_compact or set_compact in a two-entry name table and calls isCompact or setCompact
 * on the element taken from the this value, wrapping the getter's result as a boolean.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.DefinitionListElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class DListElement extends ScriptObjectBase {
    private static final RuntimeType dListElementClass = ValueConverter.getTypeInfo(DefinitionListElement.class);
    private static final NameIndex dListAccessorNames = new NameIndex("get_compact", "set_compact");

    @Override
    public void registerMembers() {

        registerProperty("compact", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return dListElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // The cast requires the this value to hold a DefinitionListElement; any other object
        // raises ClassCastException.
        DefinitionListElement dList = (DefinitionListElement)(inThis.toObject());
        switch(dListAccessorNames.indexOf(name))
        {
            case 0: return wrapBoolean(dList.isCompact());
            // Any script value is coerced with toBoolean, and an empty argument array makes
            // args[0] throw.
            case 1: dList.setCompact(args[0].toBoolean()); break; 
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
