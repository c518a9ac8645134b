/*
 * Makes a ButtonElement host object usable from script through the HostObjectWrapper base, with
 * HtmlElement as its parent type. invokeMember looks up the member string's position in
 * memberNames and calls the matching accessor. form and type have getters only, the other five
 * properties are read-write, and setters return undefined.
 */
package com.aspose.slides.internal.html;

import com.aspose.slides.internal.binding.HostObjectWrapper;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlFormElement;
import com.aspose.html.elements.ButtonElement;
import com.aspose.javascript.ScriptException;
import com.aspose.slides.internal.jsfunction.ScriptValue;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.RuntimeType;

public class HtmlInputElement extends HostObjectWrapper {
    /**
     * Type info of ButtonElement, the class that every host object passed to invokeMember is cast
     * to.
     */
    private final static RuntimeType wrappedType =
            ValueConverter.getTypeInfo(ButtonElement.class);

    /**
     * Position in this list is the case number: "get_form" is 0 and "set_value" 11, while
     * "get_type" at 9 has no set_ partner.
     */
    private final static NameIndex memberNames = new NameIndex(
            "get_form",
            "get_accessKey",
            "set_accessKey",
            "get_disabled",
            "set_disabled",
            "get_name",
            "set_name",
            "get_tabIndex",
            "set_tabIndex",
            "get_type",
            "get_value",
            "set_value"
    );

    @Override
    public void registerMembers() {
        registerProperty("form", 1);
        registerProperty("accessKey", 3);
        registerProperty("disabled", 3);
        registerProperty("name", 3);
        registerProperty("tabIndex", 3);
        registerProperty("type", 1);
        registerProperty("value", 3);
    }

    @Override
    public RuntimeType getWrappedType() {
        return wrappedType;
    }

    @Override
    protected ScriptValue invokeMember(String member, ScriptValue self, ScriptValue[] args) {
        ButtonElement inputElement = (ButtonElement)self.getHostObject();
        switch (memberNames.indexOf(member)) {
            case 0:
                // The owning form is wrapped with the type info of
                // com.aspose.html.elements.HtmlFormElement, the class handled by the
                // HtmlFormElement wrapper in this package.
                return wrapObject(inputElement.getForm(), ValueConverter.getTypeInfo(HtmlFormElement.class));
            case 1:
                return wrapString(inputElement.getAccessKey());
            case 2:
                inputElement.setAccessKey(args[0].toString());
                break;
            case 3:
                return wrapBoolean(inputElement.isDisabled());
            case 4:
                // disabled takes a boolean and tabIndex an integer; the other properties are
                // strings.
                inputElement.setDisabled(args[0].toBoolean());
                break;
            case 5:
                return wrapString(inputElement.getName());
            case 6:
                inputElement.setName(args[0].toString());
                break;
            case 7:
                return wrapInteger(inputElement.getTabIndex());
            case 8:
                inputElement.setTabIndex(args[0].toInteger());
                break;
            case 9:
                return wrapString(inputElement.getType());
            case 10:
                return wrapString(inputElement.getValue());
            case 11:
                inputElement.setValue(args[0].toString());
                break;
            default:
                throw new ScriptException("unknown function");
        }

        return getUndefined();
    }

    @Override
    protected RuntimeType getSuperType() {
        return ValueConverter.getTypeInfo(HtmlElement.class);
    }
}
