/*
 * Lets scripts read and write align, noShade, size and width on an HtmlHRElement host object. The
 * order of the get_/set_ names in propertyNames fixes the case numbers in invokeMember. noShade is
 * the only boolean; the other three travel as strings in both directions, and setters return the
 * undefined value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class HorizontalRuleObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.HtmlHRElement.class);

    /**
     * Pairs sit at 2k and 2k+1, so "set_noShade" is position 3 and "get_width" is position 6.
     */
    private static final NameIndex propertyNames = new NameIndex("get_align", "set_align", "get_noShade",
            "set_noShade", "get_size", "set_size", "get_width", "set_width");

    @Override
    public void initializeMembers() {
        registerProperty("align", 3);
        registerProperty("noShade", 3);
        registerProperty("size", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an HtmlHRElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.HtmlHRElement o = (com.aspose.html.elements.HtmlHRElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getAlign());
            case 1:
                o.setAlign(args[0].toString());
                break;
            case 2:
                return wrapBoolean(o.isNoShade());
            case 3:
                // args[0] is coerced with toBoolean, so any script value the converter accepts can
                // switch shading on or off.
                o.setNoShade(args[0].toBoolean());
                break;
            case 4:
                return wrapString(o.getSize());
            case 5:
                o.setSize(args[0].toString());
                break;
            case 6:
                return wrapString(o.getWidth());
            case 7:
                o.setWidth(args[0].toString());
                break;
            default:
                // Names outside the eight listed positions raise a script error.
                throw new ScriptException("unknown function");
        }
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
