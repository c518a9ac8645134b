/*
 * Exposes an HTML area element's attributes to scripts as eight read-write properties.
 * registerMembers declares the names. invoke receives accessor calls such as get_alt or set_alt
 * and turns the name into its position in a fixed table. It then calls the matching getter or
 * setter on the element held by the this value, returning a wrapped string, boolean or integer for
 * reads and the undefined result for writes.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class AreaElement extends ScriptObjectBase {
    /**
     * Resolved once at class load and returned by getWrappedType for every instance.
     */
    private static final RuntimeType areaElementClass = ValueConverter.getTypeInfo(com.aspose.html.elements.AreaElement.class);
    /**
     * Each name's position is its case number in invoke, with getters on even positions and
     * setters on odd ones; inserting or reordering a name shifts every later case.
     */
    private static final NameIndex areaAccessorNames = new NameIndex(
        "get_accessKey",
        "set_accessKey",
        "get_alt",
        "set_alt",
        "get_coords",
        "set_coords",
        "get_href",
        "set_href",
        "get_noHref",
        "set_noHref",
        "get_shape",
        "set_shape",
        "get_tabIndex",
        "set_tabIndex",
        "get_target",
        "set_target");

    @Override
    public void registerMembers() {
        registerProperty("accessKey", 3);
        registerProperty("alt", 3);
        registerProperty("coords", 3);
        registerProperty("href", 3);
        registerProperty("noHref", 3);
        registerProperty("shape", 3);
        registerProperty("tabIndex", 3);
        registerProperty("target", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return areaElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // A this value holding any other type fails the cast with ClassCastException.
        com.aspose.html.elements.AreaElement area = (com.aspose.html.elements.AreaElement)(inThis.toObject());
        // Example: set_tabIndex is at position 13, so args[0].toInt() is passed to setTabIndex.
        switch(areaAccessorNames.indexOf(name))
        {
            case 0: return wrapString(area.getAccessKey()); 
            // Setters read args[0] unchecked, so calling one with no arguments throws
            // ArrayIndexOutOfBoundsException.
            case 1: area.setAccessKey(args[0].toString()); break; 
            case 2: return wrapString(area.getAlt()); 
            case 3: area.setAlt(args[0].toString()); break; 
            case 4: return wrapString(area.getCoords()); 
            case 5: area.setCoords(args[0].toString()); break; 
            case 6: return wrapString(area.getHref()); 
            case 7: area.setHref(args[0].toString()); break; 
            case 8: return wrapBoolean(area.isNoHref()); 
            case 9: area.setNoHref(args[0].toBoolean()); break; 
            case 10: return wrapString(area.getShape()); 
            case 11: area.setShape(args[0].toString()); break; 
            case 12: return wrapInt(area.getTabIndex()); 
            case 13: area.setTabIndex(args[0].toInt()); break; 
            case 14: return wrapString(area.getTarget()); 
            case 15: area.setTarget(args[0].toString()); break; 
 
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
