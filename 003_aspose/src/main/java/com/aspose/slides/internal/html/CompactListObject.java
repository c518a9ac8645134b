/*
 * Lets scripts read and write one boolean property, compact, on a MenuElement2 host object.
 * "get_compact" selects case 0 and "set_compact" selects case 1 in invokeMember.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class CompactListObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.MenuElement2.class);

    private static final NameIndex propertyNames = new NameIndex("get_compact", "set_compact");

    @Override
    public void initializeMembers() {
        registerProperty("compact", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be a MenuElement2, or this cast throws ClassCastException.
        com.aspose.html.elements.MenuElement2 o = (com.aspose.html.elements.MenuElement2) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapBoolean(o.isCompact());
            case 1:
                // args[0] is coerced with toBoolean. This setter returns the undefined value
                // itself, because the switch has no shared return after it.
                o.setCompact(args[0].toBoolean());
                return undefinedValue();
            default:
                // Any other name raises a script error here.
                throw new ScriptException("unknown function");
        }
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
