/*
 * Exposes disabled, media and type as script properties on a wrapped style element. invoke finds
 * each get_ or set_ name's position in a six-entry table and calls the element held by the this
 * value. Reads return booleans or strings, and writes return the undefined result.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlStyleElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class LinkElement extends ScriptObjectBase {

    /**
     * Resolved once at class load; getWrappedType hands back this type for every instance.
     */
    private static final RuntimeType linkElementClass = ValueConverter.getTypeInfo(HtmlStyleElement.class);
    /**
     * Names pair as getter then setter from position 0, and each position is the case number used
     * in invoke.
     */
    private static final NameIndex linkAccessorNames = new NameIndex(
        "get_disabled",
        "set_disabled",
        "get_media",
        "set_media",
        "get_type",
        "set_type");

    @Override
    public void registerMembers() {
        registerProperty("disabled", 3);
        registerProperty("media", 3);
        registerProperty("type", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return linkElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        HtmlStyleElement linkElem = (HtmlStyleElement)(inThis.toObject());
        switch(linkAccessorNames.indexOf(name))
        {
            case 0: return wrapBoolean(linkElem.isScoped()); 
            case 1: linkElem.setScoped(args[0].toBoolean()); break; 
            case 2: return wrapString(linkElem.getMedia()); 
            // Setters take only args[0], converted by toString or toBoolean; an empty argument
            // array throws.
            case 3: linkElem.setMedia(args[0].toString()); break; 
            case 4: return wrapString(linkElem.getType()); 
            case 5: linkElem.setType(args[0].toString()); break; 
            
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
