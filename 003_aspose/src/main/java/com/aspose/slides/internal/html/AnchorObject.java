/*
 * Lets scripts read and write twelve properties of an AnchorElement2 host object and call two
 * methods on it. invokeMember receives each access under a prefixed name such as "get_href" and
 * switches on that name's position in propertyNames, so the case numbers depend on the order of
 * that list. Getters wrap the host value, and setters convert args[0] and return the undefined
 * value.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.ms.System.RuntimeType;

public class AnchorObject extends com.aspose.slides.internal.scriptobj.ScriptObjectBase {
    private static final RuntimeType hostType = com.aspose.slides.internal.conversion.ValueConverter
            .getTypeInfo(com.aspose.html.elements.AnchorElement2.class);

    /**
     * A name's position here is its case number in invokeMember. For example, "get_href" is at 6
     * and "set_href" at 7, so inserting or reordering a name moves every later case.
     */
    private static final NameIndex propertyNames = new NameIndex("get_accessKey", "set_accessKey", "get_charset",
            "set_charset", "get_coords", "set_coords", "get_href", "set_href", "get_hreflang", "set_hreflang",
            "get_name", "set_name", "get_rel", "set_rel", "get_rev", "set_rev", "get_shape", "set_shape",
            "get_tabIndex", "set_tabIndex", "get_target", "set_target", "get_type", "set_type", "blur", "focus");

    @Override
    public void initializeMembers() {
        registerMethod("blur");
        registerMethod("focus");
        // Flag 3 is passed for every property in this class, and each of them has both a get_ and
        // a set_ entry in propertyNames.
        registerProperty("accessKey", 3);
        registerProperty("charset", 3);
        registerProperty("coords", 3);
        registerProperty("href", 3);
        registerProperty("hreflang", 3);
        registerProperty("name", 3);
        registerProperty("rel", 3);
        registerProperty("rev", 3);
        registerProperty("shape", 3);
        registerProperty("tabIndex", 3);
        registerProperty("target", 3);
        registerProperty("type", 3);
    }

    @Override
    public RuntimeType getHostType() {
        return hostType;
    }

    @Override
    protected ScriptValue invokeMember(String name, ScriptValue target, ScriptValue[] args) {
        // The target's host object must be an AnchorElement2, or this cast throws
        // ClassCastException before the name is looked up.
        com.aspose.html.elements.AnchorElement2 o = (com.aspose.html.elements.AnchorElement2) target.getHostObject();
        switch (propertyNames.indexOf(name)) {
            case 0:
                return wrapString(o.getAccessKey());
            case 1:
                // Setters read only args[0] and ignore any further arguments, so a setter call
                // with no arguments fails on the array access.
                o.setAccessKey(args[0].toString());
                break;
            case 2:
                return wrapString(o.getCharset());
            case 3:
                o.setCharset(args[0].toString());
                break;
            case 4:
                return wrapString(o.getCoords());
            case 5:
                o.setCoords(args[0].toString());
                break;
            case 6:
                return wrapString(o.getHref());
            case 7:
                o.setHref(args[0].toString());
                break;
            case 8:
                return wrapString(o.getHrefLang());
            case 9:
                o.setHrefLang(args[0].toString());
                break;
            case 10:
                return wrapString(o.getName());
            case 11:
                o.setName(args[0].toString());
                break;
            case 12:
                return wrapString(o.getRel());
            case 13:
                o.setRel(args[0].toString());
                break;
            case 14:
                return wrapString(o.getRev());
            case 15:
                o.setRev(args[0].toString());
                break;
            case 16:
                return wrapString(o.getShape());
            case 17:
                o.setShape(args[0].toString());
                break;
            case 18:
                // tabIndex is the only numeric property here: its getter wraps an int and its
                // setter converts with toInt instead of toString.
                return wrapInt(o.getTabIndex());
            case 19:
                o.setTabIndex(args[0].toInt());
                break;
            case 20:
                return wrapString(o.getTarget());
            case 21:
                o.setTarget(args[0].toString());
                break;
            case 22:
                return wrapString(o.getType());
            case 23:
                o.setType(args[0].toString());
                break;
            case 24:
                o.onBeforeRender();
                break;
            case 25:
                o.onAfterRender();
                break;
            default:
                // A name whose index matches none of the listed cases, including a name absent
                // from propertyNames, ends here as a script error.
                throw new ScriptException("unknown function");
        }
        // Only the cases that break instead of returning reach this line, and each of them yields
        // the script undefined value.
        return undefinedValue();
    }

    @Override
    protected RuntimeType getBaseType() {
        return com.aspose.slides.internal.conversion.ValueConverter.getTypeInfo(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
