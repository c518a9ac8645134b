/*
 * Exposes an HTML input element to scripts as eighteen properties and four methods.
 * registerMembers declares them, and each script access reaches invoke with a name such as
 * get_value, set_value or click. That name's position in a 39-entry table selects a case that
 * reads or writes the element obtained from the this value. Getters return the value wrapped as a
 * string, boolean, integer or object; setters and the four methods return the undefined result.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.System.RuntimeType;

public class InputElement extends ScriptObjectBase {
    /**
     * Resolved once at class load; getWrappedType returns this shared value for every instance.
     */
    private static final RuntimeType inputElementClass = ValueConverter.getTypeInfo(com.aspose.html.elements.InputElement.class);
    /**
     * Positions 0 to 34 are property accessors and 35 to 38 the methods; each position is a case
     * label in invoke, so this list and the switch must change together.
     */
    private static final NameIndex inputAccessorNames = new NameIndex(
        "get_defaultValue",
        "set_defaultValue",
        "get_defaultChecked",
        "set_defaultChecked",
        "get_form",
        "get_accept",
        "set_accept",
        "get_accessKey",
        "set_accessKey",
        "get_align",
        "set_align",
        "get_alt",
        "set_alt",
        "get_checked",
        "set_checked",
        "get_disabled",
        "set_disabled",
        "get_maxLength",
        "set_maxLength",
        "get_name",
        "set_name",
        "get_readOnly",
        "set_readOnly",
        "get_size",
        "set_size",
        "get_src",
        "set_src",
        "get_tabIndex",
        "set_tabIndex",
        "get_type",
        "set_type",
        "get_useMap",
        "set_useMap",
        "get_value",
        "set_value",
        "blur",
        "focus",
        "select",
        "click");

    @Override
    public void registerMembers() {
        // Method names are registered in lower case to match blur, focus, select and click in the
        // dispatch table.
        registerMethod("blur");
        registerMethod("focus");
        registerMethod("select");
        registerMethod("click");

        registerProperty("defaultValue", 3);
        registerProperty("defaultChecked", 3);
        // form is registered with 1 and has only a get_form entry, unlike the 3 used for the
        // read-write properties.
        registerProperty("form", 1);
        registerProperty("accept", 3);
        registerProperty("accessKey", 3);
        registerProperty("align", 3);
        registerProperty("alt", 3);
        registerProperty("checked", 3);
        registerProperty("disabled", 3);
        registerProperty("maxLength", 3);
        registerProperty("name", 3);
        registerProperty("readOnly", 3);
        registerProperty("size", 3);
        registerProperty("src", 3);
        registerProperty("tabIndex", 3);
        registerProperty("type", 3);
        registerProperty("useMap", 3);
        registerProperty("value", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return inputElementClass;
    }

    @Override
    protected JsValue invoke(String name, JsValue inThis, JsValue[] args) {
        // The this value must already hold the wrapped input element; a different object fails
        // this cast.
        com.aspose.html.elements.InputElement input = (com.aspose.html.elements.InputElement)(inThis.toObject());
        // Example: set_maxLength is at position 18, so its first argument is converted with toInt
        // and passed to setMaxlength.
        switch(inputAccessorNames.indexOf(name))
        {
            case 0: return wrapString(input.getValueOfInput());
            case 1: input.setValueOfInput(args[0].toString()); break; 
            case 2: return wrapBoolean(input.isValueChanged());
            case 3: input.setCheckedState(args[0].toBoolean()); break;   
            // The result is wrapped with the form element type, so scripts see it as a form
            // object.
            case 4: return wrapObject(input.getImplementation(), ValueConverter.getTypeInfo(HtmlFormElement.class));

            case 5: return wrapString(input.getAccept()); 
            case 6: input.setAccept(args[0].toString()); break; 
            case 7: return wrapString(input.getAccesskey()); 
            case 8: input.setAccesskey(args[0].toString()); break; 
            case 9: return wrapString(input.getAlign()); 
            case 10: input.setAlign(args[0].toString()); break; 
            case 11: return wrapString(input.getAlt()); 
            case 12: input.setAlt(args[0].toString()); break; 
            case 13: return wrapBoolean(input.isChecked());
            case 14: input.setChecked(args[0].toBoolean()); break;   
            case 15: return wrapBoolean(input.isDisabled());
            case 16: input.setDisabled(args[0].toBoolean()); break;   
            // maxLength, size and tabIndex travel as integers through wrapInt and toInt; the other
            // attributes use strings or booleans.
            case 17: return wrapInt(input.getMaxlength());
            case 18: input.setMaxlength(args[0].toInt()); break;   
            case 19: return wrapString(input.getName()); 
            case 20: input.setName(args[0].toString()); break; 
            case 21: return wrapBoolean(input.isReadonly());
            case 22: input.setReadonly(args[0].toBoolean()); break;   
            case 23: return wrapInt(input.getSize());
            case 24: input.setSize(args[0].toInt()); break;   
            case 25: return wrapString(input.getSrc()); 
            case 26: input.setSrc(args[0].toString()); break; 
            case 27: return wrapInt(input.getTabindex());
            case 28: input.setTabindex(args[0].toInt()); break;   
            case 29: return wrapString(input.getType()); 
            case 30: input.setType(args[0].toString()); break; 
            case 31: return wrapString(input.getUsemap()); 
            case 32: input.setUsemap(args[0].toString()); break; 
            case 33: return wrapString(input.getValue()); 
            // Setters convert args[0] without checking its length, so calling one with no
            // arguments throws ArrayIndexOutOfBoundsException.
            case 34: input.setValue(args[0].toString()); break; 

            case 35: break;
            case 36: break;
            case 37: break;
            case 38: break;

            default:
                // Any name whose position matches no case ends here as a ScriptException.
                throw new ScriptException("unknown function");
        }

        // Shared exit for setters and the four methods.
        return undefinedResult();
    }

    @Override
    protected RuntimeType getParentType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
