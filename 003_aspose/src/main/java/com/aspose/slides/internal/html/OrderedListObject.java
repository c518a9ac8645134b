/*
 * Lets scripts read and write compact (boolean), start (int) and type (string) on an OListElement
 * host object. invokeMember switches on each prefixed name's position in propertyNames. Getters
 * wrap the host value, and setters convert args[0] to the matching primitive and return the
 * undefined value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class OrderedListObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.OListElement.class);

    /**
     * The pairs occupy positions 0 to 5. For example, "set_start" is at 3, which is the case that
     * calls setStart.
     */
    private static final NameIndex propertyNames = new NameIndex("get_compact", "set_compact", "get_start",
            "set_start", "get_type", "set_type");

    @Override
    public void initializeMembers() {
        registerProperty("compact", 3);
        registerProperty("start", 3);
        registerProperty("type", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an OListElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.OListElement o = (com.aspose.html.elements.OListElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapBoolean(o.isCompact());
            case 1:
                o.setCompact(args[0].toBoolean());
                break;
            case 2:
                return wrapInt(o.getStart());
            case 3:
                // start is converted with toInt, so a script value such as 3 sets the list to
                // begin numbering at 3.
                o.setStart(args[0].toInt());
                break;
            case 4:
                return wrapString(o.getType());
            case 5:
                o.setType(args[0].toString());
                break;
            default:
                // Unlisted names raise a script error.
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
