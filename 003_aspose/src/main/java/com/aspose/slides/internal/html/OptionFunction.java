/*
 * Maps eight properties of an HtmlOptionElement host to script access. form, text and index have
 * only getters and are registered with 1. defaultSelected, disabled, label, selected and value
 * have get_ and set_ entries and are registered with 3. invoke finds each name's position in
 * functionNames and calls the matching accessor. Values are wrapped as objects, booleans, ints or
 * strings according to the accessor's type.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.HtmlOptionElement;
import com.aspose.slides.internal.jsfunction.JsException;
import com.aspose.slides.internal.jsfunction.JsValue;
import com.aspose.slides.internal.scripting.ScriptFunctionBase;
import com.aspose.slides.ms.System.RuntimeType;

public class OptionFunction extends ScriptFunctionBase {
    /**
     * HtmlOptionElement type info, computed once at class load.
     */
    private static final RuntimeType returnType = ValueConverter.getTypeInfo(HtmlOptionElement.class);

    /**
     * The getter-only names break the get/set pairing, so positions must be counted one by one.
     * For example, get_text is 3, get_index is 4 and get_disabled is 5.
     */
    private static final NameIndex functionNames = new NameIndex("get_form", 
        "get_defaultSelected", 
        "set_defaultSelected", 
        "get_text", 
        "get_index", 
        "get_disabled", 
        "set_disabled", 
        "get_label", 
        "set_label", 
        "get_selected", 
        "set_selected", 
        "get_value", 
        "set_value");

    @Override
    public void registerFunctions() {
        // Properties with only a get_ entry use 1; the others use 3.
        registerProperty("form", 1);
        registerProperty("defaultSelected", 3);
        registerProperty("text", 1);
        registerProperty("index", 1);
        registerProperty("disabled", 3);
        registerProperty("label", 3);
        registerProperty("selected", 3);
        registerProperty("value", 3);
    }

    @Override
    public RuntimeType getReturnType() {
        return returnType;
    }

    @Override
    protected JsValue invoke(String name, JsValue self, JsValue[] args) {
        // The cast fails with ClassCastException for any host that is not an HtmlOptionElement.
        HtmlOptionElement description = (HtmlOptionElement) self.getHostObject();
        switch (functionNames.indexOf(name)) {
            case 0: { // get_form
                // The owning form is wrapped with HtmlFormElement type info.
                return wrapObject(description.getForm(), ValueConverter.getTypeInfo(HtmlFormElement.class));
            }
            case 1: { // get_defaultSelected
                return wrapBoolean(description.isDefaultSelected());
            }
            case 2: { // set_defaultSelected
                // toBoolean converts the script value, and an empty argument array throws
                // ArrayIndexOutOfBoundsException.
                description.setDefaultSelected(args[0].toBoolean());
                return undefinedValue();
            }
            case 3: { // get_text
                return wrapString(description.getText());
            }
            case 4: { // get_index
                // The index is returned as an int, and no set_index case exists.
                return wrapInt(description.getIndex());
            }
            case 5: { // get_disabled
                return wrapBoolean(description.isDisabled());
            }
            case 6: { // set_disabled
                description.setDisabled(args[0].toBoolean());
                return undefinedValue();
            }
            case 7: { // get_label
                return wrapString(description.getLabel());
            }
            case 8: { // set_label
                // label is stored as the toString form of args[0].
                description.setLabel(args[0].toString());
                return undefinedValue();
            }
            case 9: { // get_selected
                return wrapBoolean(description.isSelected());
            }
            case 10: { // set_selected
                // selected is written with toBoolean, like defaultSelected and disabled.
                description.setSelected(args[0].toBoolean());
                return undefinedValue();
            }
            case 11: { // get_value
                return wrapString(description.getValue());
            }
            case 12: { // set_value
                // value is stored as a string.
                description.setValue(args[0].toString());
                return undefinedValue();
            }
            default: {
                // Any name not listed above, including set_form or set_text, throws here.
                throw new JsException("unknown function");
            }
        }

    }

    @Override
    protected RuntimeType getObjectType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
