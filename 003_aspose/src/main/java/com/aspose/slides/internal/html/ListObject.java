/*
 * Lets scripts read and write a boolean compact and a string type on an UnorderedListElement host
 * object. invokeMember switches on each prefixed name's position in propertyNames. Getters wrap
 * the host value, and setters convert args[0] and return the undefined value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class ListObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.UnorderedListElement.class);

    /**
     * The positions are 0 to 3 in the order shown, and they must stay aligned with the case labels
     * in invokeMember.
     */
    private static final NameIndex propertyNames = new NameIndex("get_compact", "set_compact", "get_type", "set_type");

    @Override
    public void initializeMembers() {
        registerProperty("compact", 3);
        registerProperty("type", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an UnorderedListElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.UnorderedListElement o = (com.aspose.html.elements.UnorderedListElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapBoolean(o.isCompact());
            case 1:
                // compact is coerced with toBoolean, while type below is passed through toString.
                o.setCompact(args[0].toBoolean());
                break;
            case 2:
                return wrapString(o.getType());
            case 3:
                o.setType(args[0].toString());
                break;
            default:
                // Any other name raises a script error.
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
