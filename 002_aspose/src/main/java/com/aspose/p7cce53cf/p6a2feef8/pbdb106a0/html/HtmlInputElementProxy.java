/*
 * Exposes a form input element to scripts as eighteen properties and four methods, registered in
 * registerProperties and all served by resolveHandler. Every access arrives as a member name,
 * prefixed with "get_" or "set_" for properties and bare for methods. The name table turns that
 * name into a case number that calls an accessor on the unwrapped InputElement. Readers wrap
 * strings, booleans, ints or an object, writers convert the first argument and return undefined,
 * and the four methods also return undefined.
 */
package com.aspose.p7cce53cf.p6a2feef8.pbdb106a0.html;

import com.aspose.javascript.Value;
import com.aspose.slides.ms.convert.ParameterType;

public class HtmlInputElementProxy extends com.aspose.p2cbca448.propertybridge.PropertyHost {

    private final static ParameterType elementClass = com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.InputElement.class);
    /**
     * Index order is the case numbering. Properties occupy 0 to 34, with form contributing only a
     * reader at 4, so the pairs after it start on odd numbers (accept is 5 and 6). The four
     * methods follow at 35 to 38.
     */
    private final static com.aspose.slides.internal.conversion.NameIndex propertyNames = new com.aspose.slides.internal.conversion.NameIndex("get_defaultValue", "set_defaultValue", "get_defaultChecked", "set_defaultChecked", "get_form", "get_accept", "set_accept", "get_accessKey", "set_accessKey", "get_align", "set_align", "get_alt", "set_alt", "get_checked", "set_checked", "get_disabled", "set_disabled", "get_maxLength", "set_maxLength", "get_name", "set_name", "get_readOnly", "set_readOnly", "get_size", "set_size", "get_src", "set_src", "get_tabIndex", "set_tabIndex", "get_type", "set_type", "get_useMap", "set_useMap", "get_value", "set_value", "blur", "focus", "select", "click");

    @Override
    public void registerProperties() {
        // Methods are registered through addMethod and appear in the table under their bare names,
        // without a prefix.
        addMethod("blur");
        addMethod("focus");
        addMethod("select");
        addMethod("click");
        defineProperty("defaultValue", 3);
        defineProperty("defaultChecked", 3);
        // form is passed 1 and has only a reader in the table; the other seventeen names are
        // passed 3 and have both a reader and a writer.
        defineProperty("form", 1);
        defineProperty("accept", 3);
        defineProperty("accessKey", 3);
        defineProperty("align", 3);
        defineProperty("alt", 3);
        defineProperty("checked", 3);
        defineProperty("disabled", 3);
        defineProperty("maxLength", 3);
        defineProperty("name", 3);
        defineProperty("readOnly", 3);
        defineProperty("size", 3);
        defineProperty("src", 3);
        defineProperty("tabIndex", 3);
        defineProperty("type", 3);
        defineProperty("useMap", 3);
        defineProperty("value", 3);

    }

    @Override
    public ParameterType getTypeInfo() {
        return elementClass;
    }

    @Override
    protected Value resolveHandler(String member, Value thisObject, Value[] arguments) {
        // Unwrapping happens before dispatch, so even the no-op methods require the wrapped object
        // to be an InputElement.
        com.aspose.html.elements.InputElement target = (com.aspose.html.elements.InputElement) thisObject.unwrap();
        switch (propertyNames.indexOf(member)) {
            case 0:
                // defaultValue is served by getValueOfInput and setValueOfInput, not by the value
                // accessors used at cases 33 and 34.
                return wrapString(target.getValueOfInput());
            case 1:
                target.setValueOfInput(arguments[0].toString());
                return undefinedValue();
            case 2:
                // defaultChecked reads isValueChanged and writes through setCheckedState, a
                // different pair from the one checked uses at cases 13 and 14.
                return wrapBoolean(target.isValueChanged());
            case 3:
                target.setCheckedState(arguments[0].toBoolean());
                return undefinedValue();
            case 4:
                // The form reader returns getImplementation wrapped as an HtmlFormElement-typed
                // script object.
                return wrapObject(target.getImplementation(), com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.html.elements.HtmlFormElement.class));
            case 5:
                return wrapString(target.getAccept());
            case 6:
                target.setAccept(arguments[0].toString());
                return undefinedValue();
            case 7:
                return wrapString(target.getAccesskey());
            case 8:
                target.setAccesskey(arguments[0].toString());
                return undefinedValue();
            case 9:
                return wrapString(target.getAlign());
            case 10:
                target.setAlign(arguments[0].toString());
                return undefinedValue();
            case 11:
                return wrapString(target.getAlt());
            case 12:
                target.setAlt(arguments[0].toString());
                return undefinedValue();
            case 13:
                return wrapBoolean(target.isChecked());
            case 14:
                target.setChecked(arguments[0].toBoolean());
                return undefinedValue();
            case 15:
                return wrapBoolean(target.isDisabled());
            case 16:
                target.setDisabled(arguments[0].toBoolean());
                return undefinedValue();
            case 17:
                // maxLength, size and tabIndex are integers: they are read with wrapInt and
                // written with toInt.
                return wrapInt(target.getMaxlength());
            case 18:
                target.setMaxlength(arguments[0].toInt());
                return undefinedValue();
            case 19:
                return wrapString(target.getName());
            case 20:
                target.setName(arguments[0].toString());
                return undefinedValue();
            case 21:
                // readOnly, like checked and disabled, converts the argument with toBoolean.
                return wrapBoolean(target.isReadonly());
            case 22:
                target.setReadonly(arguments[0].toBoolean());
                return undefinedValue();
            case 23:
                return wrapInt(target.getSize());
            case 24:
                target.setSize(arguments[0].toInt());
                return undefinedValue();
            case 25:
                return wrapString(target.getSrc());
            case 26:
                target.setSrc(arguments[0].toString());
                return undefinedValue();
            case 27:
                return wrapInt(target.getTabindex());
            case 28:
                target.setTabindex(arguments[0].toInt());
                return undefinedValue();
            case 29:
                return wrapString(target.getType());
            case 30:
                target.setType(arguments[0].toString());
                return undefinedValue();
            case 31:
                return wrapString(target.getUsemap());
            case 32:
                target.setUsemap(arguments[0].toString());
                return undefinedValue();
            case 33:
                return wrapString(target.getValue());
            case 34:
                // The first argument's string form becomes the value, and extra arguments are
                // ignored.
                target.setValue(arguments[0].toString());
                return undefinedValue();
            // blur, focus, select and click have no effect here
            case 35:
            case 36:
            case 37:
            case 38:
                return undefinedValue();
            default:
                // Any index outside 0 to 38 lands here and raises a script error.
                throw new com.aspose.javascript.ScriptException("unknown function");
        }
    }

    @Override
    protected ParameterType getDefaultType() {
        return com.aspose.slides.ms.lang.TypeConverter.typeOf(com.aspose.p7cce53cf.html.HtmlElement.class);
    }
}
