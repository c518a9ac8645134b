/*
 * Lets scripts read and write the string-valued cols and rows properties of an HtmlFrameSetElement
 * host object. "get_cols", "set_cols", "get_rows" and "set_rows" map to cases 0 to 3 in
 * invokeMember by their order in propertyNames. Getters return wrapped strings, and setters store
 * args[0] as a string.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class FrameSetObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.HtmlFrameSetElement.class);

    private static final NameIndex propertyNames = new NameIndex("get_cols", "set_cols", "get_rows", "set_rows");

    @Override
    public void initializeMembers() {
        registerProperty("cols", 3);
        registerProperty("rows", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an HtmlFrameSetElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.HtmlFrameSetElement o = (com.aspose.html.elements.HtmlFrameSetElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getCols());
            case 1:
                // Only args[0] is read, so a setter call without arguments fails on the array
                // access.
                o.setCols(args[0].toString());
                break;
            case 2:
                return wrapString(o.getRows());
            case 3:
                o.setRows(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }
        // Both setters break to this line and return the script undefined value.
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
