/*
 * Lets scripts get and set eleven properties of an AppletElement host object; it registers no
 * methods. invokeMember turns the prefixed name into a position in propertyNames and switches on
 * it. Getters return the wrapped host value, and setters convert args[0] and return the undefined
 * value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class AppletObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.AppletElement.class);

    /**
     * Names come in get/set pairs, so property k occupies positions 2k and 2k+1. For example,
     * "hspace" is the seventh pair and maps to cases 12 and 13.
     */
    private static final NameIndex propertyNames = new NameIndex("get_align", "set_align", "get_alt", "set_alt",
            "get_archive", "set_archive", "get_code", "set_code", "get_codeBase", "set_codeBase", "get_height",
            "set_height", "get_hspace", "set_hspace", "get_name", "set_name", "get_object", "set_object",
            "get_vspace", "set_vspace", "get_width", "set_width");

    @Override
    public void initializeMembers() {

        // Flag 3 is used for every property here, and each one has both a get_ and a set_ name in
        // propertyNames.
        registerProperty("align", 3);
        registerProperty("alt", 3);
        registerProperty("archive", 3);
        registerProperty("code", 3);
        registerProperty("codeBase", 3);
        registerProperty("height", 3);
        registerProperty("hspace", 3);
        registerProperty("name", 3);
        registerProperty("object", 3);
        registerProperty("vspace", 3);
        registerProperty("width", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an AppletElement, or this cast throws
        // ClassCastException.
        com.aspose.html.elements.AppletElement o = (com.aspose.html.elements.AppletElement) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getAlign());
            case 1:
                o.setAlign(args[0].toString());
                break;
            case 2:
                return wrapString(o.getAlt());
            case 3:
                o.setAlt(args[0].toString());
                break;
            case 4:
                return wrapString(o.getArchive());
            case 5:
                o.setArchive(args[0].toString());
                break;
            case 6:
                return wrapString(o.getCode());
            case 7:
                o.setCode(args[0].toString());
                break;
            case 8:
                return wrapString(o.getCodeBase());
            case 9:
                o.setCodeBase(args[0].toString());
                break;
            case 10:
                // height and width travel as strings in both directions, while hspace and vspace
                // are int-valued and their setters convert with toInt.
                return wrapString(o.getHeight());
            case 11:
                o.setHeight(args[0].toString());
                break;
            case 12:
                return wrapInt(o.getHSpace());
            case 13:
                o.setHSpace(args[0].toInt());
                break;
            case 14:
                return wrapString(o.getName());
            case 15:
                o.setName(args[0].toString());
                break;
            case 16:
                return wrapString(o.getObject());
            case 17:
                o.setObject(args[0].toString());
                break;
            case 18:
                return wrapInt(o.getVSpace());
            case 19:
                o.setVSpace(args[0].toInt());
                break;
            case 20:
                return wrapString(o.getWidth());
            case 21:
                o.setWidth(args[0].toString());
                break;
            default:
                // Any index outside cases 0 to 21 raises a script error instead of returning a
                // value.
                throw new ScriptException("unknown function");
        }
        // Every setter breaks out of the switch to this line, so each setter returns the script
        // undefined value.
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
