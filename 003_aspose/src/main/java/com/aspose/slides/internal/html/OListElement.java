/*
 * Exposes type as a string property and value as an integer property to scripts. invoke maps
 * get_type, set_type, get_value and set_value by table position to the element held by the call's
 * this value, converting with wrapString, wrapInt, toString and toInt.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.ParamElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class OListElement extends ScriptObjectBase {
    private static final RuntimeType oListElementClass = ValueConverter.getTypeInfo(ParamElement.class);
    /**
     * The four positions, 0 to 3, are the case labels in invoke, so this order must not change
     * without the switch.
     */
    private static final NameIndex oListAccessorNames = new NameIndex("get_type", "set_type", "get_value", "set_value");

    @Override
    public void registerMembers() {

        registerProperty("type", 3);
        registerProperty("value", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return oListElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        ParamElement oList = (ParamElement)(inThis.toObject());
        switch(oListAccessorNames.indexOf(name))
        {
            case 0: return wrapString(oList.getType());
            case 1: oList.setType(args[0].toString()); break; 
            case 2: return wrapInt(oList.getValue());
            // The script value is coerced with toInt before being stored, and the setter returns
            // the undefined result.
            case 3: oList.setValue(args[0].toInt()); break; 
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
